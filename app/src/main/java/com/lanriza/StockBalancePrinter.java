/*
 * Shows a detailed stock balance report for a period. printStockBalance takes the StockReport's
 * item vector and, if it is not empty, wraps it in a StockLedgerDataSource. It then fills the
 * ItemStockBalanceTable report with the company name and a title built from the period dates, and
 * opens a viewer. An empty item list produces no report and no message; exceptions are printed and
 * shown in an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.StockReport;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockBalancePrinter
{
    ReportFacade session;
    /** The same facade, under the name StockLedgerDataSource reads. */
    ReportFacade context = ReportFacade.getInstance();

    public StockBalancePrinter()
    {
        session = ReportFacade.getInstance();
    }

    public final void printStockBalance(StockReport
            report)
    {
        try
        {
            Vector items = report.getItems();
            // An empty vector skips the report silently.
            if (items.size() >
                0)
            {
                // The data source receives this printer and the report's item vector.
                StockLedgerDataSource js = new StockLedgerDataSource(this,
                        items);

                ReportLoader r = new ReportLoader();

                JasperReport js2 = r.readReport(this.getClass().getResourceAsStream(
                        "/com/as/lanriza/objects/ItemStockBalanceTable.rep"));
                HashMap params = new HashMap();
                params.put("compName", session.context.getCompanyName());
                // The period title uses the formatter's display dates for the report's from and to
                // dates.
                params.put("title", "Detailed stock List for the period " + session.context.getAmountFormatter().toDisplayDate(report.getFromDate()) +
                           " to " + session.context.getAmountFormatter().toDisplayDate(report.getToDate()));

                JasperPrint jp = JasperFillManager.fillReport(js2,
                        params, js);
                ReportViewer jview = new ReportViewer(jp);
                jview.setTitle("Detail Stock Report");
                jview.setVisible(true);

            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
           MessageDialogs.showError(null, ex.
                                   getMessage());
        }
    }
}
