/*
 * Prints work orders. buildPrint fills the work order layout for a single order. printAll builds
 * one print per entry of a parent record and merges all their pages into one print before opening
 * a single viewer. Header parameters depend on the company settings: either a logo, or the company
 * name and address.
 */
package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.WorkOrderRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class WorkOrderPrinter {

    final ClientDataCache app = ClientDataCache.getInstance();

    /**
     * Each entry of record is itself a WorkOrderRecord. Pages of later prints are appended, in
     * entry order, to the first print that was built successfully. An empty entry list, or failure
     * of every print, ends with an error dialog instead of a viewer.
     */
    public final void printAll(final WorkOrderRecord record) {
        JasperPrint printer = null;
        for (int i = 0; i < record.getEntries().size(); i++) {
            final JasperPrint intPrint = this.buildPrint((WorkOrderRecord) record.getEntries().elementAt(i));
            if (printer == null) {
                printer = intPrint;
            } else if (intPrint != null) {
                final List pages = intPrint.getPages();
                // Pages are added to that first print object itself, so the viewer shows all
                // orders as one document.
                for (final JRPrintPage page : (List<JRPrintPage>) pages) {
                    printer.addPage(page);
                }
            }
        }

        if (printer == null) {
            com.as.client.asui.common.MessageDialogs.showError(null, "Work order could not be printed");
            return;
        }
        final ReportViewer viewer = new ReportViewer(this.app.canView("V"), this.app.canEdit("V"), printer);
        viewer.setTitle("Print Work Order Report : www.printsuite.example");
        viewer.setVisible(true);
    }

    /**
     * Fills one work order; returns null if filling fails, which printAll skips.
     */
    public final JasperPrint buildPrint(final WorkOrderRecord record) {
        JasperPrint retPrint = null;
        try {
            // The single order is wrapped in a one-element vector, so the main report has exactly
            // one row.
            final Vector data = new Vector();
            data.add(record);

            final WorkOrderDataSource workOrderSource = new WorkOrderDataSource(this, data);
            final JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkOrderPrint.rep"));

            final HashMap hashmap = new HashMap();
            // With the logo setting on, only the logo is passed; otherwise only the name and
            // address are passed.
            if (this.app.getCompanyInfo().getSettings().isLogoPrinted()) {
                hashmap.put("complogo", this.app.getLogo());
            } else {
                hashmap.put("compname", this.app.getCompanyName());
                hashmap.put("compaddress", this.app.getCompanyAddress());
            }
            retPrint = net.sf.jasperreports.engine.JasperFillManager.fillReport(report, hashmap, workOrderSource);
        } catch (final JRException ex) {
            // The failure is only printed to the error stream, and retPrint stays null.
            ex.printStackTrace();
        }
        return retPrint;
    }
}
