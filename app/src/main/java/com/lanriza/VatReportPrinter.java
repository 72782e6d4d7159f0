/*
 * Turns tax records into VAT 18 report lines and shows the filled form in a report viewer. The
 * caller creates the printer with the records, which also loads the company details. It then sets
 * the title and period through the setters and calls printVat18, which reads those fields.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.TaxRecord;
import com.as.common.TaxReportLine;
import com.as.report.ReportLoader;
import com.as.report.SalesInvoiceDataSource;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints the VAT 18 report.
 */
public final class VatReportPrinter {

	/**
	 * vector of records from which the report to be printed.
	 */
    private Vector<TaxRecord> records;

    /**
     * report period dates.
     */
    private Date fromDate, toDate;

    /**
     * reference to the {@link ReportFacade} instance.
     */
    private ReportFacade context;

    /**
     * title of the report.
     */
    private String title;

    /**
     * Creates a printer for the given records.
     * @param _records records
     */
    public VatReportPrinter(final Vector<TaxRecord> _records)
    {
        this.records = _records;
        context = ReportFacade.getInstance();
        // Loaded here so that printVat18 can read the company name, tax number and state later.
        context.session.getCompany().loadDetails();
    }

    /**
     * prints VAT 18 report.
     */
    public final void printVat18()
    {
        Vector<TaxReportLine> exports_records = new Vector<TaxReportLine>();
        String partyAlias;
        String accountAlias;

        for(int i = 0; i < records.size(); i++)
        {
            TaxRecord form_vat = records.elementAt(i);
            TaxReportLine exports_class = new TaxReportLine();

            // The party alias, when present, is appended after a space, e.g. name "North Store"
            // with alias "NS" gives "North Store NS".
            partyAlias = context.getParty(form_vat.getPartyId()).getName();
            if(context.getParty(form_vat.getPartyId()).getAlias() != null)
            {
               partyAlias = partyAlias + " " + context.getParty(form_vat.getPartyId()).getAlias();
            }

            exports_class.setPartyName(partyAlias);
            // Address and tax number are copied from the party and are null when the party has
            // none.
            exports_class.setPartyAddress(context.getParty(form_vat.getPartyId()).getAddress() != null?context.getParty(form_vat.getPartyId()).getAddress():null);
            exports_class.setTaxNumber(context.getParty(form_vat.getPartyId()).getTaxDetails().getTaxNumber() != null?context.getParty(form_vat.getPartyId()).getTaxDetails().getTaxNumber():null);

            // Series name and voucher number are joined by a space and trimmed, so a blank series
            // name leaves no leading space.
            exports_class.setInvoiceNumber((context.getSeriesName(form_vat.getSeriesId())
                    + " " + form_vat.getVoucherNumber()).trim());
            exports_class.setDate(form_vat.getDate());
            // Item rows use the item name, plus the item alias after a space when present; ledger
            // rows use the ledger title with no alias.
            accountAlias = form_vat.getItemId() > 0 ? context.getItem(form_vat.getItemId()).getName() :
                context.getLedger(form_vat.getLedgerId()).getTitle();
            if(form_vat.getItemId() > 0 &&
               context.getItem(form_vat.getItemId()).getAlias() != null)
            {
                accountAlias = accountAlias + " " + context.getItem(form_vat.getItemId()).getAlias();
            }

            exports_class.setDescription(accountAlias);

            // Item rows round the quantity to that item's configured decimals; ledger rows get
            // zero.
            exports_class.setQuantity(form_vat.getItemId() > 0 ?
                context.session.getAmountFormatter().round(context.getItemDecimals(form_vat.getItemId()),
                form_vat.getQuantity()) : BigDecimal.ZERO);
            // The amount is normalised through setAmount, while the rate and total amount are
            // copied unchanged.
            exports_class.setAmount(AdcNumberFormatter.getDefault().setAmount(form_vat.getAmount()));

            exports_class.setRate(form_vat.getRate());
            exports_class.setTotalAmount(form_vat.getTotalAmount());
            exports_records.add(exports_class);
        }
        try
        {
            SalesInvoiceDataSource inv_rep_ds =
                new SalesInvoiceDataSource(exports_records);

            // The template is read from a classpath resource; fromDate and toDate are formatted as
            // they are, even if never set.
            JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/form_vat18.rep"));

            Map params = new HashMap();

            params.put("comp_name", context.session.getCompany().getName());
            params.put("comp_vat_no", context.session.getCompany().getTaxDetails().getTaxNumber());
            params.put("comp_state", context.session.getCompany().getState());
            params.put("fdt", context.session.getAmountFormatter().formatDate(fromDate));
            params.put("tdt", context.session.getAmountFormatter().formatDate(toDate));
            params.put("print_date", context.session.getAmountFormatter().formatDate((Date) null));
            JasperPrint jasperPrint =
                JasperFillManager.fillReport(report, params, inv_rep_ds);
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            viewer.setTitle(this.title + " : www.bookkeeper.example");
            viewer.setVisible(true);
        }
        catch(Exception e){
            e.printStackTrace();
            com.as.client.asui.common.MessageDialogs.showError(null, "Unable to print VAT 18 report: " + e.getMessage());
        }
    }

    /**
     * Sets from date of report.
     * @param _fromDate from date
     */
    public final void setFromDate(final Date _fromDate)
    {
        fromDate = _fromDate;
    }

    /**
     * sets to date of report.
     * @param _toDate to date.
     */
    public final void setToDate(final Date _toDate)
    {
        toDate = _toDate;
    }

    /**
     * sets title of the report.
     * @param _title title of the report.
     */
    public final void setTitle(final String _title)
    {
        title = _title;
    }
}
