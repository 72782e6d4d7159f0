/*
 * Prints a sale or return invoice from an InvoiceRequest as a Jasper report. printInvoice picks
 * the document options from the session's orders and passes them to print. print builds the
 * report, then either shows it in a viewer or writes it as a PDF and opens that file. The request
 * stored by the constructor is the result of ClientUtils.cloneObject, and print changes its items
 * for returns. Session state and code lookups come from the ReportFacade singleton.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.InvoicePrintParamsBuilder;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.RequestFactory;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceItem;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.DocumentOptions;
import com.as.report.ReportViewer;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public final class InvoicePrinter2 {

    /**
     * Set only through setCopy, and passed to the builder's setCompactMode before each report is
     * built.
     */
    private boolean copyMode = false;
    /**
     * Taken from the request argument, not from the stored request; printInvoice only checks it
     * for null.
     */
    private Vector items;
    private final InvoiceRequest invoiceRequest;
    // References
    private final ReportFacade appContext = ReportFacade.getInstance();

    public InvoicePrinter2(final InvoiceRequest request) {
        items = request.getItems();
        invoiceRequest = ClientUtils.cloneObject(request);
    }

    /**
     * Scans the session's orders for format code "H". Because the loop keeps overwriting, the last
     * match wins. A fresh DocumentOptions is used if items is null, the orders are null or empty,
     * or nothing matches.
     */
    public final void printInvoice() {
        DocumentOptions printOptions = new DocumentOptions();
        if (items != null && (appContext.session.getOrders() != null)) {
            if (appContext.session.getOrders().size() > 0) {
                for (int i = 0; i < appContext.session.getOrders().size(); i++) {
                    final DocumentOptions options = appContext.session.getOrders().elementAt(i);
                    if (options.getFormatCode().equals("H")) {
                        printOptions = options;
                    }
                }
            }
        }
        print(printOptions);
    }

    public final void print(final DocumentOptions printOptions) {
        // For returns, each item's quantity, free quantity, amount and pieces become absolute
        // values, so quantity -5 prints as 5. The bill number is set to the return number on every
        // pass, with the same result each time.
        if (invoiceRequest.isReturn()) {
            for (int i = 0; i < invoiceRequest.getItems().size(); i++) {
                final InvoiceItem item = (InvoiceItem) invoiceRequest.getItems().elementAt(i);
                item.setQuantity(item.getQuantity().abs());
                item.setFreeQuantity(item.getFreeQuantity().abs());
                item.setAmount(item.getAmount().abs());
                item.setPieces(ValueFormatter.parseDecimal(item.getPieces().toString()).abs().intValue());
                invoiceRequest.setBillNo(invoiceRequest.getReturnNo());
            }
        }
        final InvoicePrintParamsBuilder invoice;

        // Template 49 titles the report with the return number; concatenation turns a null into
        // "null". Templates 31 and 77 use the return number, or "" when it is null, for returns.
        // All other cases use the invoice number, with a non-blank suffix added in brackets, e.g.
        // "1024 [A]".
        if (printOptions.getTemplateId() == 49) {
            invoice = new InvoicePrintParamsBuilder(invoiceRequest.getReturnNo() + "");

        } else if (printOptions.getTemplateId() == 31 || printOptions.getTemplateId() == 77) {
            if (invoiceRequest.isReturn()) {
                invoice = new InvoicePrintParamsBuilder(invoiceRequest.getReturnNo() != null ? invoiceRequest.getReturnNo() : "");
            } else {
                // Here isReturn() is already false, so both inner conditions resolve to the
                // invoice number.
                invoice = new InvoicePrintParamsBuilder(invoiceRequest.getSuffix() != null && !invoiceRequest.getSuffix().trim().equals("") ? (invoiceRequest.isReturn()
                        ? invoiceRequest.getReturnTitle()
                        : invoiceRequest.getInvoiceNo()) + " ["
                        + invoiceRequest.getSuffix() + "]" : invoiceRequest
                        .isReturn() ? invoiceRequest.getReturnTitle() : invoiceRequest
                        .getInvoiceNo() + "");
            }
        } else {
            invoice = new InvoicePrintParamsBuilder(invoiceRequest.getSuffix() != null && !invoiceRequest.getSuffix().trim().equals("") ? (invoiceRequest.isReturn()
                    ? invoiceRequest.getReturnTitle()
                    : invoiceRequest.getInvoiceNo()) + " ["
                    + invoiceRequest.getSuffix() + "]" : invoiceRequest
                    .isReturn() ? invoiceRequest.getReturnTitle() : invoiceRequest
                    .getInvoiceNo() + "");
        }

        // Must be set before buildReport for compact mode to affect the built report.
        invoice.setCompactMode(copyMode);
        final JasperPrint printer = invoice.buildReport(RequestFactory.toInvoice(invoiceRequest), printOptions);

        // Preview mode shows the report in a viewer titled with the invoice number. Otherwise the
        // report is exported as a PDF.
        if (appContext.session.isPreviewMode()) {
            final ReportViewer viewer = new ReportViewer(appContext.accountExists("V"), appContext.codeExists("V"), printer);

            viewer.setTitle("Sale Invoice # " + invoiceRequest.getInvoiceNo());
            viewer.setVisible(true);
        } else {
            // PDFs go to a "prints" folder under the netbeans.user system property. mkdir creates
            // only that last folder, not any missing parents.
            final File folder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
            if (!folder.exists()) {
                folder.mkdir();
            }
            try {
                // The invoice number is passed through toFileNamePart, so invoice "12/3" becomes
                // "Sale_12_3.pdf".
                final File file = new File(folder.getAbsolutePath(), "\\Sale_" + toFileNamePart(invoiceRequest.getInvoiceNo()) + ".pdf");
                final OutputStream output = new FileOutputStream(file);
                try {
                    JasperExportManager.exportReportToPdfStream(printer, output);
                } finally {
                    // Closing in finally releases the file even when the export throws.
                    output.close();
                }
                // The PDF is opened in the system's default application. An IOException or
                // JRException is printed and its message is shown in a dialog.
                Desktop.getDesktop().open(file);
            } catch (IOException | JRException ex) {
                ex.printStackTrace();
                MessageDialogs.showMessage(null, ex.getMessage());
            }
        }
    }

    /**
     * Enables compact mode for every later print call on this instance.
     */
    public final void setCopy(final boolean print) {
        this.copyMode = true;
    }

    /**
     * Replaces backslash, slash, colon, asterisk, question mark, double quote, angle brackets,
     * pipe and control characters 0x00 to 0x1F with underscores. String.valueOf turns a null into
     * "null".
     */
    private static String toFileNamePart(final Object value) {
        return String.valueOf(value).replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", "_");
    }
}
