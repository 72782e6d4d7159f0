package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.ItemColumn;
import com.as.common.TaxLine;
import com.as.common.TaxRate2;
import com.as.common.messages.AdvanceData;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public class InvoicePrintParamsBuilder {

    private Vector lineItems;
    private Hashtable<Long, Adjustment> adjustmentsById = null;
    ValueFormatter calculator;
    private ClientDataCache context = null;
    private Invoice invoice = null;
    private Vector advances = null;
    private boolean directPrint = false;
    private boolean compactMode = false;
    private long rangeStart;
    private long rangeEnd;
    private int rowIndex = 0;
    private int pageIndex = 0;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal totalTax = BigDecimal.ZERO;
    private String amountInWords = null;
    private BigDecimal grossAmount = null;
    private BigDecimal advanceSum = null;
    private BigDecimal subtotal = null;
    private BigDecimal taxAmount = null;
    private BigDecimal netAmount = null;
    private BigDecimal rateFactor = BigDecimal.ONE;
    private BigDecimal unitFactor = BigDecimal.ONE;
    private Hashtable<String, ItemColumn> columnsByName = null;
    private boolean advanceMode = false;
    private TaxRate2 config;
    private StringBuffer bodyText;
    private StringBuffer amountHtml;
    private StringBuffer advanceNote;
    private int copyCount;
    private int pageHeight;
    private int printMode = 0;
    private DocumentOptions formatConfig;
    private String flexFormat = null;
    private String invoiceNo;
    private StringBuffer headerBuffer;
    private StringBuffer detailBuffer;
    private StringBuffer footerBuffer;
    private StringBuffer taxBuffer;
    private StringBuffer summaryBuffer;
    private StringBuffer termsBuffer;
    private StringBuffer remarksBuffer;
    private StringBuffer addressBuffer;
    private StringBuffer bankBuffer;
    private StringBuffer signatureBuffer;
    private StringBuffer noteBuffer;
    private StringBuffer extraBuffer;

    private void resetAmounts() {
        totalAmount = BigDecimal.ZERO;
        totalTax = BigDecimal.ZERO;
        amountInWords = "";
        grossAmount = null;
        advanceSum = null;
        subtotal = null;
        taxAmount = null;
        netAmount = null;
    }

    public InvoicePrintParamsBuilder(Invoice invoice) {
        context = ClientDataCache.getInstance();
        calculator = context.getMenuState();
        this.invoice = invoice;
        invoiceNo = null;
    }

    public InvoicePrintParamsBuilder(String invoiceNo) {
        context = ClientDataCache.getInstance();
        calculator = context.getMenuState();
        this.invoiceNo = invoiceNo;
    }

    /**
     * Extra pages are printed when the global setting enables them or when the options carry an
     * annexure, attachment or appendix.
     */
    private boolean hasExtraSections(DocumentOptions options) {
        return context.getSettings().isExtraPagesEnabled()
                || options.getAnnexure() != null
                || options.getAttachment() != null
                || options.getAppendix() != null;
    }

    public InvoicePrintParamsBuilder(AdvanceData advanceData) {
        context = ClientDataCache.getInstance();
        calculator = context.getMenuState();
        invoice = advanceData.getInvoice();
        advances = advanceData.getAdvances();
        grossAmount = AdcNumberFormatter.getDefault().setAmount(advanceData.getGrossAmount());
        advanceSum = BigDecimal.ZERO;
        // The doc type id is boxed as a Long to match the cache keys; the options entry for it is
        // expected to exist.
        DocumentOptions options = (DocumentOptions) context.getOrdersById().get(Long.valueOf(invoice.getDocTypeId()));
        // For these four format types the subtotal starts at zero instead of taking the advance
        // data's subtotal.
        if (options.getFormatType() == 1078 || options.getFormatType() == 237 || options.getFormatType() == 259
                || options.getFormatType() == 227) {
            subtotal = BigDecimal.ZERO;
        } else {
            subtotal = AdcNumberFormatter.getDefault().setAmount(advanceData.getSubtotal());
        }
        advanceMode = true;
        if (advanceData.getAdvanceLines() != null) {
            advanceNote = new StringBuffer();
            advanceNote.append("<html>");
            advanceNote.append("<b><U>" + "Advance amount includes following" + "<U></b>").append("<br>");
            TaxLine line;
            // The running advance sum is updated in the loop's step clause, after the body has
            // appended the line, so each advance line is added exactly once and lines are summed
            // as positive amounts.
            for (Iterator iterator = advanceData.getAdvanceLines().iterator(); iterator.hasNext(); advanceSum = advanceSum.add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()))) {
                line = (TaxLine) iterator.next();
                advanceNote.append("<i>");
                advanceNote.append(line.getVoucherNo()).append("   ");
                // The ledger id must be present in the sections cache; a missing entry gives null
                // here and the name lookup fails.
                advanceNote.append("   ").append(((LedgerAccount) context.getSectionsById().get(Long.valueOf(line.getLedgerId()))).getName()).append("   ");
                advanceNote.append("   ").append(calculator.formatDate(line.getDate())).append("   ");
                advanceNote.append("   ").append(line.getNarration() != null ? line.getNarration() : "")
                        .append(line.getChequeNo() == null ? "" : " (Ch. No.-" + line.getChequeNo() + ")").append("   ");
                advanceNote.append("   ").append(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                advanceNote.append("</i>");
            }

            advanceNote.append("</html>");
            // Advances reduce the payable amount
            advanceSum = advanceSum.negate();
        }
        invoiceNo = null;
    }

    public final void printDocument() {
        // The guard is reset before the lock check, so a lock is only honoured if this invoice
        // sets it again after the reset.
        PrintGuard.reset();
        if (PrintGuard.isLocked(invoice)) {
            return;
        }
        DocumentOptions options = (DocumentOptions) context.getOrdersById().get(invoice.getDocTypeId());
        // A number given to the constructor is kept; otherwise it is derived from doc type and
        // serial, and a bill number, when present, replaces it with the party prefix plus bill
        // number, trimmed so an empty prefix leaves no leading space.
        if (invoiceNo == null) {
            invoiceNo = ValueFormatter.formatCodeAndValue(invoice.getDocTypeId(), invoice.getSerialNo());
            if (invoice.getBillNo() != null) {
                invoiceNo = (context.getPartyPrefix(invoice.getDocTypeId()) + " " + invoice.getBillNo())
                        .trim();
            }
        }
        JasperPrint jasperprint = buildReport(invoice, options);
        if (jasperprint == null) {
            return;
        }
        // Formats 64 and 151 get grouped pages, printed in format 65, put in front
        if (options.getFormatType() == 64 || options.getFormatType() == 151) {
            DocumentOptions groupOptions = (DocumentOptions) ClientUtils.cloneEntry(options);
            Invoice groupInvoice = (Invoice) ClientUtils.cloneEntry(invoice);
            groupOptions.setFormatType(65);
            Enumeration enumeration = groupByCategory(groupInvoice, options).elements();
            while (enumeration.hasMoreElements()) {
                // The cloned invoice is reused for every group, so its item list is replaced with
                // a fresh vector before each group's items are added; without this, groups would
                // accumulate items from earlier ones.
                groupInvoice.setItems(new Vector());
                groupInvoice.getItems().addAll((Collection) enumeration.nextElement());
                JasperPrint jasperprint1 = buildReport(groupInvoice, groupOptions);
                if (jasperprint1 != null) {
                    for (Iterator iterator = jasperprint1.getPages().iterator(); iterator.hasNext();) {
                        JRPrintPage jrprintpage = (JRPrintPage) iterator.next();
                        // Pages are inserted at index 0 one by one, so each group's pages land in
                        // front of everything before them; the last group's pages end up first and
                        // a group's own pages come out in reverse order.
                        jasperprint.addPage(0, jrprintpage);
                    }

                }
            }
        }
        // Extra sections are appended after the main and grouped pages, using the original options
        // and invoice.
        if (hasExtraSections(options)) {
            JasperPrint jasperprint2 = (new SalePrinter(invoice)).generateReport(invoice, options);
            if (jasperprint2 != null) {
                for (Iterator iterator1 = jasperprint2.getPages().iterator(); iterator1.hasNext();) {
                    JRPrintPage jrprintpage1 = (JRPrintPage) iterator1.next();
                    jasperprint.addPage(jrprintpage1);
                }

            }
        }
        // Documents without a bill number are always handed to showOrExport and never reach the
        // viewer or PDF paths below.
        if (invoice.getBillNo() == null) {
            showOrExport(jasperprint);
            return;
        }
        InvoicePrintParamsBuilder purchaseprintparams;
        // Both branches use this same instance; only printMode differs, set to 1 when print mode
        // is enabled and compact mode is off.
        if (compactMode || !context.getSettings().isPrintModeEnabled()) {
            purchaseprintparams = this;
        } else {
            purchaseprintparams = this;
            printMode = 1;
        }
        if (directPrint) {
            new ReportViewer(jasperprint, true);
        } else if (context.isPrintDefault()) {
            String title;
            if (invoice.getReturnType() != null && invoice.getReturnType().equals("P")) {
                title = "Purchase Return";
            } else if (invoice.getReturnType() != null
                    && (invoice.getReturnType().equals("SR") || invoice.getReturnType().equals("1"))) {
                title = "Sale Return";
            } else {
                title = "Purchase Invoice # " + invoice.getBillNo();
            }
            ReportViewer viewer = new ReportViewer(context.canView("V"), context.canEdit("V"), jasperprint);
            viewer.setTitle(title);
            viewer.setVisible(true);
        } else {
            File file;
            // PDFs go into a prints folder under the netbeans.user directory, which is created if
            // it is missing.
            if (!(file = new File(System.getProperty("netbeans.user")
                    + System.getProperty("file.separator") + "prints")).exists()) {
                file.mkdir();
            }
            try {
                // Any failure while writing or opening the PDF is reported to the user as a file
                // already opened.
                File file1 = new File(file.getAbsolutePath(), "\\Purchase"
                        + purchaseprintparams.invoiceNo + ".pdf");
                OutputStream outputstream;
                JasperExportManager.exportReportToPdfStream(
                        jasperprint,
                        outputstream = new FileOutputStream(file1));
                outputstream.close();
                Desktop.getDesktop().open(file1.getAbsoluteFile());
            } catch (Exception exception) {
                exception.printStackTrace();
                MessageDialogs.showError(null, "File already opened");
            }
        }
    }

    public final void printCopy(boolean flag) {
        // The options entry is cloned so the format type change to 6 for extra sections does not
        // alter the cached entry.
        DocumentOptions options = (DocumentOptions) ((DocumentOptions) context.getOrdersById().get(
                invoice.getDocTypeId())).clone();
        int formatType = options.getFormatType();
        int subFormat = options.getSubFormat();
        if (invoiceNo == null) {
            invoiceNo = ValueFormatter.formatCodeAndValue(invoice.getDocTypeId(), invoice.getSerialNo());
        }
        // The main report is filled without grouped pages; only extra sections are appended to it.
        JasperPrint jasperprint = fillReport(
                options,
                buildReportParams(options, null, 0, 0, true), false);
        if (hasExtraSections(options)) {
            options.setFormatType(6);
            SalePrinter order2print = new SalePrinter(invoice);
            JasperPrint jasperprint1 = null;
            if ((jasperprint1 = order2print.generateReport(invoice, options)) != null) {
                for (Iterator iterator2 = jasperprint1.getPages().iterator(); iterator2.hasNext();) {
                    JRPrintPage jrprintpage = (JRPrintPage) iterator2.next();
                    jasperprint.addPage(jrprintpage);
                }

            }
        }
        showOrExport(jasperprint);
        // Format type and sub-format are restored only on the clone, after printing has finished.
        options.setFormatType(formatType);
        options.setSubFormat(subFormat);
    }

    public final void previewConfigFormat(Invoice document, DocumentOptions formatConfig) {
        ReportViewer viewer = new ReportViewer(context.canView("V"), context.canEdit("V"),
                buildReport(document, formatConfig), this.formatConfig);
        viewer.setTitle("Config Format");
        viewer.setVisible(true);
    }

    public final JasperPrint buildPrintDocument(Invoice invoice, DocumentOptions formatConfig) {
        // Totals are cleared because one builder can be reused for several invoices, and leftover
        // amounts would carry over into the next report.
        resetAmounts();
        this.invoice = invoice;
        this.formatConfig = formatConfig;
        // The invoice number is always rebuilt from doc type and serial here, overwriting any
        // bill-based or constructor-given number.
        invoiceNo = ValueFormatter.formatCodeAndValue(this.invoice.getDocTypeId(), this.invoice.getSerialNo());
        JasperPrint jasperprint = fillReport(
                formatConfig,
                buildReportParams(formatConfig, null, 0, 0, true), false);
        return jasperprint;
    }

    public final JasperPrint buildPrintDocumentAlt(Invoice invoice, DocumentOptions formatConfig) {
        resetAmounts();
        this.invoice = invoice;
        this.formatConfig = formatConfig;
        invoiceNo = ValueFormatter.formatCodeAndValue(this.invoice.getDocTypeId(), this.invoice.getSerialNo());
        // This differs from buildPrintDocument only in passing true as fillReport's last argument.
        JasperPrint jasperprint = fillReport(
                formatConfig,
                buildReportParams(formatConfig, null, 0, 0, true), true);
        return jasperprint;
    }

}
