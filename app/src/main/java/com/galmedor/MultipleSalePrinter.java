/*
 * Turns a list of sale entries into one combined report: each entry becomes a one-line sale bill,
 * is rendered by the invoice printer, and its pages are appended to the first entry's print. The
 * combined print is then either shown in a viewer or exported to a PDF file that the system shell
 * is asked to open. The current field only holds the entry being processed inside the loop.
 */
package com.galmedor;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.SaleEntry;
import com.as.common.SaleItem;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.SaleBill;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Class to print multiple sales as one set of pages.
 */
public final class MultipleSalePrinter
{

    private GalmeDorData data = GalmeDorData.getInstance();
    /**
     * Written by printAll's loop; buildSaleBill works from its argument instead.
     */
    private SaleEntry current;

    public final void printAll(Vector vector)
    {
        JasperPrint print = null;
        // Entries are rendered in vector order, so page order follows the list.
        for (int i = 0; i < vector.size(); i++)
        {
            current = (SaleEntry) vector.elementAt(i);
            InvoicePrinter invoice = new InvoicePrinter(buildSaleBill(current));
            // Default options, kept when the cache holds no options entry with code "H".
            DocumentOptions msg = new DocumentOptions();

            if (data.client.getDocumentOptionsList() != null && data.client.getDocumentOptionsList().size() > 0)
            {
                // Scans the whole list and keeps the last entry whose code is "H"; each entry's
                // code must be non-null, since equals is called on it.
                for (int j = 0; j < data.client.getDocumentOptionsList().size(); j++)
                {
                    DocumentOptions msjTemp = data.client.getDocumentOptionsList().elementAt(j);
                    if (msjTemp.getCode().equals("H"))
                    {
                        msg = msjTemp;
                    }
                }
            }
            // buildReports has already shown its error when it gives no reports.
            java.util.Hashtable reports = invoice.buildReports(buildSaleBill(current), msg, true);
            // Returning here also drops the pages gathered for earlier entries; nothing is viewed
            // or exported.
            if (reports == null)
            {
                return;
            }
            if (print == null)
            {
                // The first entry's report becomes the base print; later entries only contribute
                // their pages.
                print = (JasperPrint) reports.get("");
            } else
            {
                JasperPrint jp = (JasperPrint) reports.get("");
                // A later entry with no report is skipped instead of stopping the run.
                if (jp != null)
                {
                    for (Object jRPrintPage : jp.getPages())
                    {
                        print.addPage((JRPrintPage) jRPrintPage);
                    }
                }
            }
        }
        // Preview mode shows the print in a viewer gated by the "V" view and edit checks;
        // otherwise it is exported as a PDF.
        if (data.client.isPreviewMode())
        {
            ReportViewer viewer;
            viewer = new ReportViewer(data.isNameUsed("V"), data.isCodeUsed("V"), print);
            viewer.setTitle("Hotel Print");
            viewer.setVisible(true);
        } else
        {
            // Output goes to a prints folder under the directory named by a system property,
            // created when absent.
            File dir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
            if (!dir.exists())
            {
                dir.mkdir();
            }
            try
            {
                // Every run writes the same file name, replacing the previous export.
                File file = new File(dir.getAbsolutePath(), "\\MultipleSalePrint.pdf");
                OutputStream out = new FileOutputStream(file);
                // The stream is closed even when the export throws, before the exception reaches
                // the catch below.
                try
                {
                    JasperExportManager.exportReportToPdfStream(print, out);
                }
                finally
                {
                    out.close();
                }
                // The shell is asked to open the file only after it has been fully written and
                // closed.
                Runtime.getRuntime().exec("cmd /C start \"MultipleSalePrint.pdf\" \"" + file.getAbsolutePath() + "\"");
            } catch (Exception ex)
            {
                ex.printStackTrace();
                MessageDialogs.showError(null, ex.getMessage());
            }
        }
    }

    /**
     * Wraps one entry as a bill with a single item line: quantity, symbol and amount come from the
     * entry, the amount also serves as assessable, bill and net value, and other ids and texts are
     * zero or blank. The entry's table id must resolve in the party map, as its name is read
     * directly.
     */
    private SaleBill buildSaleBill(SaleEntry entry)
    {
        SaleBill bill = new SaleBill();
        SaleItem voucherItem;
        {
            Vector vector = new Vector();
            voucherItem = new SaleItem();
            voucherItem.setItemId(entry.getItemId());
            voucherItem.setDetailId(0L);
            voucherItem.setStockId(0L);
            voucherItem.setQuantity(entry.getQuantity());
            voucherItem.setSymbol(entry.getSymbol());
            voucherItem.setAmount(entry.getAmount());
            voucherItem.setDescription("");
            voucherItem.setHierarchyId(0L);
            voucherItem.setAssessableValue(entry.getAmount());
            voucherItem.setEntryType("E");

            vector.add(voucherItem);
            bill.setItems(vector);
        }
        bill.setBillDate(entry.getBillDate());
        bill.getInvoiceDetails().setInvoiceNo("");
        bill.setSaleOrderId(0L);
        bill.setSaleOrderDetailId(0L);
        bill.setSourceItemId(entry.getItemId());
        bill.setReference("");
        bill.setTableName(data.getTaxById(entry.getTableId()).getName());
        bill.getInvoiceDetails().setDispatchNo("");

        bill.getInvoiceDetails().setOrderNo("");

        bill.setAmount(entry.getAmount());
        bill.setNetAmount(entry.getAmount());
        bill.getInvoiceDetails().setDestination("");

        bill.setRemarks("");
        bill.setAgentId(0L);

        // A null narration becomes an empty string.
        bill.setNarration(entry.getNarration() != null ? entry.getNarration() : "");
        bill.setTransportId(0L);
        bill.setSalesmanId(0L);
        return bill;
    }
}
