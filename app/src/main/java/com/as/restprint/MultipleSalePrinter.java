/*
 * Prints a batch of sale entries as one report. Each entry becomes a one-line Sale print model and
 * is filled by an InvoicePrinter chosen by the entry's print type, or by an empty type. Every page
 * is appended to the first print produced, so pages follow the vector order. The combined print
 * opens in a report viewer in hotel mode. Otherwise it is exported to a PDF in a prints folder
 * under the netbeans.user directory and opened through the Windows shell.
 */
package com.as.restprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.SaleLine;
import com.as.common.SaleEntry;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Sale;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public final class MultipleSalePrinter {

    private AppContext app = AppContext.getInstance();
    /**
     * Holds the entry of the current loop pass; it is reassigned for each sale.
     */
    private SaleEntry sale;

    public final void printAll(Vector sales) {
        JasperPrint jprint = null;
        for (int i = 0; i < sales.size(); i++) {
            this.sale = (SaleEntry) sales.elementAt(i);
            InvoicePrinter printer = new InvoicePrinter(this.sale.getPrintType() != null ? this.sale.getPrintType() : "");
            DocumentOptions head = new DocumentOptions();
            // The header search reruns for every sale. When several entries have type H, the last
            // one wins; with none, a blank DocumentOptions is used.
            if (this.app.getPrintEntries() != null && this.app.getPrintEntries().size() > 0) {
                for (int y = 0; y < this.app.getPrintEntries().size(); y++) {
                    DocumentOptions entry = this.app.getPrintEntries().elementAt(y);
                    if (entry.getType().equals("H")) {
                        head = entry;
                    }

                }
            }

            // The first non-null print becomes the container. If a print comes back null, the next
            // sale's print takes its place, and a null print after that adds no pages.
            if (jprint == null) {
                jprint = printer.buildPrint(toPrintModel(this.sale), head);
            }else {
                JasperPrint cprint = printer.buildPrint(toPrintModel(this.sale), head);
                if (cprint != null) {
                    for (Iterator it = cprint.getPages().iterator(); it.hasNext();) {
                        Object obj = (Object) it.next();
                        jprint.addPage((JRPrintPage) obj);
                    }
                }
            }
        }
        if (this.app.isHotelMode()) {
            // Viewer permissions use right code V, checked once as a view right and once as an
            // edit feature.
            com.as.report.ReportViewer viewInvoice = new com.as.report.ReportViewer(this.app.hasRight("V"), this.app.hasFeature("V"), jprint);
            viewInvoice.setTitle("Hotel Print");
            viewInvoice.setVisible(true);
        }else {
            // mkdir creates only the prints folder itself, under the netbeans.user system property
            // path.
            File reportDir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
            if (!reportDir.exists()) {
                reportDir.mkdir();
            }
            try {
                // Each run writes the same MultipleSalePrint.pdf. The stream is closed in finally
                // even when the export throws.
                File reportFile = new File(reportDir.getAbsolutePath(), "\\MultipleSalePrint.pdf");
                OutputStream output = new FileOutputStream(reportFile);
                try {
                    JasperExportManager.exportReportToPdfStream(jprint, output);
                } finally {
                    output.close();
                }
                // cmd /C start opens the file with its default program; the first quoted argument
                // is the window title.
                Runtime.getRuntime().exec("cmd /C start \"MultipleSalePrint.pdf\" \"" + reportFile.getAbsolutePath() + "\"");
            } catch (Exception ex) {
                ex.printStackTrace();
                // Export or launch failures print the stack trace and show the exception message
                // to the user.
                MessageDialogs.showMessage(null, ex.getMessage());
            }
        }

    }

    /**
     * Builds a one-line print model from a sale entry. The line carries the entry's qty, rate and
     * amount, with item, unit and linked item ids of zero and entry type E. Party name, address,
     * city and phone are blanked, and agent, salesman and transport ids are zero.
     */
    private Sale toPrintModel(SaleEntry sale) {
        Sale printModel = new Sale();
        Vector itemsC = new Vector();
        SaleLine item = new SaleLine();
        item.setVoucherId(sale.getId());
        item.setItemId(0L);
        item.setUnitId(0L);
        item.setQty(sale.getQty());
        item.setRate(sale.getRate());
        item.setAmount(sale.getAmount());
        item.setDescription("");
        item.setConItemId(0L);
        item.setNetAmount(sale.getAmount());
        item.setEntryType("E");
        itemsC.add(item);
        printModel.setLines(itemsC);
        printModel.setTotal(sale.getTotal());
        printModel.getPartyDetails().setName("");
        printModel.setNetTotal(0L);
        printModel.setPartyId(0L);
        printModel.setVoucherId(sale.getId());
        printModel.setVoucherNo("");
        // getGodownById reads the party map. An id with no party there throws, and since printAll
        // has no handler around the loop, the whole batch stops.
        printModel.setGodownName(app.getGodownById(sale.getGodownId()).getName());
        printModel.getPartyDetails().setAddress("");
        printModel.getPartyDetails().setCity("");
        // These replace the total and net total set above, so both print as the entry's amount.
        printModel.setTotal(sale.getAmount());
        printModel.setNetTotal(sale.getAmount());
        printModel.getPartyDetails().setPhone("");
        printModel.setNarration("");
        printModel.setAgentId(0l);
        printModel.setPrintType(sale.getPrintType() != null ? sale.getPrintType() : "");
        printModel.setSalesmanId(0l);
        printModel.setTransportId(0L);
        return printModel;
    }

}
