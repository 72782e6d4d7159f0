/*
 * Prints the day summary for a city-wise report request. It first walks the request's lines to
 * total their amounts and relabel each line's type name. It then loads the layout, sets company,
 * currency, date, user and amount-in-words parameters, and fills the report from the same lines.
 * Only JasperReports errors are caught and shown.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceLine;
import com.as.common.messages.CityWiseReportRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class DaySummaryViewer {
  private ReportFacade facade = ReportFacade.getInstance();
  ValueFormatter ledger;

  public DaySummaryViewer() {
    // The formatter comes from the shared facade's session at construction and is reused for the
    // report date and by the data source.
    ledger = this.facade.session.getFormatter();
  }

  public final void show(CityWiseReportRequest request) {

    try {

      // The total starts at zero and sums every line's amount.
      BigDecimal amount = BigDecimal.ZERO;
      InvoiceLine line;
      // Totals the amounts and replaces each transaction code with a readable type name
      for (Iterator lineIterator = request.getLines().iterator(); lineIterator.hasNext();
      line.setTypeName((String) (switch (line.getReference()) {case "OPD" ->
        "Diagnose";case "S" ->
        "Cash Sales";case "RA" ->
        "Cash Receipts";case "PA" ->
        "Cash Paid";case "C" ->
        "Bank Deposit";default ->
      line.getReference();
      }))) {
        // The for loop's update clause runs after this body, so each line is renamed only after
        // its amount is added. A reference not listed in the switch is kept as its own type name.
        line = (InvoiceLine) lineIterator.next();
        amount = amount.add(line.getAmount());
      }

      JasperReport jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/DaySummaryReport.rep"));
      Map map = new HashMap();
      // When the logo setting is on, only the logo is passed; otherwise the company name and
      // address are passed instead.
      if (this.facade.session.getSettings().isPrintLogo()) {
        map.put("logo", this.facade.session.getLogo());
      } else {
        map.put("compname", this.facade.session.getCompanyName());
        map.put("compaddress", this.facade.session.getCompanyAddress());
      }

      map.put("curr", this.facade.session.getCompany().getCurrency());
      map.put("i_date", this.ledger.formatDate(request.getDate()));
      map.put("currSym", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(this.facade.session.getCompany().getCurrency()));
      map.put("Seprator", this.facade.session.getSettings().getSeparator());
      map.put("username", ClientDataCache.getInstance().getUser().getUserName());
      // The total is rounded before conversion to words, so the words match the rounded figure.
      String amountInWrods = ValueFormatter.toWords(ValueFormatter.roundAmount(amount), false, (String) null);
      map.put("Amt_word", amountInWrods);
      // The data source walks the request's own line list, the same objects relabelled above.
      DaySummaryDataSource dataSource = new DaySummaryDataSource(this, request.getLines());
      JasperPrint jp = JasperFillManager.fillReport(jr, map, dataSource);
      // Report and export access are both checked against "R" through the facade.
      ReportViewer jpv = new ReportViewer(this.facade.getReportAccess("R"), this.facade.getExportAccess("R"), jp);
      jpv.setTitle("Day Summary Report");
      jpv.setVisible(true);
    } catch (JRException e) {
      MessageDialogs.showMessage(this.facade.session.getMainFrame(), e.getMessage());
    }

  }
}
