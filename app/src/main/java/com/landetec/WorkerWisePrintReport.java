/*
 * Sorts the given rows in place by the chosen mode, wraps them in a PrintDataSource with this
 * object, loads the matching layout, fills it with the company name, title and separator and opens
 * a viewer, all from the constructor. An exception from sorting, loading or filling is printed and
 * shown in an error dialog rather than thrown.
 */
package com.landetec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

public final class WorkerWisePrintReport {

    /**
     * Chooses both the sort order and the layout, so the two switches below must stay in step.
     */
    private int sortMode;
    ServiceLocator app = ServiceLocator.getInstance();

    /**
     * Sort 1 orders by worker name and sort 2 by department; any other value leaves the layout
     * null, so the fill fails and shows an error dialog.
     */
    public WorkerWisePrintReport(final Vector rows, final String title, final int sort) {
        this.sortMode = sort;
        try {
            switch (sortMode) {
                case 1:
                    // The caller's vector is reordered in place.
                    Collections.sort(rows, new NameComparator(this));
                    break;
                case 2:
                    Collections.sort(rows, new DepartmentComparator(this));
                    break;
            }

            // Created after the sort so the data source walks the rows in sorted order.
            PrintDataSource dataSource = new PrintDataSource(this, rows);
            JasperReport jasperReport = null;
            switch (sortMode) {
                case 1:
                    jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkerWisePrint.rep"));
                    break;
                case 2:
                    jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/DepaartmentWisePrint.rep"));
                    break;
            }

            // Parameter names must match those used in the layout files.
            HashMap map = new HashMap();
            map.put("compname", app.store.getCompanyInfo().getName());
            map.put("title", title);
            map.put("Seprator", app.store.getCompanyInfo().getSettings().getSeparator());

            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, dataSource);

            ReportViewer reportViewer = new ReportViewer(jasperPrint);
            reportViewer.setTitle("Worker Wise Detail");
            // The viewer opens from the constructor, so creating this object is enough to show the
            // report.
            reportViewer.setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }

    }
}
