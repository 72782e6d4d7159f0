/*
 * Turns an account request's tax entries into a two-column GST report and shows it. The
 * constructor keeps the request, sets a title only for the GSTL report type, and runs build().
 * build() converts each entry into a display TaxEntry and sorts it into the exempt or taxable
 * column while summing amount, adjustment and tax totals. It then pads the shorter column and
 * fills the STax_obligation template through GstTaxDataSource, which reads the two column vectors
 * directly. The liability passed to the report is taxable tax minus exempt tax.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.TaxEntry;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class GstTaxReport
{
  private Vector source;
  /**
   * Column vectors read by GstTaxDataSource at matching indexes; build() leaves them the same
   * length.
   */
  Vector exemptRows = new Vector();
  Vector taxableRows = new Vector();
  /**
   * Stays null unless the report type is GSTL, so the report and viewer titles are null then.
   */
  private String title = null;
  private double exemptAmount = 0.000D;
  private double taxableAmount = 0.000D;
  private double exemptPay = 0.000D;
  private double taxablePay = 0.000D;
  private double exemptTax = 0.000D;
  private double taxableTax = 0.000D;
  /**
   * Rounded taxable tax minus exempt tax, set in build().
   */
  private double liability = 0.000D;
  private ValueFormatter formatter;
  private AccountRequest request;

  public GstTaxReport(AccountRequest taxReportRequest)
  {
    request = taxReportRequest;

    source = taxReportRequest.getEntries();
    Calendar calendar = Calendar.getInstance();
   
    formatter = ReportFacade.getInstance().session.getFormatter();
    if ((taxReportRequest.getReportType() != null) && (taxReportRequest.getReportType().equals("GSTL")))
      title = ("GST Payable Tax calculation for the period " + formatter.formatDate(taxReportRequest.getFromDate()) + " to " + formatter.formatDate(taxReportRequest.getToDate()));
    // Creating the object builds, fills and shows the report.
    build();
  }

  private void build()
  {
    for (Iterator entryIterator = source.iterator(); entryIterator.hasNext();)
    {
      TaxEntry taxEntry = (TaxEntry)entryIterator.next();
      TaxEntry navigator = new TaxEntry();

      navigator.setType(taxEntry.getType());
      // Amount is the absolute total, through setAmount, less the absolute deduction: a total of
      // -1200 and a deduction of 200 give 1000.
      BigDecimal total = AdcNumberFormatter.getDefault().setAmount(taxEntry.getTotalAmount().abs());
      total = total.subtract(AdcNumberFormatter.getDefault().setAmount(taxEntry.getDeduction()).abs());

      navigator.setAmount(total);

      total = taxEntry.getAdjustment();
      // The adjustment is stored as an absolute value, and this stored value, not the raw one,
      // scales the tax below.
      navigator.setAdjustment(AdcNumberFormatter.getDefault().setAmount(total).abs());

      total = taxEntry.getTax();

      // Tax is scaled by adjustment over total: tax 180, adjustment 500, total 1000 gives 90; a
      // zero total has no amount to scale by, so its tax is zero.
      total = taxEntry.getTotalAmount().signum() == 0 ? BigDecimal.ZERO : AdcNumberFormatter.getDefault().setAmount(total).multiply(navigator.getAdjustment()).divide(taxEntry.getTotalAmount(), 6, RoundingMode.HALF_UP).abs();
      // abs() keeps the tax non-negative. The column tax sums below add total, the value before
      // setAmount is applied here.
      navigator.setTax(AdcNumberFormatter.getDefault().setAmount(total));

      // "P" and "J" entries fill the first column, all others the second
      if ((taxEntry.getType().trim().equals("P")) || (taxEntry.getType().trim().equals("J")))
      {
        // Exempt-column rows keep the raw invoice text after the bracketed date, while taxable
        // rows below show the series' formatted document number.
        navigator.setInvoice("[" + formatter.formatDate(taxEntry.getDate()) + "] " + taxEntry.getInvoice());


        exemptAmount += navigator.getAmount().doubleValue();
        exemptPay += navigator.getAdjustment().doubleValue();
        exemptTax += total.doubleValue();
        exemptRows.add(navigator);
      } else {
        navigator.setInvoice("[" + formatter.formatDate(taxEntry.getDate()) + "] " + ValueFormatter.formatDocumentNo(taxEntry.getSeriesId(), formatter.parseNumber(taxEntry.getInvoice())));


        taxableAmount += navigator.getAmount().doubleValue();
        taxablePay += navigator.getAdjustment().doubleValue();
        taxableTax += total.doubleValue();
        taxableRows.add(navigator);
      }
      
    }

    // Positive when the taxable column is longer: 3 taxable and 1 exempt rows add 2 blank exempt
    // rows. A negative value pads the taxable column instead, and equal lengths add nothing.
    int i = taxableRows.size() - exemptRows.size();
    if (i > 0) {
      for (int j = 0; j < i; j++)
        exemptRows.add(new TaxEntry());
    } else {
      for (int k = 0; k < -i; k++)
        taxableRows.add(new TaxEntry());
    }
    try {
      GstTaxDataSource eserviceTaxDataSource = new GstTaxDataSource(this, exemptRows);
      ReportLoader reportLoader = new ReportLoader();
      JasperReport jasperReport = reportLoader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/STax_obligation.rep"));

      HashMap reportParams = new HashMap();

      reportParams.put("CompAddress", ReportFacade.getInstance().session.getCompanyAddress());
      reportParams.put("RTitle", title);
      reportParams.put("Pamount", new Double(formatter.round(Double.valueOf(exemptAmount)).doubleValue()));
      reportParams.put("Ppay", new Double(formatter.round(Double.valueOf(exemptPay)).doubleValue()));
      reportParams.put("Ptax", new Double(formatter.round(Double.valueOf(exemptTax)).doubleValue()));

      reportParams.put("Samount", new Double(formatter.round(Double.valueOf(taxableAmount)).doubleValue()));
      reportParams.put("Spay", new Double(formatter.round(Double.valueOf(taxablePay)).doubleValue()));
      reportParams.put("Stax", new Double(formatter.round(Double.valueOf(taxableTax)).doubleValue()));

      // Rounded before the sign test: a taxable tax of 500 and an exempt tax of 650 give -150,
      // which selects the not-payable text.
      liability = formatter.round(Double.valueOf(taxableTax - exemptTax)).doubleValue();
      if(liability < 0.0D){
          // For any report type other than "GSTL", including null, no tax_amount text is set.
          if("GSTL".equals(request.getReportType())){
              reportParams.put("tax_amount", "GST not payable for this period as tax liability is "+liability);
          }
      }else{

          if("GSTL".equals(request.getReportType())){
              reportParams.put("tax_amount", "GST liability for this period is "+liability);
          }
      }
      // tax_figure is set for every report type, unlike tax_amount.
      reportParams.put("tax_figure", formatter.formatAmount(Double.valueOf(liability),false));
      reportParams.put("CompName",ReportFacade.getInstance().session.getCompanyName());

      JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, reportParams, eserviceTaxDataSource);
      ReportViewer reportViewer = new ReportViewer(ReportFacade.getInstance().accountExists("R"), ReportFacade.getInstance().codeExists("R"), jasperPrint);
      reportViewer.setTitle(title);
      reportViewer.setVisible(true);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // Any failure while loading, filling or showing produces this fixed message, not the
      // exception's.
      MessageDialogs.showError(ReportFacade.getInstance().session.getMainFrame(), "There is no data to show");
    }
  }
}
