/*
 * Loads the compiled report from the classpath, fills it from the record vector through a
 * BookSummaryDataSource, and shows the result in a viewer, all within the constructor. The data
 * source gets this printer so it can look up party names through the session field. Any failure,
 * including a missing resource, is printed and shown in an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Loads, fills and shows the book summary from the constructor; errors are only shown in a dialog.
 */
public final class BookSummaryPrinter
{
    ReportFacade session;
    private Vector records;
    private String title = null;

    public BookSummaryPrinter(Vector d, String title1)
    {
        // The session is set before filling because the data source reads parent.session for every
        // row.
        session = ReportFacade.getInstance();
        records = d;
        title = title1;
        try
        {
            BookSummaryDataSource js = new BookSummaryDataSource(this, records);
            ReportLoader r = new ReportLoader();
            JasperReport js2 = r.readReport(getClass().
                     getResourceAsStream("/com/as/lanriza/objects/pay_rec_detail.rep"));
            HashMap params = new HashMap();
            params.put("title", title);
            // The currency comes from AppHelper's company.
            params.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
            // Filling calls the data source's next() and getFieldValue() for each record in turn.
            JasperPrint jp = JasperFillManager.fillReport(js2,
                    params, js);
            ReportViewer jview = new ReportViewer(jp);
            jview.setTitle("Book Summary");
            jview.setVisible(true);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            MessageDialogs.showError(null,
                                   ex.getMessage());
        }

    }



}
