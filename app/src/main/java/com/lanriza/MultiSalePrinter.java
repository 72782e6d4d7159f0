/*
 * Turns batches of sale bills into one combined Jasper report. printBills and printBillsWithMode
 * first pass the batch through splitByKey, which may break each bill into copies grouped by item
 * group key. They then render each bill and append its pages to the first non-null print, and hand
 * the result to showPrint. showPrint opens the viewer when preview is enabled, or writes a PDF and
 * launches it otherwise. printSelectedMessages builds requests from messages and feeds printBills,
 * while printMultipleBills flattens the items of all bills into rows for a separate template.
 * currentBill, currentItem and ipdSale are instance state set by the loops and read later.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DocumentPrinter;
import com.as.client.asui.common.PrintGuard;
import com.as.client.asui.common.RequestFactory;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportCache;
import com.as.common.Message;
import com.as.common.InvoiceItem;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.ModuleRequest;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.SaleBillMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints several sale bills as one combined report, shown either in the
 * report viewer or exported to a PDF file that is then opened.
 */
public final class MultiSalePrinter {

    /**
     * Shared facade giving access to the session, party lookups and permission checks used across
     * the class.
     */
    ReportFacade context = null;
    /**
     * Bill being rendered, reassigned on each loop pass and left at the last bill afterwards; it
     * is still null when printBills builds its DocumentPrinter on a fresh instance.
     */
    private InvoiceRequest currentBill = null;
    private ValueFormatter formatter;
    /**
     * Print options of the bill rendered last; showPrint passes them to the report viewer.
     */
    private DocumentOptions currentItem;
    /**
     * While false, hotel-linked bills with print type 269 are forwarded to the hotel module
     * instead of printed; printBills sets it back to false after a run that reaches its end.
     */
    private boolean ipdSale = false;

    public MultiSalePrinter() {
        context = ReportFacade.getInstance();
        formatter = context.session.getFormatter();
    }

    /**
     * Splits each bill into one copy per group key of its items when the
     * print type of the first bill is 237 or 259.
     *
     * @param bills the original bills
     * @param preferPartySpec use the alternate print type instead of the
     *           regular one
     * @return the split bills, or the original bills otherwise
     */
    private Vector splitByKey(Vector bills, boolean preferPartySpec) {
        Vector pieces = new Vector();
        // An empty batch is returned as is, because the print type decision below needs a first
        // bill.
        if (bills.isEmpty()) {
            return bills;
        }
        InvoiceRequest first = (InvoiceRequest) bills.elementAt(0);
        DocumentOptions item = context.session.getOrdersById().get(first.getPrintTypeId());
        if (item == null) {
            return bills;
        }
        // The alternate print type is read only once the cached options are known to exist.
        int coded = preferPartySpec ? item.getAltPrintType() : item.getPrintType();

        // Only print types 237 and 259, read from the first bill, trigger splitting, and the
        // decision then applies to every bill of the batch whatever its own print type.
        if (coded != 237 && coded != 259) {
            return bills;
        }

        // use the item's group key as the collecting key
        for (int idx = 0; idx < bills.size(); idx++) {
            // A fresh map per bill, so groups never mix items from different bills.
            HashMap groups = new HashMap();
            InvoiceRequest bill = (InvoiceRequest) bills.elementAt(idx);

            for (InvoiceItem single : bill.getItems()) {
                Vector siblings;

                // The first item of a key starts a new list and later ones append to it; items
                // with keys A, B, A give two groups, A holding two items and B one.
                if ((siblings = (Vector) groups.get(single.getGroupKey())) == null) {
                    siblings = new Vector();
                    siblings.add(single);
                } else {
                    siblings.add(single);
                }

                // Needed to store a newly created list; for an existing list it stores the same
                // list again.
                groups.put(single.getGroupKey(), siblings);
            }

            // Each group becomes a clone of the bill that carries only that group's items, so a
            // bill with three keys yields three bills, in HashMap iteration order rather than item
            // order.
            for (Iterator it = groups.entrySet().iterator(); it.hasNext();) {
                Map.Entry ent = (Map.Entry) it.next();
                InvoiceRequest copy;
                (copy = (InvoiceRequest) bill.clone()).setItems((Vector) ent.getValue());
                pieces.add(copy);
            }
        }

        return pieces;
    }

    /**
     * Renders each bill and merges all pages into one print, then shows it. Returns without
     * showing anything when a bill is locked or a hotel-linked in-patient bill is handed over, and
     * stops the loop after printing the own template of print type 64 or 151.
     */
    public final void printBills(Vector bills) {

        bills = splitByKey(bills, false);

        DocumentOptions item0 = null;
        // Built once from the current value of currentBill; each bill is passed explicitly to
        // createSalePrint.
        DocumentPrinter docPrinter = new DocumentPrinter(currentBill);
        JasperPrint jasperPrint = null;
        JasperPrint temp = null;
        int i;

        for (i = 0; i < bills.size(); i++) {
            currentBill = (InvoiceRequest) bills.elementAt(i);

            // A locked bill ends the whole batch, and pages already collected are not shown.
            if (PrintGuard.isLocked(currentBill)) {
                return;
            }
            // PrintGuard is reset once per batch, only after the first bill passes the lock check.
            if (i == 0) {
                PrintGuard.reset();
            }

            // in-patient sales are handed over to the hotel module
            // instead of being printed here
            item0 = context.session.getOrdersById().get(currentBill.getPrintTypeId());

            // The whole split batch, not just this bill, is cached under IPD_SALE_DATA and
            // printing stops; once ipdSale is set this branch is skipped and the bill prints
            // normally.
            if (context.session.getSettings().isHotelLinked() && item0.getPrintType() == 269 && !ipdSale) {
                ModuleRequest launcher = new ModuleRequest();
                launcher.setPartyId(currentBill.getPartyId());
                launcher.setDataKey("ROOM_DATA_IPD_SALE");
                launcher.setModuleName("HOTEL");
                ClientDataCache.getInstance().forwardMessage(launcher);
                ReportCache.getInstance().put("IPD_SALE_DATA", bills);
                return;
            }

            currentItem = item0;

            // these print types are printed through their own template
            if (item0.getPrintType() == 64 || item0.getPrintType() == 151) {
                // break leaves the loop, so later bills are not rendered, and the check after the
                // loop skips showPrint for these types.
                new DocumentPrinter(currentBill).printTemplate();
                break;
            }

            // Bill kind 2 or print type 96 goes through SaleInvoicePrinter; any other bill uses
            // the shared docPrinter with its cached print options.
            if (currentBill.getBillKind() == 2 || (item0 != null && item0.getPrintType() == 96)) {
                SaleInvoicePrinter printer;
                temp = (printer = new SaleInvoicePrinter(currentBill)).createPrint();
            } else {
                temp = docPrinter.createSalePrint(currentBill, item0);
            }

            // The first non-null print becomes the target and pages of later prints are appended
            // in bill order, giving one document; a null print adds nothing.
            if (jasperPrint == null) {
                jasperPrint = temp;
            } else if (temp != null) {
                List pages = temp.getPages();
                for (Object obj : pages) {
                    JRPrintPage p = (JRPrintPage) obj;
                    jasperPrint.addPage(p);
                }
            }
        }

        // item0 holds the last bill handled; with an empty batch it is null and nothing is shown.
        if (item0 != null && item0.getPrintType() != 64 && item0.getPrintType() != 151) {
            showPrint(jasperPrint);
        }
        // After a run reaches this point, the flag and the cached batch are cleared, so the next
        // in-patient bill goes to the hotel module again.
        if (ipdSale) {
            ipdSale = false;
            ReportCache.getInstance().remove("IPD_SALE_DATA");
        }

    }

    /**
     * Works like printBills but splits on the alternate print type and skips the lock and hotel
     * checks. For every bill, mode picks the alternate renderer when true and the standard one
     * when false.
     */
    public final void printBillsWithMode(Vector bills, boolean mode) {

        bills = splitByKey(bills, true);

        DocumentPrinter billPrinter = new DocumentPrinter(currentBill);
        JasperPrint jasperPrint = null;
        JasperPrint temp = null;

        for (int i = 0; i < bills.size(); i++) {
            currentBill = (InvoiceRequest) bills.elementAt(i);
            DocumentOptions item;

            // work on a copy so the cached print options stay unchanged
            item = (DocumentOptions) ClientUtils.cloneObject((Message) context.session.getOrdersById().get(currentBill.getPrintTypeId()));

            // Copies is forced to one unless the alternate print type is 205 or 204; item is a
            // clone, so the cached options keep their own value.
            if (item.getAltPrintType() != 205 && item.getAltPrintType() != 204) {
                item.setCopies(BigDecimal.ONE);
            }

            currentItem = item;

            if (mode) {
                temp = billPrinter.createAlternatePrint(currentBill, item);
            } else {
                temp = billPrinter.createStandardPrint(currentBill, item);
            }

            if (jasperPrint == null) {
                jasperPrint = temp;
            } else if (temp != null) {
                List pages = temp.getPages();
                for (Object obj : pages) {
                    JRPrintPage p = (JRPrintPage) obj;
                    jasperPrint.addPage(p);
                }

            }
        }
        // Called even when no bill produced a print, since showPrint ignores null.
        showPrint(jasperPrint);

    }

    /**
     * Flattens the items of all bills in the request into one row list and fills the multiple
     * bills template with it, using the request's print mode to choose the row and column labels.
     */
    public final void printMultipleBills(ModuleRequest queryHelper) {

        try {

            Vector bills = queryHelper.getBills();
            Vector lines = new Vector();

            // Items are changed in place, so the bills passed in keep the added id, date and
            // description afterwards.
            for (Iterator it = bills.iterator(); it.hasNext();) {
                InvoiceRequest bill = (InvoiceRequest) it.next();
                Vector items = bill.getItems();
                for (Iterator it1 = items.iterator(); it1.hasNext();) {
                    InvoiceItem line = (InvoiceItem) it1.next();

                    // copy the bill's id and date onto each row
                    line.setBillId(bill.getBillId());
                    line.setInvoiceDate(bill.getInvoiceDate());

                    // The description joins party name and bill number, such as "P -12" for party
                    // P and bill 12, with the bill's remarks through the formatter.
                    line.setDescription(formatter.combineText(bill.getPartyName() + " -" + bill.getBillNo(), bill.getRemarks(), false));

                    lines.add(line);
                }
            }

            SaleLineDataSource listSource = new SaleLineDataSource(this, lines, queryHelper.getPrintMode());

            InputStream inputStream = this.getClass().getResourceAsStream("/com/as/lanriza/objects/Dyeing_H1.rep");
            JasperReport reportRep = null;
            ReportLoader l = new ReportLoader();
            reportRep = l.readReport(inputStream);

            HashMap parameters = new HashMap();
            parameters.put("compName", ReportFacade.getInstance().session.getCompanyName());
            parameters.put("CompAddress", ReportFacade.getInstance().session.getCompanyAddress());

            // The request's old name, when present, replaces the default report title.
            String titlePane = queryHelper.getOldName() != null ? queryHelper.getOldName() : "Print Multiple Bills";
            parameters.put("title", titlePane);

            // Any failure while reading the template or filling the report is caught below and
            // shown in an error dialog.
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportRep, parameters, listSource);

            ReportViewer rvgrid = new ReportViewer(ReportFacade.getInstance().accountExists("R"), ReportFacade.getInstance().codeExists("R"), jasperPrint);
            rvgrid.setTitle("Print Multiple Bills: www.printsuite.example");
            rvgrid.setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }

    }

    // shows the report in the viewer, or exports it to a PDF file and opens it
    private void showPrint(JasperPrint jasperPrint) {

        // A null print, from an empty batch or from renderers that returned nothing, leads to
        // nothing being shown.
        if (jasperPrint != null) {

            if (context.session.isPreviewEnabled()) {
                ReportViewer rvgrid = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jasperPrint, currentItem);
                rvgrid.setTitle("MultiplePrint");
                rvgrid.setVisible(true);
            } else {
                // Output goes to a prints folder under the netbeans.user system property, created
                // on first use.
                String prntPathFile = System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints";
                File report = new File(prntPathFile);
                if (!report.exists()) {
                    report.mkdir();
                }
                File reportfile;
                try {
                    // The file is overwritten on each export.
                    reportfile = new File(report.getAbsolutePath(), "\\MultipleSalePrint" + ".pdf");
                    // The stream is closed in finally even when export throws, and before the file
                    // is opened.
                    OutputStream ostream = new FileOutputStream(reportfile);
                    try {
                        JasperExportManager.exportReportToPdfStream(jasperPrint, ostream);
                    } finally {
                        ostream.close();
                    }
                    // Opens the PDF through the Windows cmd start command, which uses the program
                    // associated with the file type.
                    Runtime.getRuntime().exec("cmd /C start \"" + "MultipleSalePrint.pdf" + "\" \"" + reportfile.getAbsolutePath() + "\"");

                } catch (Exception je) {
                    je.printStackTrace();
                    MessageDialogs.showError(null, je.getMessage());
                }

            }
        }
    }

    /**
     * Converts each message to a request, keeps its message key, and prints all of them as one
     * batch through printBills.
     */
    public final void printSelectedMessages(Vector<SaleBillMessage> messages) {

        Vector bills = new Vector();

        for (SaleBillMessage msg : messages) {

            InvoiceRequest ir = RequestFactory.createRequest(msg);
            ir.setMsg_key(msg.getMsg_key());
            bills.add(ir);

        }

        printBills(bills);
    }

    /**
     * Sets the flag that lets printBills print print-type 269 bills directly instead of forwarding
     * them; printBills clears it again after a run.
     */
    public final void markIpdSale(boolean ipdSale) {
        this.ipdSale = true;
    }
}
