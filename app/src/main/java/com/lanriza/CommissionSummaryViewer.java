/*
 * Builds and shows the commission summary report for a vector of invoice lines. It loads a
 * compiled layout from the classpath, fills it through CommissionDataSource with a separator
 * parameter, and opens it in a report viewer. Any exception is printed and shown in an error
 * dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class CommissionSummaryViewer {

  private ClientDataCache session;
  /**
   * Package-visible because CommissionDataSource reads it to format dates. It is only set inside
   * show().
   */
  ValueFormatter ledger;

  public final void show(Vector vec) {

    // The session and formatter are fetched before the data source is built, since filling reads
    // ledger for every row.
    session = ClientDataCache.getInstance();
    ledger = session.getFormatter();

    try {

      CommissionDataSource CommDataSource = new CommissionDataSource(this, vec);

      JasperReport iternaryjr = new ReportLoader().readReport(this.getClass().getResourceAsStream(
        "/com/as/lanriza/objects/CommissionSummary.rep"));

      Map map = new HashMap();
      // The layout reads the session's separator through the "Seprator" parameter, spelled as the
      // layout expects.
      map.put("Seprator", session.getSettings().getSeparator());

      JasperPrint iternaryJp = JasperFillManager.fillReport(iternaryjr, map, CommDataSource);

      // View and export rights both come from the session's check on "V".
      ReportViewer iternaryJpv = new ReportViewer(session.canView("V"), session.canEdit("V"), iternaryJp);

      iternaryJpv.setTitle("Commission Summary report");
      iternaryJpv.setVisible(true);

    } catch (Exception e) {
      e.printStackTrace();
      MessageDialogs.showError(null, e.getMessage());
    }
  }
}
