/*
 * Prepares a list of challan entries and shows them as a Jasper report in a viewer window. The
 * constructor captures the shared ReportFacade, its session formatter and the company decimal
 * places. printReport then rewrites each entry's display fields in place, loads the challanbook
 * template from the classpath, fills it with company and title parameters, and opens the result.
 * setTitle should be called before printReport, otherwise the title parameter and the window title
 * use null. Any exception raised while preparing, loading or filling is printed and swallowed, so
 * the caller receives no signal of failure.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.ChallanEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ChallanBookPrinter2 {

  private Vector items = null;
  private ReportFacade appContext = null;
  private String title;
  private int decimalPlaces;
  private ValueFormatter formatter;

  public ChallanBookPrinter2(Vector items) {
    this.items = items;
    appContext = ReportFacade.getInstance();
    formatter = appContext.session.getFormatter();
    decimalPlaces = appContext.session.getCompany().getDecimalPlaces();
  }

  public final void printReport() {
    try {
      // A null list skips the rewriting step but is still handed to the data source below.
      if (items != null) {
        for (int i = 0; i < items.size(); i++) {
          ChallanEntry ch = (ChallanEntry) items.elementAt(i);
          // Entries are modified in place, so after printing the caller's vector holds the new
          // label, account display name and rounded quantity.
          ch.setInvoiceLabel(formatter.appendSuffix(ch.getLabel(), ch.getSuffix(), false));
          ch.setModuleName(appContext.getAccount(ch.getAccountId()).getDisplayName());
          // Rounds to the company decimal places read once in the constructor, not per entry.
          ch.setQuantity(formatter.round(decimalPlaces, ch.getQuantity()));
        }
      }

      // create the report
      com.as.report.ChallanDataSource ds = new com.as.report.ChallanDataSource(items);
      ReportLoader rl = new ReportLoader();
      JasperReport r = rl.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/challanbook.rep"));

      // set up parameters
      HashMap p = new HashMap();
      p.put("name", appContext.session.getCompanyName());
      p.put("address", appContext.session.getCompanyAddress());
      p.put("RTitle", title);
      p.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

      // fill the report
      JasperPrint jp = JasperFillManager.fillReport(r, p, ds);
      ReportViewer viewer = new ReportViewer(appContext.accountExists("R"), appContext.codeExists("R"), jp);
      viewer.setTitle(title + " : www.ledgerbooks.example");
      viewer.setVisible(true);
    } catch (Exception j) {
      j.printStackTrace();
    }
  }

  public final void setTitle(String t) {
    title = t;
  }
}
