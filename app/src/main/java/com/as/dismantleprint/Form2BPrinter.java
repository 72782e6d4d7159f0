/*
 * Assembles Form 2B from up to two reports filled from the same entry list: part one whenever the
 * list is non-null, and part two only when the company's second-part count is positive. A further
 * fill of the Form_2B_2 design without a data source acts as the container. The pages of both
 * parts are appended to it alternately. The container is shown in a ReportViewer only if the
 * client uses the report viewer, and the data is fixed at construction.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Form2BData;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class Form2BPrinter {

    /**
     * Package-private; Form2BDataSource reads both the context and the formatter through its
     * printer reference.
     */
    DismantleContext context;
    ValueFormatter formatter;
    private Form2BData data;

    public Form2BPrinter(Form2BData data) {
        this.data = data;
        context = DismantleContext.getInstance();
        formatter = context.client.getMenuState();
    }

    /*
     * Method to generate Form2B sheet in report form
     */
    public final void printForm2B() {

        if (data != null) {
            JasperPrint p = null;
            JasperPrint p_part1, p_part2;
            p_part1 = null;
            p_part1 = buildForm2BPartOne(data.getEntries());
            // A failed part one stops printing, but a null entry list lets it continue, so the
            // container may be shown with only part two or with no added pages.
            if (p_part1 == null && data.getEntries() != null) {
                MessageDialogs.showMessage(context.client.getFrame(),
                        "Form2B part one could not be built.");
                return;
            }
            p_part2 = null;
            p_part2 = buildForm2BPartTwo(data.getEntries());
            try {
                com.as.report.ReportLoader r = new com.as.report.ReportLoader();
                JasperReport ds = r.loadReport("/com/as/report/objects/Form_2B_2.rep");
                HashMap params = new HashMap();
                p = JasperFillManager.fillReport(ds, params);
                // a part that was not built contributes no pages
                int part1Pages = (p_part1 != null) ? p_part1.getPages().size() : 0;
                int part2Pages = (p_part2 != null) ? p_part2.getPages().size() : 0;
                int pages = part1Pages + part2Pages;
                // Pages interleave by index: with 3 pages in part one and 2 in part two, the order
                // is part one page 0, part two page 0, part one page 1, part two page 1, part one
                // page 2. These follow any pages the container already has.
                for (int i = 0; i < pages; i++) {
                    if (i < part1Pages) {
                        p.addPage((JRPrintPage) p_part1.getPages().get(i));
                    }
                    if (i < part2Pages) {
                        p.addPage((JRPrintPage) p_part2.getPages().get(i));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showMessage(context.client.getFrame(),
                        "Form2B could not be built: " + ex.getMessage());
                return;
            }
            if (p == null) {
                MessageDialogs.showMessage(context.client.getFrame(),
                        "No Bar Code Specified.");
                return;
            }
            if (context.client.useReportViewer()) {
                // This viewer receives the cache's view and edit rights for code V, unlike the
                // other printers' viewers.
                com.as.report.ReportViewer barcodeWindow = new com.as.report.ReportViewer(context.validateCode("V"),
                        context.isExcluded("V"), p);
                barcodeWindow.setTitle("Form2B");
                barcodeWindow.setVisible(true);
            }
        }
    }

    private JasperPrint buildForm2BPartOne(Vector dataList) {
        // Returns null for a null list, or when loading or filling throws; printForm2B treats that
        // null as failure.
        if (dataList != null) {
            try {
                JasperPrint p = null;
                //Loading JasperReport from Document and then fill with data bean
                com.as.report.ReportLoader r = new com.as.report.ReportLoader();
                JasperReport ds = r.loadReport("/com/as/report/objects/Form2B_1.rep");
                Form2BDataSource ext = new Form2BDataSource(this, dataList);
                HashMap params = new HashMap();
                params.put("Name_comp", context.client.getCompanyName());
                params.put("LicenceNo", context.client.getCompanyInfo().getLicence().getNumber());
                p = JasperFillManager.fillReport(ds, params, ext);
                return p;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private JasperPrint buildForm2BPartTwo(Vector dataList) {
        try {
            // Returns null when the second-part count is zero or less, or when anything throws,
            // including the data source constructor receiving a null list.
            if (context.client.getCompanyInfo().getForm2BSecondPartCount() > 0) {
                JasperPrint p = null;
                //Loading JasperReport from Document and then fill with data bean
                com.as.report.ReportLoader r = new com.as.report.ReportLoader();
                JasperReport ds = r.loadReport("/com/as/report/objects/Form_2B_2.rep");
                Form2BDataSource ext = new Form2BDataSource(this, dataList);
                HashMap params = new HashMap();
                p = JasperFillManager.fillReport(ds, params, ext);
                return p;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
