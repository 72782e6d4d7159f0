/*
 * Turns one invoice, or an invoice with its advance payments, into a filled JasperReports print,
 * then shows it in a ReportViewer or writes it as a PDF under the user's prints folder and opens
 * it. Every print goes through one of two buildReport overloads. A format-specific row builder,
 * such as buildRows or one of the groupBy methods, refills the shared items and groupedLines
 * fields. buildLines then pads those rows to whole pages and records the page counts in pageHeight
 * and copyCount, and buildReportParams gathers company, party, heading, tax and total values into
 * the map that fills the report. Running totals such as grandTotal, netTotal and balance, the tax
 * cache itemCache and the HTML column buffers are instance fields: the row builders write them and
 * the parameter and breakup methods read them, so rows must be built before parameters. invoiceNo
 * is derived from the invoice when it is null and cleared after a successful public buildReport,
 * so one builder can go on to the next document.
 */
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
import com.as.common.SaleItem;
import com.as.common.messages.InvoiceDocument;
import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;
import net.sf.jasperreports.engine.JasperFillManager;
import com.as.common.messages.Item;
import com.as.common.MealPlan;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Employee;
import com.as.common.messages.Notice;
import com.as.common.messages.Shelf;
import com.as.common.utils.StringUtils;
import com.as.common.utils.AppHelper;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.as.common.Currency;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.utils.SettingsStore;
import com.as.report.ReportLoader;
import java.util.Comparator;
import net.sf.jasperreports.engine.JasperReport;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.TaxRule;
import com.as.common.StockEntry;
import com.as.common.messages.TaxComponent;
import java.util.logging.Level;
import java.util.logging.Logger;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import com.as.common.messages.Fee;
import com.as.common.messages.PriceScheme;
import java.text.ParseException;
import java.util.Set;
import com.as.common.AdjustmentItem;
import com.as.common.TaxDefinition;
import java.util.ArrayList;

/**
 * One builder serves one print job at a time. The constructors only capture the ClientDataCache
 * singleton, its menu-state ValueFormatter and the document, and every later step reads and
 * rewrites instance fields, so overlapping prints on one instance would mix their state. The
 * public methods choose between preview, PDF export and direct viewing; the private methods build
 * rows and parameters.
 */
public class InvoicePrintParamsBuilder {

    private Vector lineItems;
    private Hashtable<Long, Adjustment> adjustmentsById = null;
    /**
     * Formatter taken from the cache's menu state. The row builders use it to round quantities and
     * rates to a currency's decimal places, to build item and tax label text and to format dates.
     */
    ValueFormatter calculator;
    /**
     * Cache of company settings, ledgers, items, groups and tax details. Most lookups below expect
     * the id to be present, so a missing entry shows up as an exception inside the surrounding try
     * block.
     */
    private ClientDataCache context = null;
    /**
     * Document being printed. buildReport and buildPrintDocument overwrite it with their argument,
     * so after such a call the builder prints that invoice.
     */
    private Invoice invoice = null;
    /**
     * Filled only by the AdvanceData constructor. The public buildReport turns the lines of each
     * InvoiceDocument in it into negative rows and subtracts them from the invoice totals.
     */
    private Vector advances = null;
    /**
     * When true, printDocument and showOrExport skip both the titled preview and the PDF export
     * and open a ReportViewer straight from the filled print.
     */
    private boolean directPrint = false;
    /**
     * When true, buildReport leaves printMode alone for GST-only companies, and buildReportParams
     * does not write the Duplicate heading even when the profile asks for duplicate copies.
     */
    private boolean compactMode = false;
    private long rangeStart;
    private long rangeEnd;
    private int rowIndex = 0;
    private int pageIndex = 0;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal totalTax = BigDecimal.ZERO;
    private String amountInWords = null;
    /**
     * Gross amount from the advance data, formatted once in the constructor. It seeds grandTotal
     * and goes to the report as m_advance; it is null for the other constructors and after
     * resetAmounts.
     */
    private BigDecimal grossAmount = null;
    /**
     * Sum of the advance lines, stored negated so that adding it to a total lowers the payable
     * amount; it goes out as c_advance. It stays zero when the advance data has no lines.
     */
    private BigDecimal advanceSum = null;
    /**
     * Advance-data subtotal, forced to zero for format types 1078, 237, 259 and 227. It is added
     * into grandTotal and passed to the report as the adjustments parameter.
     */
    private BigDecimal subtotal = null;
    private BigDecimal taxAmount = null;
    private BigDecimal netAmount = null;
    /**
     * Divisor for printed amounts. It starts at one, and buildRows sets it to the invoice exchange
     * rate for the export type codes when that rate is positive. Amounts are then divided by it to
     * three places with HALF_UP, e.g. 8000 at a factor of 80 prints as 100.000. Nothing resets it
     * to one, so the factor from an export print stays for later prints on the same builder.
     */
    private BigDecimal rateFactor = BigDecimal.ONE;
    private BigDecimal unitFactor = BigDecimal.ONE;
    private Hashtable<String, ItemColumn> columnsByName = null;
    /**
     * Set only by the AdvanceData constructor. While it is true, buildReportParams sends
     * advanceNote's text as the advance parameter; otherwise that parameter is an empty string.
     */
    private boolean advanceMode = false;
    /**
     * Tax detail matched by the last buildRows line of an invoice of type 7 or 12.
     * buildDiscountHtml prints nothing while it is null, and each row builder clears it when it
     * starts.
     */
    private TaxRate2 config;
    /**
     * Label column and amount column written by buildDiscountHtml; buildReportParams passes them
     * as exc1 and exc2 for ledger types 7 and 12.
     */
    private StringBuffer bodyText;
    private StringBuffer amountHtml;
    /**
     * HTML list of the advance lines, each with voucher number, ledger name, date, narration,
     * cheque number and amount; built by the AdvanceData constructor.
     */
    private StringBuffer advanceNote;
    /**
     * Despite its name, buildLines stores here the number of rows on the last, partly filled page
     * (row count modulo rows per page). It then counts it up to the page size while it appends
     * blank rows.
     */
    private int copyCount;
    /**
     * Page count worked out by buildLines: the row count divided by rows per page, plus one for a
     * partial page. buildReport passes it to buildReportParams, which sends it as totalPages.
     */
    private int pageHeight;
    /**
     * At zero, buildReport fills extra copies and appends their pages. printDocument and
     * buildReport set it to 1 under company settings, after which only one copy is filled; nothing
     * in this class sets it back to zero.
     */
    private int printMode = 0;
    /**
     * Options of the last report built. showOrExport reads its output type when printing directly
     * and passes it to the ReportViewer.
     */
    private DocumentOptions formatConfig;
    /**
     * Per-group quantity and amount summary in HTML, built for report types 90 and 109. It is sent
     * as FlexibleFormat only when the options ask for a printed summary.
     */
    private String flexFormat = null;
    /**
     * Printable document number. The print paths derive it from the invoice when it is null, and
     * the public buildReport sets it back to null after a successful fill, so the next document
     * gets its own number.
     */
    private String invoiceNo;
    /**
     * headerBuffer, detailBuffer and footerBuffer are filled by buildTaxSummary and read by
     * buildReportParams as igst_Summary, Qty and igst_tax. They keep their last contents until
     * buildTaxSummary runs again.
     */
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

    /**
     * Clears the advance and total fields before a different invoice is printed with the same
     * builder. The advance fields become null rather than zero; later code passes them through
     * ValueFormatter.nonNullAmount before adding them.
     */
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

    /**
     * invoiceNo starts null, so the first print derives the number from the invoice's document
     * type and number.
     */
    public InvoicePrintParamsBuilder(Invoice invoice) {
        context = ClientDataCache.getInstance();
        calculator = context.getMenuState();
        this.invoice = invoice;
        invoiceNo = null;
    }

    /**
     * Starts from a ready-made number, which the print paths use as it is instead of deriving one.
     * The invoice stays null, so printDocument and printCopy, which read this.invoice, need a
     * method that takes an Invoice to run first.
     */
    public InvoicePrintParamsBuilder(String invoiceNo) {
        context = ClientDataCache.getInstance();
        calculator = context.getMenuState();
        this.invoiceNo = invoiceNo;
    }

    /**
     * Pages from SalePrinter are appended when this returns true: the company enables extra pages,
     * or the options carry an annexure, an attachment or an appendix.
     */
    private boolean hasExtraSections(DocumentOptions options) {
        return context.getCompanyInfo().getSettings().isExtraPagesEnabled()
                || options.getAnnexure() != null
                || options.getAttachment() != null
                || options.getAppendix() != null;
    }

    /**
     * Prints an invoice together with its advances. The amounts set here stay in fields and reach
     * the report through grandTotal and the m_advance, c_advance, adjustments and advance
     * parameters.
     */
    public InvoicePrintParamsBuilder(AdvanceData advanceData) {
        context = ClientDataCache.getInstance();
        calculator = context.getMenuState();
        invoice = advanceData.getInvoice();
        advances = advanceData.getAdvances();
        grossAmount = AdcNumberFormatter.getDefault().setAmount(advanceData.getGrossAmount());
        advanceSum = BigDecimal.ZERO;
        // Options are looked up by the invoice's document type. A type missing from the cache
        // makes the format check below throw.
        DocumentOptions options = context.getOrdersById().get(Long.valueOf(invoice.getDocTypeId()));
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
            // The loop's update clause adds each line's amount after the body has written the
            // line, so every line is both listed and summed. Lines of 500 and 300 give 800, which
            // the negation below turns into -800.
            for (Iterator iterator = advanceData.getAdvanceLines().iterator(); iterator.hasNext(); advanceSum = advanceSum.add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()))) {
                line = (TaxLine) iterator.next();
                advanceNote.append("<i>");
                advanceNote.append(line.getVoucherNo()).append("   ");
                // The ledger name comes from the cache by the line's ledger id, so the ledger of
                // every advance line must be cached.
                advanceNote.append("   ").append(context.getLedgerAccountsById().get(Long.valueOf(line.getLedgerId())).getName()).append("   ");
                advanceNote.append("   ").append(calculator.formatDate(line.getDate())).append("   ");
                // The narration is left out when null, and the cheque number is added in
                // parentheses only when there is one, e.g. (Ch. No.-1234).
                advanceNote.append("   ").append(line.getNarration() != null ? line.getNarration() : "")
                        .append(line.getChequeNo() == null ? "" : " (Ch. No.-" + line.getChequeNo() + ")").append("   ");
                advanceNote.append("   ").append(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                advanceNote.append("</i>");
            }

            advanceNote.append("</html>");
            // Advances reduce the payable amount
            advanceSum = advanceSum.negate();
        }
        // Cleared so that printDocument derives the number from the invoice.
        invoiceNo = null;
    }

    /**
     * Main print entry. It builds the invoice report, adds category-group pages for formats 64 and
     * 151 and any extra SalePrinter pages, then previews or exports the result. A document without
     * a bill number goes through showOrExport; one with a bill number takes the purchase-titled
     * path below.
     */
    public final void printDocument() {
        // The guard is reset first and then asked about this invoice; a locked invoice prints
        // nothing.
        PrintGuard.reset();
        if (PrintGuard.isLocked(invoice)) {
            return;
        }
        DocumentOptions options = context.getOrdersById().get(invoice.getDocTypeId());
        // A number set by the constructor or by an earlier step is kept. Otherwise it is the
        // formatted document type and serial, replaced by the party prefix and bill number when a
        // bill number exists: prefix PUR and bill 45 give PUR 45, and trim drops the space when
        // the prefix is blank.
        if (invoiceNo == null) {
            invoiceNo = ValueFormatter.formatCodeAndValue(invoice.getDocTypeId(), invoice.getSerialNo());
            if (invoice.getBillNo() != null) {
                invoiceNo = (context.getPartyPrefix(invoice.getDocTypeId()) + " " + invoice.getBillNo())
                        .trim();
            }
        }
        // buildReport clears invoiceNo before it returns. On failure it returns null after showing
        // its own error dialog, so nothing more is shown here.
        JasperPrint jasperprint = buildReport(invoice, options);
        if (jasperprint == null) {
            return;
        }
        // Formats 64 and 151 get grouped pages, printed in format 65, put in front
        if (options.getFormatType() == 64 || options.getFormatType() == 151) {
            // The clones keep the format change and the swapped item lists off the cached options
            // and the real invoice.
            DocumentOptions groupOptions = (DocumentOptions) ClientUtils.cloneEntry(options);
            Invoice groupInvoice = (Invoice) ClientUtils.cloneEntry(invoice);
            groupOptions.setFormatType(65);
            // One report per item group name, each filled in format 65 with only that group's
            // lines.
            Enumeration enumeration = groupByCategory(groupInvoice, options).elements();
            while (enumeration.hasMoreElements()) {
                groupInvoice.setItems(new Vector());
                groupInvoice.getItems().addAll((Collection) enumeration.nextElement());
                JasperPrint jasperprint1 = buildReport(groupInvoice, groupOptions);
                if (jasperprint1 != null) {
                    for (Iterator iterator = jasperprint1.getPages().iterator(); iterator.hasNext();) {
                        JRPrintPage jrprintpage = (JRPrintPage) iterator.next();
                        // Every page is inserted at index zero, so these pages go before the main
                        // invoice, and the page inserted last ends up first.
                        jasperprint.addPage(0, jrprintpage);
                    }

                }
            }
        }
        // Extra sections are appended after all other pages.
        if (hasExtraSections(options)) {
            JasperPrint jasperprint2 = (new SalePrinter(invoice)).generateReport(invoice, options);
            if (jasperprint2 != null) {
                for (Iterator iterator1 = jasperprint2.getPages().iterator(); iterator1.hasNext();) {
                    JRPrintPage jrprintpage1 = (JRPrintPage) iterator1.next();
                    jasperprint.addPage(jrprintpage1);
                }

            }
        }
        // Invoices without a bill number stop here after showOrExport; the rest applies only to
        // bill-numbered documents.
        if (invoice.getBillNo() == null) {
            showOrExport(jasperprint);
            return;
        }
        InvoicePrintParamsBuilder purchaseprintparams;
        // Both branches use this builder. The only difference is that printMode becomes 1, which
        // affects only later fills on this builder, because this print has already been built.
        if (compactMode || !context.getCompanyInfo().getSettings().isPrintModeEnabled()) {
            purchaseprintparams = this;
        } else {
            purchaseprintparams = this;
            printMode = 1;
        }
        if (directPrint) {
            new ReportViewer(jasperprint, true);
        } else if (context.isPrintDefault()) {
            // The title follows the return type: P is a purchase return, SR or 1 is a sale return,
            // and anything else shows the purchase invoice with its bill number.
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
            // PDFs go to a prints folder under the netbeans.user system property. mkdir creates
            // only that last folder, so its parent must already exist.
            if (!(file = new File(System.getProperty("netbeans.user")
                    + System.getProperty("file.separator") + "prints")).exists()) {
                file.mkdir();
            }
            try {
                // Any failure while writing or opening the PDF is reported to the user with its
                // own message.
                File file1 = new File(file.getAbsolutePath(), "\\Purchase"
                        + purchaseprintparams.invoiceNo + ".pdf");
                OutputStream outputstream;
                outputstream = new FileOutputStream(file1);
                // The stream is closed in finally, so the file is released even when the export
                // throws.
                try {
                    JasperExportManager.exportReportToPdfStream(jasperprint, outputstream);
                } finally {
                    outputstream.close();
                }
                // Desktop.open hands the finished PDF to the system's default application for the
                // file type.
                Desktop.getDesktop().open(file1.getAbsoluteFile());
            } catch (Exception exception) {
                // Exceptions print a stack trace and show their own message in an error dialog;
                // nothing is rethrown.
                exception.printStackTrace();
                MessageDialogs.showError(null, exception.getMessage());
            }
        }
    }

    public final void printCopy(boolean flag) {
        // The cached options are cloned, so setting the format type to 6 below changes only the
        // clone. The saved format and sub format are written back to that same clone at the end.
        DocumentOptions options = (DocumentOptions) context.getOrdersById().get(
                invoice.getDocTypeId()).clone();
        int formatType = options.getFormatType();
        int subFormat = options.getSubFormat();
        if (invoiceNo == null) {
            invoiceNo = ValueFormatter.formatCodeAndValue(invoice.getDocTypeId(), invoice.getSerialNo());
        }
        // isChallan false selects the invoice-format path, which rebuilds its own parameters with
        // page counts once the rows exist.
        JasperPrint jasperprint = buildReport(
                options,
                buildReportParams(options, null, 0, 0, true), false);
        // When extra sections apply, SalePrinter pages in format 6 are appended after the invoice
        // pages.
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
        options.setFormatType(formatType);
        options.setSubFormat(subFormat);
    }

    /**
     * Java evaluates the viewer's arguments left to right, so buildReport runs first and sets
     * this.formatConfig to formatConfig before the last argument reads it.
     */
    public final void previewConfigFormat(Invoice document, DocumentOptions formatConfig) {
        ReportViewer viewer = new ReportViewer(context.canView("V"), context.canEdit("V"),
                buildReport(document, formatConfig), this.formatConfig);
        viewer.setTitle("Config Format");
        viewer.setVisible(true);
    }

    /**
     * Returns the invoice print without showing it. resetAmounts drops any advance values so they
     * do not leak into this invoice, and the number always comes from document type and serial,
     * never from a bill number.
     */
    public final JasperPrint buildPrintDocument(Invoice invoice, DocumentOptions formatConfig) {
        resetAmounts();
        this.invoice = invoice;
        this.formatConfig = formatConfig;
        invoiceNo = ValueFormatter.formatCodeAndValue(this.invoice.getDocTypeId(), this.invoice.getSerialNo());
        JasperPrint jasperprint = buildReport(
                formatConfig,
                buildReportParams(formatConfig, null, 0, 0, true), false);
        return jasperprint;
    }

    /**
     * Same as buildPrintDocument, but fills the challan format of the options; the result is null
     * when the options have no challan format.
     */
    public final JasperPrint buildPrintDocumentAlt(Invoice invoice, DocumentOptions formatConfig) {
        resetAmounts();
        this.invoice = invoice;
        this.formatConfig = formatConfig;
        invoiceNo = ValueFormatter.formatCodeAndValue(this.invoice.getDocTypeId(), this.invoice.getSerialNo());
        JasperPrint jasperprint = buildReport(
                formatConfig,
                buildReportParams(formatConfig, null, 0, 0, true), true);
        return jasperprint;
    }



	/**
	 * Running total of printed amounts. The row builders, advance rows, adjustment rows and
	 * fillAdjustmentParams add to it, and the private buildReport turns it into Amt_word.
	 * buildRows sets it back to zero, while the other builders only add to it.
	 */
	private BigDecimal grandTotal = BigDecimal.ZERO;
	private BigDecimal cessAmount = BigDecimal.ZERO;
	/**
	 * Label of the last buildRows line with a special secondary tax rate; buildInvoiceHtml prints
	 * it in the cess row.
	 */
	private String cessRate = null;
	/**
	 * Sum of the lines' primary or extra tax amounts, collected by buildRows for invoice types 7
	 * and 12. buildDiscountHtml splits it into rows, and netSale subtracts it.
	 */
	private BigDecimal balance = null;

	/**
	 * Merged print rows keyed by ledgerKey or buildGroupKey. buildLines prints these instead of
	 * items when grouping is on.
	 */
	private Hashtable<String,SaleItem> groupedLines = null;
	/**
	 * Current print rows. Each row builder replaces the vector, so only the last builder's rows
	 * are printed.
	 */
	private Vector items;
	/**
	 * Secondary tax id of the last line seen by buildRows. It stands in for the invoice's second
	 * tax id when that id is not positive.
	 */
	private long currentEntityId;


	/**
	 * Per-tax sums of tax amount and taxable base, built by buildRows when GST is off.
	 * buildReportParams builds the tax breakup from it only when it is not null. With GST on,
	 * buildRows leaves whatever an earlier print put here.
	 */
	private Hashtable<Long,com.as.common.Adjustment> itemCache = null;

	
    
    /**
     * Public fill path. It builds rows the way the report type asks, adds adjustments and
     * advances, pads the rows to whole pages, builds parameters and fills one or more reports. On
     * any failure it shows an error dialog and returns null.
     */
    public final JasperPrint buildReport(Invoice invoice, com.as.common.messages.DocumentOptions docOptions)
    {
        this.invoice = invoice;
        this.formatConfig = docOptions;

        // Only outside compact mode, a GST-only company switches printMode to 1, which turns off
        // the extra copies below.
        if ( compactMode == false )
            if ( this.context.getCompanyInfo().getSettings().isGstOnly() )
                printMode = 1;

        // Derives the number from document type and document number, or from party prefix plus
        // bill number, like printDocument does with its own getters.
        if ( invoiceNo == null )
        {
            invoiceNo = ValueFormatter.formatDocNumber(this.invoice.getDocTypeId(), this.invoice.getDocNumber());
            if ( this.invoice.getBillNumber() != null )
            {
                invoiceNo = (context.getPartyPrefix(this.invoice.getDocTypeId()) + " " + this.invoice.getBillNumber()).trim();
            }
        }

        try
        {
            JasperPrint jprint = null, tempPrint;

            // Seed for the total in words: subtotal + gross advance + advance sum + additional,
            // other and adjustment charges, e.g. 0 + 1000 - 800 + 50 + 0 + 0 = 250. buildRows
            // resets grandTotal to zero, so the seed survives only on paths that use the other row
            // builders.
            grandTotal = ValueFormatter.nonNullAmount(subtotal).add( ValueFormatter.nonNullAmount(grossAmount)
                            .add( ValueFormatter.nonNullAmount(advanceSum)
                            .add( ValueFormatter.zeroIfNull(invoice.getAdditionalCharge())
                            .add( ValueFormatter.zeroIfNull(invoice.getOtherCharge())
                            .add( ValueFormatter.zeroIfNull(invoice.getAdjustmentAmount()))))));

            // Fresh row list; the builder chosen below replaces it again.
            items = new Vector();

            // Notices for this format, in cache order. The notice at index j supplies the heading
            // of copy j.
            Vector notices = new Vector();
            if ( context.getNotices() != null && context.getNotices().size() > 0 )
            {
                for(int i=0;i<context.getNotices().size();i++)
                {
                    com.as.common.messages.Notice rc = (com.as.common.messages.Notice)context.getNotices().elementAt(i);
                    if ( docOptions.getFormatId() == rc.getFormatId() )
                        notices.add(rc);
                }
            }
            
            Vector tempItems = null;
            // Report types 242 to 244 use addActRates rows as they are, without padding or the
            // sorting below.
            if ( ( docOptions.getReportType() == 242 ||  docOptions.getReportType() == 243 ||  docOptions.getReportType() == 244 ))
            {
            	addActRates(invoice, docOptions.getReportType());
            	tempItems = items;
            }
            else
            {
                if ( docOptions.getReportType() == 49 )
                {
                    // Type 49 merges lines by item, line, sub line, weight and note.
                    groupByItem(this.invoice, docOptions);
                }
                else if ( docOptions.getReportType() == 60 )
                {
                    // Type 60 merges lines by item name, line, sub line and brands; the start and
                    // end indexes are zeroed on the invoice itself.
                    groupByDescription(this.invoice, docOptions);
                    this.invoice.setStartIndex(0L);
                    this.invoice.setEndIndex(0L);
                }
                else if ( docOptions.getReportType() == 1078 ||  docOptions.getReportType() == 237 ||  docOptions.getReportType() == 259 ||  docOptions.getReportType() == 227 ||  docOptions.getReportType() == 86 )
                {
                   // buildRows runs first for its totals, tax cache and grouped lines; groupByName
                   // then replaces items with rows merged by name.
                   buildRows(this.invoice, docOptions, false);
                   groupByName(this.invoice, docOptions);
                }
                else if ( docOptions.isItemWise() &&  docOptions.isMergeItems() )
                {
                    // Merged item-wise printing. Type 3 merges consecutive lines with equal rate.
                    // The listed types merge consecutive lines with equal amount, rate and
                    // description after buildRows has filled the totals. Every other type merges
                    // by item and rate.
                    switch(docOptions.getReportType())
                    {
                        case 3:
                                fillLinesByItem(this.invoice, docOptions, false);
                                break;

                        case 228: case 229: case 231: case 235: case 197:
                                buildRows(this.invoice, docOptions, false);
                                fillLinesByActivity(this.invoice, docOptions, false);
                                break;

                        default:
                                fillLinesWeb(this.invoice, docOptions, false);
                    }
                }
                else
                {
                    buildRows(this.invoice, docOptions, false);
                }

                // Sorting or regrouping after the row builder: by code for 19, 234, 162 and 257,
                // by item order for 67, and grouping by code for 185.
                if ( docOptions.getReportType() == 19 || docOptions.getReportType() == 234 || docOptions.getReportType() == 162 ||  docOptions.getReportType() == 257 )
                    Collections.sort(items, new CodeComparator(this));
                else if ( docOptions.getReportType() == 67 )
                    Collections.sort(items, new ItemOrderComparator(this));
                else if ( docOptions.getReportType() == 185 )
                    groupByCode(this.invoice, docOptions);
                else if ( docOptions.getReportType() == 90 ||  docOptions.getReportType() == 109 )
                {
                    // Groups are summed from groupedLines when items are merged, otherwise from
                    // items; each group keeps the code of its first line for quantity formatting.
                    Collections.sort(items, new GroupOrderComparator(this));
                    HashMap groups = new HashMap();
                    Vector temp = docOptions.isMergeItems() ? (new Vector(groupedLines.values())) : items; 
                    if ( temp.size() > 0 )
                    {
                        // sum quantity and amount per group
                        for(Enumeration<SaleItem> enumer = temp.elements();enumer.hasMoreElements();)
                        {
                            SaleItem line = enumer.nextElement();
                            // A later line of a group adds its quantity and amount, e.g. two lines
                            // of group A with quantities 2 and 3 and amounts 100 and 150 show as
                            // Qty 5 and Amount 250.
                            if ( groups.containsKey(line.getGroupName() ))
                            {
                                    SaleItem temp2 = (SaleItem)groups.get(line.getGroupName());
                                    temp2.setQty(temp2.getQty().add(line.getQty()));
                                    temp2.setAmount(temp2.getAmount().add(line.getAmount()));
                            }
                            else
                            {
                                    SaleItem fl = new SaleItem();
                                    fl.setCode(line.getCode());
                                    fl.setQty(line.getQty());
                                    fl.setAmount(line.getAmount());
                                    groups.put(line.getGroupName(), fl);
                            }
                        }
                    }

                    // TreeMap orders the summary by group name; the HashMap's own order is not
                    // used.
                    Map map = new TreeMap(groups);
                    StringBuffer sbuff = new StringBuffer();
                    sbuff.append("<html>");
                    for (Iterator<Map.Entry> iter = map.entrySet().iterator(); iter.hasNext();)
                    {
                         java.util.Map.Entry entry = iter.next();
                         String key = (String) entry.getKey();
                         SaleItem line = (SaleItem) entry.getValue();

                         sbuff.append("<b>" + key + "</b>");
                         sbuff.append(" &nbsp; Qty: ");
                         sbuff.append(calculator.scaleQuantity(line.getCode(),line.getQty()));
                         sbuff.append(" &nbsp; Amount: ");
                         sbuff.append(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                         sbuff.append("<br>");
                    }
                    sbuff.append("</html>");
                    
                    this.flexFormat = sbuff.toString();
                    
                    // Rows are sorted by group after the summary has been read from them.
                    Collections.sort(items, new ItemGroupComparator(this));
                }
                else if ( docOptions.getReportType() == 106 && docOptions.isGroupByTax() ) 
                {
                    // Report type 106 with tax grouping merges lines with the same code and the
                    // same first and second taxes.
                    HashMap groups = new HashMap();
                    if ( items.size() > 0 )
                    {
                        // merge lines with the same code and taxes
                        for(Enumeration<SaleItem> enumer = items.elements();enumer.hasMoreElements();)
                        {
                            SaleItem line = enumer.nextElement();

                            String key = line.getCode() + "#" + line.getFirstTaxId() + "#" + line.getSecondTaxId();
                            SaleItem temp1;
                            // The first line of a key is stored itself, and later lines are added
                            // into it. These are the same objects that sit in items, so the merged
                            // totals and tax texts show on those printed rows.
                            if ( (temp1 = (SaleItem)groups.get(key)) == null )
                            {
                                temp1 = line;
                            }
                            else
                            {
                                // The stored quantity is scaled for the code before the new line's
                                // quantity is added.
                                temp1.setQty(calculator.scaleQuantity(line.getCode(), temp1.getQty()).add(line.getQty()));
                                temp1.setAmount(AdcNumberFormatter.getDefault().setAmount(temp1.getAmount()).add(line.getAmount()));
                                temp1.setFirstTaxAmount(AdcNumberFormatter.getDefault().setAmount(temp1.getFirstTaxAmount()).add(line.getFirstTaxAmount()));
                                temp1.setSecondTaxAmount(AdcNumberFormatter.getDefault().setAmount(temp1.getSecondTaxAmount()).add(line.getSecondTaxAmount()));
                            }
                            groups.put(key, temp1);
                        }
                    }

                    Map map = new TreeMap(groups);
                    StringBuffer htmlTextNew = new StringBuffer();
                    htmlTextNew.append("<html>");
                    for (Iterator<Map.Entry> iter = map.entrySet().iterator(); iter.hasNext();)
                    {
                        java.util.Map.Entry entry = iter.next();
                        Object key = entry.getKey();
                        SaleItem line = (SaleItem)entry.getValue();
                        // build the text shown for each of the two taxes of the line
                        TaxRate2 t = context.getDetailsById().get(line.getFirstTaxId());
                        // Tax type A writes 'D (@rate%) ' from the percent key and then appends
                        // the amount when it is non-zero. Other types append 'amount/-) ' and the
                        // line's amount to the text already there.
                        if(t.getType().equals("A"))
                        {
                        	if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getPercentKey()),BigDecimal.ZERO)!=0)
                        	{
                        		line.setFirstTaxText("D (@");
                        		line.setFirstTaxText(line.getFirstTaxText()+this.context.getMenuState().getValue(t.getPercentKey())+"%) ");
                        	}
                        	if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setFirstTaxText(line.getFirstTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()));
                        }
                    	else
                    	{
                    		if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getAmountKey()),BigDecimal.ZERO)!=0)
                    			line.setFirstTaxText(line.getFirstTaxText()+this.context.getMenuState().getValue(t.getAmountKey())+"/-) ");
                    		if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setFirstTaxText(line.getFirstTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()));
                    	}
                    	// A tax text that reads exactly General is blanked.
                    	if(line.getFirstTaxText().equals("General"))
                    		line.setFirstTaxText("");
                    	t = context.getDetailsById().get(line.getSecondTaxId());
                        if(t.getType().equals("A"))
                        {
                        	if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getPercentKey()),BigDecimal.ZERO)!=0)
                        	{
                        		line.setSecondTaxText("D (@");
                        		line.setSecondTaxText(line.getSecondTaxText()+this.context.getMenuState().getValue(t.getPercentKey())+"%) ");
                        	}
                        	if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setSecondTaxText(line.getSecondTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()));
                        }
                    	else
                    	{
                    		if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getAmountKey()),BigDecimal.ZERO)!=0)
                    			line.setSecondTaxText(line.getSecondTaxText()+this.context.getMenuState().getValue(t.getAmountKey())+"/-) ");
                    		if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setSecondTaxText(line.getSecondTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()));
                    	}
                    	if(line.getSecondTaxText().equals("General"))
                    		line.setSecondTaxText("");
                    }
                    
                }
                else if ((docOptions.getReportType() == 68 || docOptions.getReportType() == 161 || docOptions.getReportType() == 233))
                {
                    Collections.sort(items, new NameThenIdComparator(this));
                }
                else if ( docOptions.getReportType() == 140 ||docOptions.getReportType() == 262 || docOptions.getReportType() == 163 ||docOptions.getReportType() == 251 || docOptions.getReportType() == 201 || docOptions.getReportType() == 168 || docOptions.getReportType() == 148 )
                {
                    // These report types build the HSN and tax summary columns from the rows.
                    buildTaxSummary(docOptions);
                }
                
                // Invoice adjustments are printed as extra rows and added to grandTotal.
                if ( this.formatConfig.isShowAdjustments() )
                {
                    addAdjustmentLines(this.invoice.getAdjustments(), items);
                }
                
                // advance documents are added as negative lines
                if ( this.advances != null )
                {
                    for(int i=0;i<this.advances.size();i++ )
                    {
                        // Only InvoiceDocument entries add rows; other entries in advances are
                        // skipped.
                        if ( this.advances.elementAt(i) instanceof InvoiceDocument )
                        {
                            InvoiceDocument adv = (InvoiceDocument)this.advances.elementAt(i);
                            for(com.as.common.InvoiceLine iline: (Vector<com.as.common.InvoiceLine>) (Vector) adv.getLines())
                            {
                                SaleItem line = EntityConverter.toSaleItemFromPurchase(iline, "P", false);
                                // The base quantity is negated and copied to the quantity before
                                // recalculateLine. Afterwards the amount is set from the negated
                                // gross amount, and the three discounts are summed into the
                                // discount.
                                line.setBaseQty(line.getBaseQty().negate());
                                line.setRate(AdcNumberFormatter.getDefault().setAmount(iline.getRate()));
                                line.setQty(line.getBaseQty());

                                BillCalculator.getInstance().recalculateLine(line, 0L);
                                line.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(iline.getItemDiscount()).add(
                                                        AdcNumberFormatter.getDefault().setAmount(iline.getBillDiscount())).add(
                                                        AdcNumberFormatter.getDefault().setAmount(iline.getSchemeDiscount())));
                                line.setAmount(line.getGrossAmount().negate());

                                // The row amount is added to the invoice's net and total amounts
                                // and to grandTotal, so the invoice object itself changes and its
                                // new totals feed the parameters.
                                this.invoice.setNetAmount(this.invoice.getNetAmount().add(line.getAmount()));
                                this.invoice.setTotalAmount(this.invoice.getTotalAmount().add(line.getAmount()));
                                this.grandTotal = this.grandTotal.add(line.getAmount());
                                items.add(line);
                            }
                        }
                    }
                }

                // Pads the rows to whole pages and sets pageHeight and copyCount. A null result
                // makes tempItems.size() below throw into the catch.
                tempItems = collectReportItems(docOptions.getReportType(), docOptions.isMergeItems(), docOptions);
            }

            ItemReportDataSource dataSource = new ItemReportDataSource(tempItems);
            // One data source per extra copy, because a JRDataSource is read forward through a
            // single fill. Index 0 stays empty because the main copy uses dataSource.
            ItemReportDataSource[] dataSources = new ItemReportDataSource[docOptions.getCopies()];

            for(int i=1;i<docOptions.getCopies();i++ )
            {
                dataSources[i] = new ItemReportDataSource(tempItems);
            }


            // A null map means the e-invoice check refused printing, so nothing is filled.
            HashMap parameters = buildReportParams(docOptions, notices, this.pageHeight, tempItems.size(),false);
            if ( parameters == null )
                return null;

            // Types 68 and 69 print one report per item group of a clone of the invoice, each
            // named after its group.
            if ( docOptions.getReportType() == 69 ||  docOptions.getReportType() == 68)
            {
                Hashtable taxWise = groupByCategory(ClientUtils.cloneObject(this.invoice), docOptions);
                int total_pages=0;
                for (Enumeration enu = taxWise.keys(); enu.hasMoreElements();)
                {
                    total_pages++;
                    String key = (String) enu.nextElement();
                    Vector elements = (Vector) taxWise.get(key);
                    dataSource = new ItemReportDataSource(elements);

                    parameters.put("name", key);
                    if ( parameters.get("taxes")==null || parameters.get("taxes").equals(""))
                    	parameters.put("taxes", null);
                    // Only the first group filled gets totalPages 1; the others get 0.
                    if(total_pages == 1)
                    	parameters.put("totalPages", 1);
                    else
                    	parameters.put("totalPages", 0);
                    tempPrint = JasperFillManager.fillReport(ReportSelector.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSource);
                    // Later groups' pages are inserted at index zero, so they come before the
                    // first group's pages. Hashtable order decides which group is first.
                    if ( jprint == null )
                        jprint = tempPrint;
                    else if ( tempPrint != null )
                    {
                        List l = tempPrint.getPages();
                        for (Iterator iterator = l.iterator(); iterator.hasNext();)
                        {
                            JRPrintPage page = (JRPrintPage) iterator.next();
                            jprint.addPage(0,page);
                        }
                    }
                }
            }
            else if  ( docOptions.getReportType() == 242 ||  docOptions.getReportType() == 243 ||  docOptions.getReportType() == 244 )
            {
            	addActRates(this.invoice, docOptions.getReportType());
            	// Fills the single report with the addActRates rows prepared at the start.
            	jprint = ( JasperFillManager.fillReport(ReportSelector.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSource) );
            }
            else
                jprint = JasperFillManager.fillReport(ReportSelector.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSource);

       
            // Extra copies: each one gets its own data source, the heading of the notice with its
            // index when there is one, and new signature image streams.
            if ( this.printMode == 0 && docOptions.getCopies() > 1 )
            {
                for(int j=1;j<docOptions.getCopies();j++ )
                {
                    if ( j < notices.size() )
                    {
                        com.as.common.messages.Notice rc = (com.as.common.messages.Notice)notices.elementAt(j);
                        parameters.put("rep_heading",rc.getHeading());
                    }

                    // The signature images are replaced with fresh streams for each copy, because
                    // a stream that an earlier fill has read is positioned at its end.
                    if ( parameters.get("sign_img")!=null)
                    {
                    	byte[] sign_img = (byte[])context.getSettingString(context.getHostAddress());
                    	
                        parameters.put("sign_img", new ByteArrayInputStream(sign_img));
                        parameters.put("buff_sign_img", ImageIO.read(new ByteArrayInputStream(context.getKeyBytes())));
                    }

                    // fillJasperReport logs a JRException and returns null, and a null copy is
                    // skipped; the copy pages are appended after the main pages.
                    tempPrint = fillJasperReport(ReportSelector.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSources[j]);
                    if ( j > 0 && tempPrint != null )
                    {
                        List l = tempPrint.getPages();

                        for (Iterator iterator = l.iterator(); iterator.hasNext();)
                        {
                            JRPrintPage page = (JRPrintPage) iterator.next();

                            jprint.addPage(page);
                        }

                    }
                }
            }
            
            // A summary print is appended when the options ask for one; the private buildReport
            // rebuilds items for it.
            if ( docOptions.isPrintSummary() )
            {
                parameters = buildReportParams(docOptions, null, 0, 0,true);
                JasperPrint tPrint = buildReport(docOptions,parameters,false);
                if ( tPrint != null )
                {
                    List l = tPrint.getPages();
                    for (Iterator iterator = l.iterator(); iterator.hasNext();)
                    {
                        JRPrintPage page = (JRPrintPage) iterator.next();

                        jprint.addPage(page);
                    }
                }
            }            

            // Cleared only on success, so the next document derives its own number.
            invoiceNo = null;
            return jprint;
        }
        catch(Exception ex)
        {
            // Any failure in rows, parameters or filling ends here, with a generic dialog and a
            // null result.
            ex.printStackTrace();
            ex.getMessage();
            MessageDialogs.showError(context.getFrame(), "Error in compilation of sale printing.");
        }
        return null;
    }



	/**
	 * Number of grouped keys whose first line showed remarks; buildLines adds it to the grouped
	 * row count.
	 */
	private int countA = 0;
	/**
	 * Number of lines whose remarks are shown, except under type codes 12 and 207. buildLines adds
	 * it to the plain row count, using 11 in place of 12 in most remainders.
	 */
	private int countB = 0;


	// lines on the last, partly filled page
	// number of pages

	// Works out the lines per page for the print format and pads the line list
	// with blank items so that the last page is full; returns null on error.
	// The report rows for the print format (= buildLines: lines padded to full pages).
	private Vector collectReportItems(int type, boolean groupParts, DocumentOptions option) {
		return buildLines(type, groupParts, option);
	}

	/**
	 * Pads rows to whole pages. It looks up rows per page for the type (17 when no branch
	 * matches), counts the rows to print plus any extra group or remark rows, keeps the quotient
	 * in pageHeight and the remainder in copyCount, moves item-less rows to the end, and appends
	 * blank SaleItems until the last page is full. Example: 30 rows at 25 per page give pageHeight
	 * 1 and copyCount 5, then pageHeight 2 and 20 blanks, 50 rows in all.
	 */
	private Vector buildLines(int type, boolean groupParts, DocumentOptions option) {
		try {
			int normalLineCount = 17;
			// A type of zero or less keeps the default of 17 rows per page.
			if (type > 0) {
				if (type == 156) {
					normalLineCount = 3;
				} else if (type == 13) {
					normalLineCount = 4;
				} else if (type == 160 || type == 239) {
					normalLineCount = 5;
				} else if (type == 4 || type == 253 || type == 203) {
					normalLineCount = 6;
				} else if (type == 9 || type == 38) {
					normalLineCount = 7;
				} else if (type == 27 || type == 225) {
					normalLineCount = 9;
				} else if (type == 212) {
					normalLineCount = 10;
				} else if (type == 77 || type == 201 || type == 270 || type == 117) {
					normalLineCount = 11;
				} else if (type == 12 || type == 44 || type == 266 || type == 247 || type == 94 || type == 260
						|| type == 30 || type == 215 || type == 217 || type == 232 || type == 267 || type == 166) {
					normalLineCount = 12;
				} else if (type == 110 || type == 178 || type == 123 || type == 165 || type == 258) {
					normalLineCount = 13;
				} else if (type == 15 || type == 154 || type == 183 || type == 224) {
					normalLineCount = 14;
				} else if (type == 131) {
					normalLineCount = 15;
				} else if (type == 1088 || type == 209 || type == 7) {
					normalLineCount = 16;
				} else if (type == 164 || type == 175) {
					normalLineCount = 17;
				} else if (type == 174 || type == 218) {
					normalLineCount = 18;
				} else if (type == 24 || type == 120) {
					normalLineCount = 19;
				} else if (type == 211) {
					normalLineCount = 20;
				} else if (type == 66 || type == 216) {
					normalLineCount = 21;
				} else if (type == 19 && items.size() > 30) {
					normalLineCount = 38;
				} else if (type == 2 || type == 152 || type == 169 || type == 157 || type == 204 || type == 187
						|| type == 167 || type == 251 || type == 256 || type == 6) {
					normalLineCount = 22;
				} else if (type == 1 || type == 194 || type == 230) {
					normalLineCount = 23;
				} else if (type == 5 || type == 1077 || type == 125 || type == 185 || type == 173 || type == 214
						|| type == 127 || type == 248 || type == 108) {
					normalLineCount = 24;
				} else if (type == 29 || type == 25 || type == 1078 || type == 259 || type == 237 || type == 227
						|| type == 26 || type == 235 || type == 46 || type == 207) {

					normalLineCount = 25;
				} else if (type == 70 || type == 198 || type == 213 || type == 254 || type == 269 || type == 191) {
					normalLineCount = 26;
				} else if (type == 28 || type == 205 || type == 228 || type == 229) {
					normalLineCount = 27;
				} else if (type == 14 || type == 36 || type == 55 || type == 140 || type == 262 || type == 57
						|| type == 111 || type == 255 || type == 181 || type == 113 || type == 171 || type == 134
						|| type == 35 || type == 240 || type == 137 || type == 115 || type == 148 || type == 163
						|| type == 261 || type == 158) {
					normalLineCount = 28;
				} else if (type == 48) {
					normalLineCount = 29;
				} else if (type == 103) {
					normalLineCount = 30;
				} else if (type == 41 || type == 3 || type == 72 || type == 62 || type == 93 || type == 107) {
					normalLineCount = 31;
				} else if (type == 92) {
					normalLineCount = 32;
				} else if (type == 231 || type == 197 || type == 195 || type == 241 || type == 189) {
					normalLineCount = 33;
				} else if (type == 52 || type == 58) {
					normalLineCount = 34;
				} else if (type == 40) {
					normalLineCount = 35;
				} else if (type == 206) {
					normalLineCount = 37;
				} else if (type == 8 || type == 49 || type == 18 || type == 67 || type == 11
						|| type == 19 || type == 162 || type == 257 || type == 234 || type == 34 || type == 53
						|| type == 193 || type == 54 || type == 60 || type == 59 || type == 51 || type == 16
						|| type == 136 || type == 71 || type == 177 || type == 17 || type == 20 || type == 21
						|| type == 10 || type == 37 || type == 50 || type == 35 || type == 254 || type == 258
						|| type == 261 || type == 240 || type == 269 || type == 42 || type == 43 || type == 61
						|| type == 64 || type == 75 || type == 210 || type == 68 || type == 161 || type == 233
						|| type == 69 || type == 79 || type == 86 || type == 1078 || type == 259
						|| type == 237 || type == 227
						|| type == 90 || type == 95 || type == 98 || type == 100 || type == 226 || type == 101
						|| type == 102 || type == 103 || type == 104 || type == 106 || type == 109 || type == 112
						|| type == 129 || type == 196 || type == 151 || type == 31 || type == 137 || type == 168
						|| type == 122) {
					// For these types the page size equals the number of rows, or grouped rows
					// when grouping applies, so the whole list fits on one page and needs no
					// padding.
					if (groupParts && !option.isUngrouped() && type != 16 && type != 136 && type != 71
							&& type != 177 && type != 60 && type != 237
							&& type != 1078 && type != 259 && type != 227
							&& type != 226 && type != 86
							&& type != 106) {
						normalLineCount = groupedLines.size();
					} else {
						normalLineCount = items.size();
					}
				} else if (type == 32 || type == 45 || option.isUngrouped()) {
					// Types 32 and 45, and any other type whose options say ungrouped, also take
					// one page of exactly the row count.
					normalLineCount = items.size();
				}
			}

			Vector selectItems = new Vector();

			// Grouped printing uses groupedLines; the excluded types always print the plain rows.
			if (groupParts && !option.isUngrouped() && type != 16 && type != 136 && type != 71
					&& type != 177 && type != 60 && type != 226
					&& type != 1078 && type != 259 && type != 237 && type != 227
					&& type != 86 && type != 106) {
				// Types 46 and 256 count two extra rows per distinct group. For example, 10 rows
				// in 3 groups at 25 per page count 16 rows, giving pageHeight 0 and copyCount 16.
				if (type == 46 || type == 256) {
					Enumeration elements = groupedLines.elements();
					SaleItem item;
					int UniqueRates;
					while (elements.hasMoreElements()) {
						item = (SaleItem) elements.nextElement();
						selectItems.add(item);
					}

					// countDistinctGroups also sorts selectItems in place; the sort below sets the
					// final order.
					UniqueRates = countDistinctGroups(selectItems, type);
					UniqueRates = UniqueRates << 1;
					pageHeight = (UniqueRates + selectItems.size()) / normalLineCount;
					copyCount = (UniqueRates + selectItems.size()) % normalLineCount;
				} else {
					if (type == 100) {
						// Type 100 does not count remark rows.
						countA = 0;
					}
					// Grouped rows plus remark rows, e.g. 40 + 2 at 27 per page give pageHeight 1
					// and copyCount 15.
					copyCount = (groupedLines.size() + countA) % normalLineCount;
					pageHeight = (groupedLines.size() + countA) / normalLineCount;

					Enumeration elements = groupedLines.elements();
					SaleItem item;

					while (elements.hasMoreElements()) {
						item = (SaleItem) elements.nextElement();
						selectItems.add(item);
					}
				}
				if (type == 46 || type == 256) {
					// Grouped rows are sorted by rate and then group for 46 and 256, by code and
					// then rate for the code types when the options ask, and by order otherwise.
					Collections.sort(selectItems, new RateThenGroupComparator(this));
				} else {
					if ((type == 19 || type == 234 || type == 162 || type == 257) && option.isSortByCode()) {
						Collections.sort(selectItems, new CodeThenRateComparator(this));
					} else {
						Collections.sort(selectItems, new OrderComparator(this));
					}
				}
			} else {
				// These types count only the rows themselves.
				if (type == 4 || type == 77 || type == 209 || type == 205 || type == 194 || type == 230
						|| type == 13 || type == 25 || type == 94 || type == 26 || type == 16 || type == 136
						|| type == 71 || type == 177 || type == 17 || type == 37 || type == 185 || type == 162
						|| type == 257 || type == 234 || type == 34 || type == 53 || type == 193 || type == 54
						|| type == 60 || type == 59 || type == 11 || type == 40 || type == 44 || type == 266
						|| type == 247 || type == 260 || type == 173 || type == 214 || type == 38 || type == 215
						|| type == 217 || type == 52 || type == 58 || type == 75 || type == 210 || type == 79
						|| type == 86 || type == 1078 || type == 259 || type == 237 || type == 227 || type == 90
						|| type == 95 || type == 69 || type == 98 || type == 100 || type == 226 || type == 102
						|| type == 103 || type == 106 || type == 109 || type == 10 || type == 92 || type == 129
						|| type == 196 || type == 174 || type == 175 || type == 203 || type == 18 || type == 151
						|| type == 211 || type == 157 || type == 218 || type == 216 || type == 75 || type == 210
						|| type == 204 || type == 270 || type == 189 || type == 195 || type == 197 || type == 235
						|| type == 231 || type == 229 || type == 206 || type == 241 || type == 187 || type == 122
						|| type == 166) {

					copyCount = items.size() % normalLineCount;
					pageHeight = items.size() / normalLineCount;
					selectItems = items;
				} else {
					selectItems = items;
					// Group types add one row per distinct group plus the remark rows. In the
					// remainder a countB of 12 counts as 11, while the quotient uses countB as it
					// is.
					if (type == 46 || type == 256 || type == 50 || type == 70 || type == 66) {
						int groupCount = countDistinctGroups(selectItems, type);

						copyCount = (groupCount + selectItems.size() + (countB == 12 ? 11 : countB)) % normalLineCount;
						pageHeight = (groupCount + selectItems.size() + countB) / normalLineCount;
					} else if (type == 48) {
						int countTemps = countDistinctGroups(selectItems, type);
						// Type 48 counts two rows per distinct group.
						countTemps = countTemps << 1;

						copyCount = (countTemps + selectItems.size()) % normalLineCount;
						pageHeight = (countTemps + selectItems.size()) / normalLineCount;
					} else if (type == 140 || type == 148
							|| type == 262) {
						// Six fixed rows are added to the count for these types.
						copyCount = (selectItems.size() + 6 + (countB == 12 ? 11 : countB)) % normalLineCount;
						pageHeight = (selectItems.size() + 6 + (countB == 12 ? 11 : countB)) / normalLineCount;

					} else if (type == 163) {
						copyCount = (selectItems.size() + 6) % normalLineCount;
						pageHeight = (selectItems.size() + 6) / normalLineCount;

					} else if (type == 19) {
						// Type 19 adds one row per distinct item code, e.g. 20 rows with 4 codes
						// count 24.
						int i = selectItems.size() + countDistinctCodes(selectItems);
						copyCount = i % normalLineCount;
						pageHeight = i / normalLineCount;

					} else {
						copyCount = (selectItems.size() + (countB == 12 ? 11 : countB)) % normalLineCount;
						pageHeight = (selectItems.size() + countB) / normalLineCount;

					}
				}
			}
			// For these types the counts above are replaced by the plain grouped or row count.
			if (type == 6 || type == 9 || type == 15 || type == 28 || type == 1 || type == 164 || type == 14
					|| type == 55 || type == 41 || type == 62 || type == 57 || type == 72 || type == 3
					|| type == 36 || type == 7 || type == 5
					|| type == 1077 || type == 1088 || type == 93
					|| type == 38 || type == 107 || type == 108 || type == 111 || type == 255
					|| type == 224 || type == 181 || type == 110
					|| type == 232 || type == 178 || type == 165 || type == 113 || type == 191 || type == 198
					|| type == 171 || type == 134 || type == 117 || type == 154 || type == 183
					|| type == 115 || type == 120 || type == 127
					|| type == 267 || type == 248
					|| type == 131 || type == 40 || type == 174 || type == 175
					|| type == 203 || type == 162 || type == 257 || type == 234
					|| type == 123 || type == 53 || type == 193 || type == 185 || type == 158) {
				if (groupParts && !option.isUngrouped() && type != 16 && type != 136 && type != 71
						&& type != 177 && type != 75 && type != 210) {
					copyCount = groupedLines.size() % normalLineCount;
					pageHeight = groupedLines.size() / normalLineCount;
				} else {
					copyCount = items.size() % normalLineCount;
					pageHeight = items.size() / normalLineCount;
				}
			}
			// Rows without an item, or whose item has category 21, move to the end before padding,
			// so the blanks follow them.
			Vector promoteItemsWithoutCode = promoteBlankLines(selectItems);
			// Type 171 uses 27 rows on the first page and 47 on later pages. With 30 rows,
			// copyCount is (30-27)%47 = 3 and pageHeight is (30+27)/47 = 1. Padding then adds 44
			// blanks to reach 74 rows, and the recount gives copyCount 74%47 = 27 and pageHeight
			// 1, raised to 2 because the remainder reaches 27.
			if (type == 171) {
				int l = items.size();
				if (groupParts) {
					l = groupedLines.size();
				}
				copyCount = l > 27 ? (l - 27) % 47
						: l % 27;
				pageHeight = l > 27 ? (l + 27) / 47 : l / 27;
				if (copyCount > 0) {
					int newVar = l > 27 ? 47 : 27;
					pageHeight++;
					while (copyCount < newVar) {
						promoteItemsWithoutCode.add(new SaleItem());
						copyCount++;
					}
					if (promoteItemsWithoutCode.size() > 27) {
						copyCount = promoteItemsWithoutCode.size() % 47;
						pageHeight = promoteItemsWithoutCode.size() / 47;
						if (copyCount >= 27) {
							pageHeight++;
						}
					}
				}
			} else {
				// A partial last page is counted and filled with blank rows up to the page size; a
				// full last page adds nothing.
				if (copyCount > 0) {
					pageHeight++;
					while (copyCount < normalLineCount) {
						promoteItemsWithoutCode.add(new SaleItem());
						copyCount++;
					}
				}
			}
			return promoteItemsWithoutCode;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while counting shows a dialog, and the method returns null.
			MessageDialogs.showError(context.getFrame(), "Error in setting lines of printing format.");
		}
		return null;
	}

	/**
	 * Moves rows that have no item id, or whose item has category 21, behind the other rows and
	 * keeps each part in its order: [A, blank, B] becomes [A, B, blank]. Matching rows are removed
	 * from the given vector as the loop goes, and i steps back after each removal so the next row
	 * is not skipped. An item id missing from the cache makes the lookup throw.
	 */
	private Vector promoteBlankLines(Vector vector) {
		Vector blankGroupFirst = new Vector();
		SaleItem si = null;
		for (int i = 0; i < vector.size(); i++) {
			si = (SaleItem) vector.elementAt(i);
			if (si.getItemId() == 0 || context.getItemsById().get(si.getItemId()).getCategoryId() == 21L) {
				blankGroupFirst.add(si);
				vector.remove(i);
				i--;
			}
		}
		blankGroupFirst.addAll(0, vector);
		return blankGroupFirst;
	}

	/**
	 * Picks a long by billing type. Y gives the debit-note ad hoc amount when it is positive and
	 * not excluded, otherwise the total billable price; A gives the balance or part-billing
	 * amount; anything else, including no type, gives the total billable price. Callers use the
	 * result as a ledger id and as the first argument of the tax summary.
	 */
	private long selectTotal(boolean exclDebitNoteAdHocAmt) {
		if (invoice.getBillingType() != null) {
			if (invoice.getBillingType().equals("Y")) {
				if (invoice.getDebitNoteAdHocAmount() > 0 && !exclDebitNoteAdHocAmt) {
					return invoice.getDebitNoteAdHocAmount();
				} 
				return invoice.getTotalBillablePrice();
			} else if (invoice.getBillingType().equals("A")) {
				return invoice.getBalanceOrPartBillingAmount();
			} 
			return invoice.getTotalBillablePrice();
		} 
		return invoice.getTotalBillablePrice();
	}

	/**
	 * Counterpart of selectTotal: billing type A gives the total billable price, and every other
	 * case gives the balance or part-billing amount. buildReportParams uses the result as the
	 * agent's ledger id.
	 */
	private long selectBalance() {
		if (invoice.getBillingType() != null && invoice.getBillingType().equals("A")) {
			return invoice.getTotalBillablePrice();
		} 
		return invoice.getBalanceOrPartBillingAmount();
	}

	/**
	 * Builds the party block as HTML. Cash invoices (print flag Y) without the always-show-address
	 * option use the first <br> segment of the customer text plus the helper's address when the
	 * debit-note ad hoc amount is positive, otherwise the whole customer text when there is one,
	 * or ' Cash '. Other invoices take the helper's address for the ledger from
	 * selectTotal(false).
	 */
	private String buildDescription(DocumentOptions options, boolean forPreprintedStationary) {
		String customer = null;
		String[] custData = null;
		if (invoice.getCustomerText() != null) {
			custData = invoice.getCustomerText().split("<br>");
		}

		if (isMarkedYes(invoice) && !options.isAlwaysShowAddress()) {
			if (invoice.getDebitNoteAdHocAmount() > 0) {
				// custData is filled only when customer text exists, so this branch expects
				// customer text on the invoice.
				customer = custData[0].toString()
						+ "<br>"
						+ DocumentPrintHelper.getInstance().getAddressTextWithOption(options,
								invoice.getDebitNoteAdHocAmount(), invoice.getPartyId(), invoice.getAddressId(),
								forPreprintedStationary);
			} else if (invoice.getCustomerText() != null) {
				customer = invoice.getCustomerText();
			} else {
				customer = " Cash ";
			}
		} else {
			customer = DocumentPrintHelper.getInstance().getAddressTextWithOption(options, selectTotal(false),
					invoice.getPartyId(), invoice.getAddressId(), forPreprintedStationary);
		}

		// A Book to note is added unless the print format is 111. Any </HTML> is removed and one
		// is appended, so the result ends with exactly one uppercase closing tag; replace is
		// case-sensitive and leaves a lowercase </html> in place.
		return (customer
				+ (options.getPrintFormat() == 111 ? ""
						: options.isShowBookTo() && invoice.getBooking().getBookTo() != null ? "<br>{ Book to: "
								+ invoice.getBooking().getBookTo() + " }" : ""))
				.replace("</HTML>", "") + "</HTML>";
	}

    /**
     * Second reference to the cache's menu-state formatter, taken when the builder is created;
     * buildReportParams uses it for dates, labels and amount text.
     */
    ValueFormatter valueFormatter = ClientDataCache.getInstance().getMenuState();
    /**
     * Primary ledger id of the last line seen by buildRows. It stands in for the invoice's first
     * tax id when that id is not positive.
     */
    private long currentId;
    /**
     * Sum of printed base amounts from buildRows. For ledger types 7 and 12, buildReportParams
     * adds excise, tax and discount to it and subtracts balance before printing it as netSale.
     */
    private BigDecimal netTotal = null;
    /**
     * Recreated at the start of buildReportParams and sent as exp1 and exp3.
     */
    private StringBuffer expression1Buf;
    private StringBuffer expression2Buf;
    /**
     * HTML columns of the HSN and tax summary, filled by buildTaxSummary and sent by
     * buildReportParams. Each stays null, and its parameter empty, until buildTaxSummary runs.
     */
    private StringBuffer groupText;
    private StringBuffer itemText;
    private StringBuffer amountSummary;
    private StringBuffer cgstColumn;
    private StringBuffer cgstAmountColumn;
    private StringBuffer sgstColumn;
    private StringBuffer remarksText;

    // Collects the parameters that the invoice report is filled with.
    private HashMap<String, Object> buildReportParams(DocumentOptions settings,
                                                      Vector noticeList,
                                                      int pageNo,
                                                      int items,
                                                      boolean isPurchase) {
        // Fills the parameter map for one fill. It returns null only when the e-invoice check
        // below refuses printing. Any other exception is printed and the partly filled map is
        // returned, so later keys may be missing. isPurchase picks the purchase logo settings and
        // the purchase heading mode.
        HashMap<String, Object> params = new HashMap<String, Object>();

        LedgerAccount purchaseLedger = context.getLedgerAccountsById().get(invoice.getLedgerId());
        // selectTotal(false) and selectBalance() serve as ledger ids for the party and the agent.
        // A party missing from the cache makes the first use of ledger throw into the catch.
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(
                selectTotal(false));
        LedgerAccount agent = ClientDataCache.getInstance().getLedgerAccountsById().get(selectBalance());

        expression1Buf = new StringBuffer();
        expression2Buf = new StringBuffer();
        AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
        // CIN line with a trailing newline, or nothing; it goes in front of the company address
        // only for format 27 with a logo.
        String cinno = (context.getCompanyInfo().getTaxInfo().getCin() != null && !context.getCompanyInfo().getTaxInfo().getCin()
                .isEmpty()) ?
                "CIN: " + context.getCompanyInfo().getTaxInfo().getCin() + "\n" : "";

        try {
            // With a logo, the image is sent, plus the address for format 27. Without a logo, name
            // and address come from the location of the first invoice line, so the invoice needs
            // at least one item.
            if (isPurchase) {
                if (settings.isPurchaseLogoPrinted()) {
                    params.put("logo", this.context.getLogo());
                    if (settings.getFormatId() == 27) {
                        params.put("compaddress", cinno + this.context.getAddressText());
                    }
                } else {
                    params.put("compname", DocumentPrintHelper.getInstance().getPartyName(settings,
                            ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("compaddress", DocumentPrintHelper.getInstance().getPartyAddress(
                            settings, ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("exc_no", context.getCompanyInfo().getTaxInfo().getExciseNo());
                    params.put("contact", BillCalculator.getInstance().buildContactInfoHtml());
                }
                params.put("logoBorder", settings.getPurchaseLogoBorder());
            } else {
                if (settings.isLogoPrinted()) {
                    params.put("logo", this.context.getLogo());
                    if (settings.getFormatId() == 27) {
                        params.put("compaddress", cinno + this.context.getAddressText());
                    }
                } else {
                    params.put("compname", DocumentPrintHelper.getInstance().getPartyName(settings,
                            ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("compaddress", DocumentPrintHelper.getInstance().getPartyAddress(
                            settings, ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("exc_no", this.context.getCompanyInfo().getTaxInfo().getExciseNo());
                    params.put("contact", BillCalculator.getInstance().buildContactInfoHtml());
                }
                params.put("logoBorder", settings.getLogoBorder());
            }
            params.put("eInvNo", StringUtils.toText(invoice.getAckNo()));
            // The discharge text is split at <break> into a left and a right part; text without
            // the marker makes the second index throw into the catch.
            String discharge = (ClientDataCache.getInstance().getValues("PT_DISCHARGE_DATA") != null) ?
                    ClientDataCache.getInstance().getValues("PT_DISCHARGE_DATA").get(0).toString() : "";
            if (!discharge.trim().isEmpty()) {
                params.put("pt_desc_left", discharge.split("<break>")[0]);
                params.put("pt_desc_right", discharge.split("<break>")[1]);
            }
            // IRN fields are printed only when both the acknowledgement number and the stored IRN
            // text exist; the date is formatted as yyyy-MM-dd HH:mm:ss.
            if (StringUtils.toText(invoice.getAckNo()).isEmpty() == false && StringUtils.toText(
                    invoice.getOldName()).isEmpty() == false) {
                params.put("irn", StringUtils.toText(invoice.getOldName()));
                params.put("ackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        new Date(invoice.getAckDate())));
                params.put("ackNo", StringUtils.toText(invoice.getAckNo()));
                params.put("eInvBarcode", invoice.getUserName());
            } else {
                // A party with a GST number under e-invoicing but no acknowledgement gets an error
                // dialog. With feature flag 31 on and a source other than PurchaseConvert, the map
                // is dropped and null is returned, which stops the print.
                if (ledger.getTaxInfo().getGstNo() != null && !ledger.getTaxInfo().getGstNo().isEmpty()
                        && context.isEInvoiceEnabled()) {
                    MessageDialogs.showError(null, "E Invoice not generated for Invoice No.- " +
                            invoiceNo);
                    if (FeatureFlags.isEnabled(31) && !StringUtils
                            .equalsAny(invoice.getSource(), new String[] {"PurchaseConvert"})) {
                        return null;
                    }
                }
            }

            // Format 207 names the shelf of the first line's location when that shelf is cached.
            if (settings.getFormatId() == 207) {
                Shelf shelf = ClientDataCache.getInstance().getShelvesById()
                        .get(((SaleItem) invoice.getItems().firstElement()).getLocationId());
                if (shelf != null) {
                    params.put("shelf", shelf.getName());
                }
            }
            // The configured signature image goes in twice, as a stream and as a decoded image;
            // without one, BillCalculator adds its own images. Failures here are ignored, so an
            // unreadable image does not stop the print.
            try {
                if (context.getSignatureImage() != null) {
                    params.put("sign_img", new ByteArrayInputStream(context.getSignatureImage()));
                    params.put("buff_sign_img", ImageIO
                            .read(new ByteArrayInputStream(context.getSignatureImage())));
                } else {
                    BillCalculator.getInstance().addSignatureImages(params);
                }
            } catch (Exception e) {
            }
            // Tariff head from the options, or the fixed reverse-charge text.
            params.put("eTarrifHead", settings.getTariffHead() != null ?
                    settings.getTariffHead() : "Tax Payable On Reverse Charge Not Applicable");
            // The tax breakup columns exp1 and exp3 are built only for these print types and
            // format ids.
            if (settings.getPrintType() == 5 ||
                    settings.getPrintType() == 12 ||
                    settings.getPrintType() == 6 ||
                    settings.getPrintType() == 10 ||
                    settings.getPrintType() == 11 ||
                    settings.getPrintType() == 9 ||
                    settings.getFormatId() == 61 ||
                    settings.getFormatId() == 64 ||
                    settings.getFormatId() == 68 ||
                    settings.getFormatId() == 69 ||
                    settings.getFormatId() == 129 ||
                    settings.getFormatId() == 196 ||
                    settings.getFormatId() == 161 ||
                    settings.getFormatId() == 233 ||
                    settings.getFormatId() == 151 ||
                    settings.getFormatId() == 101 ||
                    settings.getFormatId() == 104) {
                // With taxes enabled, the helper appends the summary, using the formatted variant
                // for exempt codes. The tax ids fall back to those of the last buildRows line.
                if (AppHelper.isTaxEnabled()) {
                    //Exempt
                    if (DocumentPrintHelper.getInstance().isExemptCode(settings.getFormatId())) {
                        DocumentPrintHelper.getInstance().appendTaxSummaryFormatted(settings,
                                this.expression1Buf,
                                this.expression2Buf,
                                (this.invoice.getTax1Id() > 0) ? this.invoice.getTax1Id() : currentId,
                                (this.invoice.getTax2Id() > 0) ? this.invoice.getTax2Id() : currentEntityId,
                                this.invoice.getTaxAmount(),
                                this.invoice.getExciseAmount(), this.invoice.getAdjustments(),
                                this.invoice.getDiscount(), this.invoice.getGrandTotal(),
                                this.invoice.getTotal(), this.invoice.getRoundOff(), ledger.getId(),
                                this.invoice.getContactId(), this.invoice.getDetails().getTaxZone());

                    } else {
                        DocumentPrintHelper.getInstance().appendTaxSummary(settings,
                                this.expression1Buf,
                                this.expression2Buf,
                                (this.invoice.getTax1Id() > 0) ? this.invoice.getTax1Id() : currentId,
                                (this.invoice.getTax2Id() > 0) ? this.invoice.getTax2Id() : currentEntityId,
                                this.invoice.getTaxAmount(),
                                this.invoice.getExciseAmount(), this.invoice.getAdjustments(),
                                this.invoice.getDiscount(), this.invoice.getGrandTotal(),
                                this.invoice.getTotal(),
                                this.invoice.getRoundOff(), ledger.getId(), this.invoice.getContactId(),
                                this.invoice.getDetails().getTaxZone());

                    }
                } else if ((settings.getPrintType() == 12) &&
                        ((isPurchase) ? (settings.getPurchaseFormatId() == 197) :
                                (settings.getFormatId() == 197))) {
                    // Print type 12 with format 197 shows only the invoice total, taken from the
                    // grand total divided by rateFactor, and first sets the invoice's net amount
                    // to its total.
                    this.invoice.setNetAmount(this.invoice.getTotal());
                    this.expression1Buf.append(
                            "<TR><TD><B> Invoice Total </B></TD><TR></HTML>");
                    this.expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter
                            .getDefault()
                            .setAmount(
                                    ValueFormatter.roundedAmount(this.invoice.getGrandTotal())
                                            .divide(this.rateFactor, 3,
                                                    RoundingMode.HALF_UP), "IV"))
                            .append("</B></TD><TR></HTML>");

                } else if (itemCache != null) {
                    // Otherwise the breakup comes from the tax cache, when buildRows has filled
                    // one.
                    buildInvoiceHtml(settings, isPurchase);
                }
                params.put("exp1", this.expression1Buf.toString());
                params.put("exp3", this.expression2Buf.toString());
            }

            params.put("Seprator", settings.getSeparator());
            params.put("Cust_Type", settings.getCustomerType());
            params.put("mobile", ledger.getMobile());
            params.put("pageNumber", settings.getPageNumber());
            params.put("printTime", this.valueFormatter
                    .formatTimestampByMode(settings.getTimeMode(), this.invoice.getDate(),
                            this.invoice.getSerialNo()));
            // forStamp names the party of the first line's location only when the options print a
            // For stamp.
            params.put("forStamp", settings.isForStampPrinted() ? DocumentPrintHelper.getInstance().getPartyName(
                    settings, ((SaleItem) invoice.getItems().firstElement()).getLocationId()) : null);
            params.put("excise_no", context.getCompanyInfo().getTaxInfo().getExciseNo());
            params.put("vat_no", context.getCompanyInfo().getTaxInfo().getVatNo());
            params.put("cst_no", context.getCompanyInfo().getTaxInfo().getCstNo());
            // Company GST number only when company detail 30 is enabled for printing.
            params.put("Comp_Gst_no", DocumentPrintHelper.isCompDetailPrinted(30) ?
                    DocumentPrintHelper.getInstance().getPartyGstin(settings,
                            ((SaleItem) invoice.getItems().firstElement()).getLocationId()) : null);
            // A blank underline stands in when the company has no station.
            params.put("comp_station", (context.getCompanyInfo().getStation() == null) ? "____________________" :
                    context.getCompanyInfo().getStation());

            params.put("comp_tin", context.getCompanyInfo().getTaxInfo().getVatNo());
            params.put("comp_pan", context.getCompanyInfo().getTaxInfo().getPan());
            params.put("led_pan", ledger.getTaxInfo().getPan());
            params.put("office_no", this.context.getCompanyInfo().getPhone());
            params.put("fax", this.context.getCompanyInfo().getFax());
            params.put("CreditDays", this.invoice.getCreditDays());
            params.put("email", this.context.getCompanyInfo().getEmail());
            params.put("reg_office", this.context.getCompanyInfo().getRegisteredOffice());
            // Tax labels use the invoice's tax ids, or the ids of the last buildRows line when
            // those are not positive.
            params.put("Tax_1", valueFormatter.rateTextByType(settings,
                    (Long) ((this.invoice.getTax1Id() > 0) ? this.invoice.getTax1Id() : currentId)));
            params.put("Tax_2", valueFormatter.rateTextByType(settings,
                    (Long) ((this.invoice.getTax2Id() > 0) ? this.invoice.getTax2Id() : currentEntityId)));
            // With a second tax id on the invoice, the rate of currentEntityId divided by 100 is
            // sent, e.g. 18 becomes 0.18; otherwise 1 is sent.
            params.put("Tax_2_Per", this.invoice.getTax2Id() > 0 ?
                    ClientDataCache.getInstance().getDetailsById().get(currentEntityId).getRate()
                            .divide(BigDecimal.valueOf(100)) : BigDecimal.ONE);

            params.put("T1_type", BillCalculator.getInstance().getTaxDescription(currentId));
            params.put("T2_type", BillCalculator.getInstance().getTaxDescription(currentEntityId));

            params.put("DealsIn", context.getCompanyInfo().getDealsIn());
            params.put("LedWithcontPers",
                    DocumentPrintHelper.getInstance().buildPartyBlock(invoice.getPartyId(),
                            invoice.getContactId()));
            // isMarkedYes marks a cash invoice. It drives iscashSale and the Cash or Credit
            // Invoice caption, and below it decides the name and balance choices.
            params.put("iscashSale", isMarkedYes(invoice));
            params.put("cash", ItemRate.formatAmount(ledger.getCashAmount(), 12L));
            params.put("cashCreditInvoice", isMarkedYes(invoice) ?
                    "Cash Invoice" : "Credit Invoice");
            // Consignment fields come from the invoice details under the options' consignment
            // option; putLabels later checks some of the keys written here.
            DocumentPrintHelper.getInstance().addConsignmentFields(params, invoice.getDetails(),
                    settings.getConsignmentOption());
            if (this.context.getProfile().isDuplicateCopy() && !isCompactMode()) {
                params.put("rep_heading", "Duplicate");
            }
            // Closing balance only for credit invoices, and only when the options print it.
            if (settings.isBalancePrinted() && !isMarkedYes(this.invoice)) {
                params.put("Cbal", formatter.setAmount(ledger.getClosingBalance()));
            }
            // Cash invoices, unless the options force the ledger name, print the party together
            // with the agent when the profile puts agents in names.
            if (isMarkedYes(this.invoice) && !settings.isLedgerNameForCash()) {
                params.put("name", valueFormatter
                        .itemPairLabel((agent != null && this.context.getProfile().isAgentInName()) ?
                                agent.getId() : 0, this.invoice.getPartyId()));

            } else {
                long salesmanId = (agent != null && settings.isAgentPrinted()) ? agent.getId() : 0;
                long customerId = ledger.getId();
                // Format 241 never adds the salesman. Other formats add it when the profile puts
                // agents in names and the options print agents.
                if (settings.getFormatId() == 241) {
                    params.put("name", valueFormatter.itemPairLabel(0, customerId));
                } else {
                    params.put("name", this.context.getProfile().isAgentInName() ?
                            valueFormatter.itemPairLabel(salesmanId, customerId) :
                            valueFormatter.itemPairLabel(0, customerId));
                }
            }
            // These formats print the document number as the order number.
            params.put("OrderNo", (settings.getFormatId() == 102 ||
                    settings.getFormatId() == 240 ||
                    settings.getFormatId() == 269 ||
                    settings.getFormatId() == 35 ||
                    settings.getFormatId() == 254 ||
                    settings.getFormatId() == 258) ?
                    invoiceNo : this.invoice.getOrderNo());
            // Format 57 uses the cash address for cash invoices and the party block otherwise,
            // plus the Book to note, with the closing tag normalised as in buildDescription.
            if (settings.getFormatId() == 57) {
                params.put("address", (((isMarkedYes(this.invoice)) ? (this.invoice.getCashAddress() !=
                        null ? this.invoice.getCashAddress() : "") : buildDescription(settings, isPurchase)) +
                        (settings.isBookToPrinted() && this.invoice.getDetails().getBookTo() != null ?
                                "<br>{ Book to: " + this.invoice.getDetails().getBookTo() + " }" : ""))
                        .replace("</HTML>", "") + "</HTML>");
            } else {
                params.put("address", buildDescription(settings, isPurchase));
            }
            // State codes and names are printed only for positive state ids; the ledger falls back
            // to its stored state name.
            params.put("compStateCode", this.context.getCompanyInfo().getStateId() > 0 ?
                    DocumentPrintHelper.getInstance()
                            .formatStateCode(this.context.getCompanyInfo().getStateId()) : "");
            params.put("ledStatecode", ledger.getStateId() > 0 ?
                    DocumentPrintHelper.getInstance()
                            .formatStateCode(ledger.getStateId()) :
                    "");
            params.put("ledState",
                    ledger.getStateId() > 0 ? context.getState(ledger.getStateId()).getName() :
                            ledger.getStateName());
            params.put("ledcity", ledger.getCity() == null ? "" : ledger.getCity());
            params.put("sellingDealer", settings.getSellingDealer());
            params.put("partyvat", ledger.getTaxInfo().getVatNo());
            params.put("PartyCstNo", ledger.getTaxInfo().getCstNo());
            params.put("PartyGstNo", ledger.getTaxInfo().getGstNo());
            params.put("PMarka",
                    (settings.isMarkaPrinted()) ? ledger.getMarka() : null);
            // Purchase printing with party mode 1 clears the name, the party GST number and the
            // address.
            if (isPurchase && settings
                    .getPartyMode() == 1) {
                params.put("name", null);
                params.put("PartyGstNo", null);
                params.put("address", null);
            }

            params.put("isCitywithRemarks",
                    settings.getCityMode() != 922);
            params.put("hsn_Summary",
                    (this.groupText != null) ? this.groupText.toString() : "");
            params.put("taxable_Summary",
                    (this.itemText != null) ? this.itemText.toString() : "");
            params.put("Amt_Summary",
                    (this.amountSummary != null) ? this.amountSummary.toString() : "");
            params.put("cgst_tax",
                    (this.cgstColumn != null) ? this.cgstColumn.toString() : "");
            params.put("cgst_amt",
                    (this.cgstAmountColumn != null) ? this.cgstAmountColumn.toString() :
                            "");
            params.put("scgst_tax",
                    (this.sgstColumn != null) ? this.sgstColumn.toString() : "");
            // scgst_amt reads remarksText, which buildTaxSummary fills with the SGST amounts.
            params.put("scgst_amt",
                    (this.remarksText != null) ? this.remarksText.toString() : "");
            params.put("igst_tax",
                    (this.footerBuffer != null) ? this.footerBuffer.toString() : "");
            params.put("igst_Summary",
                    (this.headerBuffer != null) ? this.headerBuffer.toString() : "");
            params.put("Qty",
                    (this.detailBuffer != null) ? this.detailBuffer.toString() : "");

            params.put("i_date",
                    this.valueFormatter.formatDate(this.invoice.getDate()));
            // Format 207 falls back to the invoice date when no GR date was entered.
            if (settings.getFormatId() == 207 &&
                    this.invoice.getDetails().getGrDate() == null) {
                params.put("GRDT",
                        this.valueFormatter.formatDate(this.invoice.getDate()));
            } else {
                params.put("GRDT", this.valueFormatter
                        .formatDate(
                                this.invoice.getDetails().getGrDate()));
            }
            //Restaurant Printing format
            if (settings.getFormatId() == 101 ||
                    settings.getFormatId() == 104) {
                // Restaurant formats print the contact's name or Cash, the table, and the steward
                // of the first print row, so items must not be empty.
                params.put("name", this.invoice.getContactId() > 0 ?
                        AppCache2.getInstance().getContact(this.invoice.getContactId())
                                .getName() : "Cash");
                params.put("tablename", this.invoice.getDetails().getTableName());
                params.put("Steward",
                        ((SaleItem) this.items.firstElement()).getStewardName() != null ?
                                ((SaleItem) this.items.firstElement()).getStewardName() :
                                "");
            }
            // Format 218 with a contact prints the name with its UID and the contact's short
            // address.
            if (this.invoice.getContactId() > 0 &&
                    settings.getFormatId() == 218) {
                ContactPerson contact =
                        AppCache2.getInstance().getContact(this.invoice.getContactId());
                params.put("name", contact.getName() + " [UID: " + contact.getUid() + "]");
                params.put("address",
                        DocumentPrintHelper.getInstance().getPartyShortAddress(
                                this.invoice.getContactId()));

            }
            // When the account or options rate is not 1, and the format is not 45, 215 or 217, the
            // totals are multiplied by it: a total of 100 at rate 82.5 prints 8250. Otherwise they
            // are divided by rateFactor to three places, and c&fValue carries the undivided grand
            // total.
            if (ValueFormatter.compareAmounts(resolveRate(settings), BigDecimal.ONE) !=
                    0 &&
                    settings
                            .getFormatId() != 45 &&
                    settings
                            .getFormatId() != 215 &&
                    settings
                            .getFormatId() != 217) {
                params.put("total_amount",
                        formatter.setAmount(this.invoice.getTotal()
                                .multiply(
                                        ValueFormatter.nonNullAmount(resolveRate(settings)))));
                if (settings.getFormatId() == 122) {
                    params.put("grand_total",
                            formatter.setAmount(this.invoice.getGrandTotal()
                                    .multiply(
                                            ValueFormatter.nonNullAmount(resolveRate(settings)))));
                } else {
                    params.put("grand_total",
                            formatter.setAmount(this.invoice.getGrandTotal()
                                    .multiply(
                                            ValueFormatter.nonNullAmount(resolveRate(settings)))));
                }
            } else {


                params.put("total_amount", formatter
                        .setAmount(ValueFormatter.nonNullAmount(this.invoice.getTotal())
                                .divide(this.rateFactor,
                                        3,
                                        RoundingMode.HALF_UP)));
                params.put("grand_total", formatter
                        .setAmount(ValueFormatter.nonNullAmount(this.invoice.getGrandTotal())
                                .divide(this.rateFactor,
                                        3,
                                        RoundingMode.HALF_UP)));
                params.put("c&fValue", formatter
                        .setAmount(this.invoice.getGrandTotal()));
            }
            params.put("fcurr", this.invoice.getCurrency());
            params.put("excise_amount",
                    formatter.setAmount(this.invoice.getExciseAmount()));
            // Tax is always divided by rateFactor, whichever branch chose the totals.
            params.put("tax_amount", formatter
                    .setAmount(
                            ValueFormatter.nonNullAmount(this.invoice.getTaxAmount())
                                    .divide(this.rateFactor,
                                            3,
                                            RoundingMode.HALF_UP)));
            params.put("discount",
                    formatter.setAmount(this.invoice.getDiscount()));
            params.put("challan_no", this.invoice.getChallanNo());

            if (settings.getFormatId() == 102) {
                params.put("printRate", true);
            }

            // Formats 61 and 64 print the service tax block; the others print the tax detail
            // block.
            if (settings.getFormatId() != 61 &&
                    settings
                            .getFormatId() != 64) {
                params.put("taxes",
                        BillCalculator.getInstance().buildTaxDetailsHtml(context.getCompanyInfo().getTaxInfo()));
            } else {
                params.put("taxes",
                        BillCalculator.getInstance().buildServiceTaxHtml(context.getCompanyInfo().getTaxInfo()));
            }
            params.put("remarks", this.invoice.getRemarks());
            if (settings.getFormatId() == 123 ||
                    settings.getFormatId() == 183) {
                params.put("remarks", this.invoice.getRemarks());
            }

            params.put("Printed", "");
            params.put("Country",
                    (ledger.getCountryId() > 0) ? this.context
                            .getCountry(ledger.getCountryId()).getName() :
                            "");
            params.put("compCountry",
                    (this.context.getCompanyInfo().getCountryId() > 0) ?
                            this.context.getCountry(this.context
                                    .getCompanyInfo().getCountryId()).getName() : "");
            params.put("compCurrSymb", this.context.getCompanyInfo().getCurrencySymbol());
            params.put("compCurrSymUniCode", formatter
                    .getCurrSymbolUnicode(this.context.getCompanyInfo().getCurrencySymbol()));
            // taxper is grand total over total to five places when the total is positive, e.g.
            // 1180 over 1000 gives 1.18000; otherwise it is zero.
            if (AppHelper.isTaxEnabled()) {
                params.put("taxper",
                        (ValueFormatter.compareAmounts(invoice.getTotal(), BigDecimal.ZERO) ==
                                1) ? (formatter
                                .setAmount(ValueFormatter.nonNullAmount(this.invoice.getGrandTotal())
                                        .divide(ValueFormatter.nonNullAmount(this.invoice.getTotal()),
                                                5,
                                                RoundingMode.HALF_UP))) :
                                BigDecimal.ZERO);
            }
            putLabels(params, settings);
            // Contact details come from the invoice's own contact, or by contact id from the
            // cache. The phone shows the alternate number in braces.
            if (this.invoice.getContact() != null) {
                params.put("Contact",
                        this.invoice.getContact().getName());
                params.put("ID", (this.invoice.getContact()
                        .getIdTypeId() > 0) ?
                        (this.context.getIdType(
                                this.invoice.getContact()
                                        .getIdTypeId())
                                .getName() + " {" + this.invoice.getContact().getIdNo() + "}") : "");
                params.put("Phone", (this.invoice.getContact()
                        .getPhone() != null) ?
                        this.invoice.getContact().getPhone() +
                                ((this.invoice.getContact()
                                        .getAltPhone() !=
                                        null) ?
                                        (" {"
                                                + this.invoice.getContact()
                                                .getAltPhone() + "}") :
                                        "") : "");
            } else if (this.invoice.getContactId() > 0) {
                ContactPerson contact =
                        AppCache2.getInstance().getContact(this.invoice.getContactId());
                if (contact != null) {
                    params.put("Contact", contact.getName());
                    params.put("ID",
                            contact.getIdTypeId() > 0 ?
                                    (this.context.getIdType(
                                            contact.getIdTypeId()).getName() + " {" +
                                            contact
                                                    .getIdNo() + "}") : "");
                    params.put("Phone", contact.getPhone() != null ?
                            contact.getPhone() + (contact.getAltPhone() != null ?
                                    " {" + contact.getAltPhone() + "}" : "") :
                            "");
                }
            }
            // Paid and due are sent as fixed zero values.
            params.put("AmtPaid", this.valueFormatter
                    .formatAmountText("0"));
            params.put("AmtDue", BigDecimal.ZERO);
            // Format 270 recomputes the adjustment amount as debits minus credits and writes it
            // back to the invoice, e.g. a debit of 50 and a credit of 20 give 30.
            if (settings.getFormatId() == 270) {
                Vector<Adjustment> adjustments = this.invoice.getAdjustments();
                BigDecimal adjustmentsAmt = BigDecimal.ZERO;
                if (adjustments != null && adjustments.size() > 0) {
                    for (Adjustment adj : adjustments) {
                        adjustmentsAmt =
                                ValueFormatter.roundedAmount(adj.getDebit())
                                        .add(adjustmentsAmt).subtract(
                                        ValueFormatter.roundedAmount(adj.getCredit()));
                    }

                }
                this.invoice.setAdjustmentAmount(adjustmentsAmt);
            }
            params.put("Adjustments", formatter
                    .setAmount(this.invoice.getAdjustmentAmount()));
            // The due date is the invoice date plus the credit days, counted as days.
            params.put("DueDate",
                    this.valueFormatter.formatDateTimeMode(ClientUtils.addPeriod(
                            this.invoice.getDate(),
                            Integer.parseInt(this.invoice.getCreditDays() + ""),
                            "D")));
            params.put("BankDet", "");

            params.put("FlexibleFormat",
                    settings.isSummaryPrinted() ? flexFormat : "");
            // Barcode only when the options print one and the serial number is positive.
            params.put("barcode", (settings.isBarcodePrinted() && invoice.getSerialNo() > 0) ?
                    ItemLookupHelper.getInstance().formatBarcodeValue(invoice
                            .getSerialNo()) : null);
            // Heading with a purchase ledger: type P prints Debit Note or the purchase-return
            // heading, type S the ledger's print name, SR or 1 Credit Note or Sale Return, and
            // other types the document type name. Without a ledger, document type H follows the
            // heading mode, and anything else prints DELIVERY CHALLAN.
            if (purchaseLedger != null) {
                params.put("itc_available", context
                        .getItcAvailability(purchaseLedger.getPrintName()
                                .trim()));
                if (this.invoice.getTypeCode() != null &&
                        this.invoice.getTypeCode().equals("P")) {
                    if (this.invoice.getMsg_key() != null &&
                            this.invoice.getMsg_key().equals("Debit_Note")) {
                        params.put("invoice_heading", "Debit Note");
                    } else if (isPurchase) {
                        // Heading mode 0 prints the fixed text; other modes print the document
                        // type name.
                        if (settings.getPurchaseHeadingMode() == 0) {
                            params.put("invoice_heading", "Purchase Return");

                        } else {
                            params.put("invoice_heading",
                                    DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                            isPurchase));
                        }
                    } else {
                        if (settings.getHeadingMode() == 0) {
                            params.put("invoice_heading", "Purchase Return");
                        } else {
                            params.put("invoice_heading",
                                    DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                            isPurchase));
                        }
                    }

                } else if (this.invoice.getTypeCode() != null &&
                        this.invoice.getTypeCode().equals("S")) {
                    params.put("invoice_heading",
                            purchaseLedger.getPrintName());
                } else if (this.invoice.getTypeCode() != null &&
                        (this.invoice.getTypeCode().equals("SR") ||
                                this.invoice
                                        .getTypeCode().equals("1"))) {
                    if (this.invoice.getMsg_key() != null &&
                            this.invoice.getMsg_key().equals("Credit_Note")) {
                        params.put("invoice_heading", "Credit Note");
                    } else {
                        params.put("invoice_heading", "Sale Return");
                    }
                } else {
                    params.put("invoice_heading",
                            DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                    isPurchase));
                }
            } else if (settings.getDocumentType() != null &&
                    settings.getDocumentType().equals("H")) {
                if (settings.getHeadingMode() == 0) {
                    params.put("invoice_heading", "DELIVERY CHALLAN");
                } else {
                    params.put("invoice_heading",
                            DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                    isPurchase));
                }
            } else {
                params.put("invoice_heading", "DELIVERY CHALLAN");
            }
            // These formats join the challan number to the document number; profile number mode 3
            // prints no number at all.
            if (settings.getFormatId() == 57 ||
                    settings.getFormatId() == 111 ||
                    settings
                            .getFormatId() == 255 ||
                    settings
                            .getFormatId() == 224 ||
                    settings
                            .getFormatId() == 160 ||
                    settings
                            .getFormatId() == 239 ||
                    settings
                            .getFormatId() == 62 ||
                    settings
                            .getFormatId() == 181) {
                params.put("invoice_no", (this.context.getProfile()
                        .getInvoiceNoMode() == 3) ? "" : ValueFormatter
                        .joinNumbers(invoiceNo,
                                this.invoice.getChallanNo(), true));
            } else {
                params.put("invoice_no", (this.context.getProfile()
                        .getInvoiceNoMode() == 3) ? "" : invoiceNo);
            }
            // Any type code other than 0 overrides that choice, joining the challan number for
            // formats 111, 255, 224 and 181 and the order number for the rest.
            if (this.invoice.getTypeCode() != null &&
                    !this.invoice.getTypeCode().equals("0")) {
                params.put("invoice_no", (this.context.getProfile()
                        .getInvoiceNoMode() == 3) ? "" : ValueFormatter
                        .joinNumbers(invoiceNo,
                                ((settings
                                        .getFormatId() == 111 ||
                                        settings
                                                .getFormatId() == 255 ||
                                        settings
                                                .getFormatId() == 224 ||
                                        settings
                                                .getFormatId() == 181) ? this.invoice
                                        .getChallanNo() : this.invoice.getOrderNo()),
                                true));
            }

            if (settings.isAgentPrinted() || settings
                    .getFormatId() == 204) {
                params.put("agent", (agent != null) ?
                        StringUtils.toText(agent.getName()) : "");
            }
            if (this.context.getProfile().isQtyPrinted()) {
                params.put("printQty", true);
            } else {
                params.put("printQty", false);
            }
            // Formats 2 and 6 print the number with the challan number in brackets, e.g. 12 [ 5 ],
            // or the number alone when there is no challan number.
            if (settings.getFormatId() == 2 ||
                    settings
                            .getFormatId() == 6) {
                if (this.invoice.getChallanNo() != null && !this.invoice.getChallanNo()
                        .trim().equals("")) {

                    params.put("challan_no", (invoiceNo + " [ " + this.invoice.getChallanNo() + " ]"));

                } else {
                    params.put("challan_no", invoiceNo);
                }
            } else {
                params.put("challan_no", this.invoice.getChallanNo());
            }
            // The first notice supplies the copy heading, unless the profile asks for duplicates
            // outside compact mode.
            if (noticeList != null && noticeList.size() > 0) {
                Notice listing = (Notice) noticeList.elementAt(0);
                if (this.context.getProfile().isDuplicateCopy() && !isCompactMode()) {
                    params.put("rep_heading", "Duplicate");
                } else {
                    params.put("rep_heading", listing.getHeading());
                }
            }
            // These formats print the document number as the challan number unless the invoice
            // came from PurchaseConvert.
            if ((settings.getFormatId() == 49 ||
                    settings
                            .getFormatId() == 31 ||
                    settings
                            .getFormatId() == 194 ||
                    settings
                            .getFormatId() == 230 ||
                    settings
                            .getFormatId() == 205 ||
                    settings
                            .getFormatId() == 209 ||
                    settings
                            .getFormatId() == 77) &&
                    (this.invoice.getSource() == null ||
                            !this.invoice.getSource()
                                    .equals("PurchaseConvert"))) {
                params.put("challan_no", invoiceNo);
            }
            // Advance figures; they are null or zero unless the AdvanceData constructor set them.
            params.put("m_advance", this.grossAmount);
            params.put("c_advance", this.advanceSum);
            params.put("adjustments", this.subtotal);
            params.put(
                    "advance", this.advanceMode ?
                            this.advanceNote.toString() : "");
            if (settings.getFormatId() == 270) {
                params.put("packs", false);
            } else {
                params.put("packs", settings.isPacksPrinted());
            }
            // Ledger types 7 and 12 print the discount breakup and the net sale.
            if (this.invoice.getLedgerType() == 7 ||
                    this.invoice
                            .getLedgerType() == 12) {
                if (ValueFormatter.compareAmounts(balance, null) == 1) {
                    buildDiscountHtml();
                    params.put("exc1", this.bodyText.toString());
                    params.put("exc2", this.amountHtml.toString());
                    params.put("exc3", valueFormatter.formatCellText(
                            formatter.setAmount(balance), false));

                }
                if (ValueFormatter.compareAmounts(this.invoice.getExciseAmount(), null) ==
                        -1) {
                    netTotal = ValueFormatter.nonNullAmount(netTotal).add(
                            ValueFormatter.nonNullAmount(this.invoice.getExciseAmount()));
                }
                if (ValueFormatter.compareAmounts(this.invoice.getTaxAmount(), null) ==
                        -1) {
                    netTotal = ValueFormatter.nonNullAmount(netTotal).add(
                            ValueFormatter.nonNullAmount(this.invoice.getTaxAmount()));
                }
                // netTotal is a field. buildRows resets it, but a second call without buildRows in
                // between keeps adding to the earlier value.
                netTotal = ValueFormatter.nonNullAmount(netTotal).subtract(
                        balance).add(ValueFormatter.nonNullAmount(this.invoice.getDiscount()));
                params.put("netSale", formatter
                        .setAmount(netTotal));
            }

            // Page count and row count exactly as the caller passed them.
            params.put("totalPages", pageNo);
            params.put("totalEntries", items);
            params.put("isdueDate", settings.isDueDatePrinted());
            params.put("dueDate",
                    settings
                            .isDueDatePrinted() ? valueFormatter.
                            formatDateTimeMode(ValueFormatter.addDays(this.invoice.getDate(),
                                    this.invoice.getCreditDays())) : "");
            params.put("IncludeTax",
                    settings.getPrintType() == 7);

            // fillAdjustmentParams also adds the adjustment total to grandTotal, so every call of
            // this method raises grandTotal again.
            if (settings.isAdjustmentHidden()) {
                //do nothing
            } else {
                fillAdjustmentParams(settings, this.invoice.getAdjustments(), params);
            }
            params.put("username", context.getCurrentUser().getLoginName());
            // The tendered amount, or the rounded grand total when nothing was tendered. balance
            // is the grand total minus that value parsed back from its text, e.g. 950 - 1000 =
            // -50.
            params.put("tendered", (this.invoice.getTendered() > 0) ?
                    valueFormatter.formatDoubleAmount((double) this.invoice
                            .getTendered()) : ValueFormatter.roundedAmount(invoice
                            .getGrandTotal()));
            params.put("balance",
                    formatter.setAmount(ValueFormatter.nonNullAmount(this.invoice.getGrandTotal()).subtract(
                            ValueFormatter.parseDecimal(params.get("tendered")
                                    .toString()))));
            // The GST amount uses the excise field and is sent only when it is positive.
            params.put("gst", ((ValueFormatter.roundedAmount(this.invoice.getExciseAmount()).doubleValue()) >
                    0.0) ? formatter.setAmount(this.invoice.getExciseAmount()) : null);

            // Print time comes from the clock at fill time, in the form 3.05 PM.
            params.put("time", new java.text.SimpleDateFormat("h.mm a").format(new Date()));
            params.put("phone",this.context.getCompanyInfo().getPhone());

            //To pring ref no.
            if (this.invoice.getMsg_key() != null && (this.invoice.getMsg_key()
                    .equals("Sale_Return_Print"))) {
                // Sale return prints show the order number as invoice number (except formats 157
                // and 218), and the document number as reference unless the serial is 0 or 1.
                if (settings.getFormatId() != 157 &&
                        settings.getFormatId() != 218) {
                    params.put("invoice_no", this.invoice.getOrderNo());
                }
                params.put("ref_bill_no", (this.invoice.getSerialNo() == 0) ||
                        this.invoice.getSerialNo() == 1 ? "" : invoiceNo);
            }
            // Format 48 always prints the document number, overriding the choices above.
            if (settings.getFormatId() == 48) {
                params.put("invoice_no", invoiceNo);
            }
            if (this.invoice.getTypeCode() != null &&
                    this.invoice.getTypeCode().equals("P")) {
                params.put("ref_bill_no", this.invoice.getOrderNo());
            }
            //End To pring ref no.
            if (settings.getFormatId() == 131) {
                // Format 131 booking fields. The meal plan index is one-based, so 0 prints nothing
                // and 2 picks the second plan.
                params.put("booking_no", this.invoice.getChallanNo());
                params.put("Meals",
                        (valueFormatter.parseIndex(this.invoice
                                .getDetails().getMealPlan()) == 0) ? "" : AppCache2.getInstance()
                                .getMealPlans()
                                .elementAt(valueFormatter.parseIndex(this.invoice
                                        .getDetails().getMealPlan()) - 1).getName());
                params.put("FOE",
                        (this.invoice.getExecutiveId() > 0) ? ClientDataCache.getInstance()
                                .getEmployees().get(
                                        Long.valueOf(this.invoice.getExecutiveId()))
                                .getName() : "");
                params.put("ChekInTime",
                        ValueFormatter.formatHhmm(Long.valueOf(this.invoice.getCheckInTime())));
                params.put("depatureTime",
                        ValueFormatter.formatHhmm(Long.valueOf(this.invoice.getDepartureTime())));
                params.put("Contactperson", this.invoice.getContactId() > 0 ?
                        AppCache2.getInstance().getContact(this.invoice.getContactId())
                                .getName() : "");
                params.put("ContactpersonAddress",
                        this.invoice.getContactId() > 0 ? AppCache2.getInstance()
                                .getContact(this.invoice.getContactId())
                                .getAddress() :
                                "");

            }
            // Format 216 sends the grand total minus the combined balance, rounded.
            if (settings.getFormatId() == 216) {
                params.put("balComb", ValueFormatter.roundedAmount(ValueFormatter.nonNullAmount(invoice.getGrandTotal())
                        .subtract(ValueFormatter.nonNullAmount(invoice.getDetails().getCombinedBalance()))));
            }
            if (settings.getFormatId() == 189) {
                // Format 189 sends the combined balance only when it is non-zero, otherwise null.
                BigDecimal CompBal = ValueFormatter
                        .roundedAmount(ValueFormatter.nonNullAmount(this.invoice.getDetails().getCombinedBalance()));
                params.put("com_bal",
                        ValueFormatter.compareAmounts(CompBal, BigDecimal.ZERO) != 0 ? CompBal : null);
            }
            // Patient formats take name, parent, gender, address and phone from the contact, and
            // the reporting employee from the first invoice line.
            if (settings.getFormatId() == 225) {
                if (this.invoice.getContactId() > 0) {
                    ContactPerson contact =
                            AppCache2.getInstance().getContact(this.invoice.getContactId());
                    if (contact != null) {
                        params.put("patient", contact.getName());
                        params.put("father", contact.getFatherName());
                        params.put("gender", AppCache
                                .genderName(contact.getGender()));
                        params.put("address", contact.getAddress());
                        params.put("mobile", contact.getPhone());
                        // The age counts completed years, so before the birthday it is one less
                        // than the difference of the years. A null birth date
                        // throws into the outer catch.
                        params.put("age", AppHelper.yearsBetween(
                                contact
                                        .getBirthDate(), new Date()) + " Years");
                        params.put("reportedby",
                                ((SaleItem) this.invoice.getItems()
                                        .elementAt(0)).getReportedById() > 0 ?
                                        ClientDataCache.getInstance()
                                                .getEmployees().get(
                                                        Long.valueOf(((SaleItem) this.invoice
                                                                .getItems()
                                                                .elementAt(
                                                                        0))
                                                                .getReportedById()))
                                                .getName() : "");
                    }
                }
            }
            // Format 104 replaces the tax block with VAT, service tax and phone lines; a missing
            // value leaves an empty line.
            if (settings.getFormatId() == 104) {
                params.put("taxes",
                        "<html>" +
                                ((context.getCompanyInfo().getTaxInfo().getVatNo() !=
                                        null) ?
                                        ("VAT/TIN No: " +
                                                this.context
                                                        .getCompanyInfo().getTaxInfo().getVatNo()) : "")
                                + "<br>" +
                                ((context.getCompanyInfo().getTaxInfo().getServiceTaxNo() !=
                                        null) ?
                                        ("Service Tax No: " +
                                                this.context
                                                        .getCompanyInfo().getTaxInfo().getServiceTaxNo()) : "")
                                + "<br>" +
                                ((context.getCompanyInfo().getPhone() != null) ?
                                        ("Tel No: " +
                                                context.getCompanyInfo()
                                                        .getPhone()) : "")
                                + "</html>");
            }

            // PAN line with a translated label, or null when there is no PAN.
            params
                    .put("pan", (context.getCompanyInfo().getTaxInfo()
                            .getPan() == null) ? null :
                            (Translator.getInstance().translate("pan no.") +
                                    " : " + this.context
                                    .getCompanyInfo().getTaxInfo().getPan()));
            // The amount in words reads the grand_total text back as a number, so it follows
            // whichever branch above scaled the total; exempt codes pass IV to the formatter.
            if (DocumentPrintHelper.getInstance().isExemptCode(settings.getFormatId())) {
                params.put("Amt_word", ValueFormatter
                        .toWords(formatter.setAmount(
                                ValueFormatter.parseDecimal(params.get(
                                        "grand_total").toString()),
                                "IV"),
                                false, this.invoice.getCurrency()).toUpperCase());
            } else {
                params.put("Amt_word", ValueFormatter
                        .toWords(formatter.setAmount(
                                ValueFormatter.parseDecimal(params.get(
                                        "grand_total").toString())),
                                false, this.invoice.getCurrency()).toUpperCase());
            }

            // Print type 12 with format 197 prints no amount in words.
            if ((settings.getPrintType() == 12) &&
                    ((isPurchase) ?
                            (settings.getPurchaseFormatId() == 197) :
                            (settings
                                    .getFormatId() == 197))) {
                params.put("Amt_word", "");
            }
            params.put("printMRP", settings.isMrpPrinted());
            params.put("printSummary", settings.isSummaryPrinted());
            
            params.put("notes", valueFormatter
                    .buildInvoiceFooter(settings, ledger.getId()));
            
            // Format 232 prints three aligned columns from the first line's breakdowns: names,
            // values and colons.
            if(settings.getFormatId() == 232)
            {
            	params.put("attrib_name", buildItemLabel(true, false));
            	params.put("attrib_val", buildItemLabel(false, false));
            	params.put("attributedots", buildItemLabel(false, true));
            }

        } catch (Exception e) {
            // On failure the map stays as far as it got, and the method still returns it.
            e.printStackTrace();
        }
        return params;
    }



    private StringBuffer extraText;

    /**
     * Builds one HTML column from the first line item's breakdowns. The item's default breakdowns,
     * or its group's when the item has none, are merged in, except those whose cheque field is
     * already on the line, and the list is sorted by field short name without regard to case.
     * useFlag prints field display names, separatorOnly prints one colon per row, and otherwise
     * each breakdown's old name is printed.
     */
    private String buildItemLabel(boolean useFlag, boolean separatorOnly) {
        StringBuilder label = new StringBuilder("<html>");
        SaleItem lineItem = (SaleItem) invoice.getLineItems().firstElement();
        Vector itemAdjustments = new Vector();
      itemAdjustments =   ClientUtils.cloneVector(AppCache2.getInstance().getVectorsByLong().get(Long.valueOf(lineItem.getItemId())));
        if (itemAdjustments == null || itemAdjustments.isEmpty()) {
            Item itemData = context.getItemsById().get(lineItem.getItemId());
          itemAdjustments=  ClientUtils.cloneVector(AppCache2.getInstance().getVectorsByKey().get(Long.valueOf(itemData.getGroupId())));
        }
        // lineAdjustments is the line item's own vector, so the merged and sorted list stays on
        // the line after this call.
        Vector lineAdjustments = lineItem.getBreakdowns();
        Vector finalAdjustments = lineAdjustments;
        Iterator adjustmentIt = finalAdjustments.iterator();
        while (adjustmentIt.hasNext()) {
            Breakdown itemAdjustment = (Breakdown) adjustmentIt.next();
            Breakdown withDesc = AppCache2.getInstance().getBreakdownsById().get(itemAdjustment.getId());
            // Every breakdown is looked up by id and its cheque field, so each must be cached.
            itemAdjustment.setFlagMessage(AppCache2.getInstance().getChequeFieldsById().get(withDesc.getChequeFieldId()).getSortName());
            Iterator itemAdjustmentIt = itemAdjustments.iterator();
            while (itemAdjustmentIt.hasNext()) {
                Breakdown tmpDeck = (Breakdown) itemAdjustmentIt.next();
                tmpDeck.setFlagMessage(AppCache2.getInstance().getChequeFieldsById().get(tmpDeck.getChequeFieldId()).getSortName());
                if (withDesc.getChequeFieldId() == tmpDeck.getChequeFieldId()) {
                    // A default whose cheque field matches one already on the line is dropped.
                    itemAdjustmentIt.remove();
                }
            }
        }
        lineAdjustments.addAll(itemAdjustments);
        lineAdjustments.sort((Comparator<Breakdown>) (left, right)
                -> {
            return calculator.compareTextIgnoreCase(left.getFlagMessage(), right.getFlagMessage());
        });
        // With no breakdowns, the result is only the opening tag.
        if (!lineAdjustments.isEmpty()) {
            for (int i = 0; i < lineAdjustments.size(); i++) {
                Breakdown itemAdjustment = (Breakdown) lineAdjustments.elementAt(i);
                // Colons are written one per row so they line up with the name and value columns.
                if (separatorOnly) {
                    label.append(":<br>");
                } else {
                    if (useFlag) {
                        Breakdown itemAdjustmentWithDesc = AppCache2.getInstance().getBreakdownsById().get(Long.valueOf(itemAdjustment.getId()));
                        String name = itemAdjustmentWithDesc.getChequeFieldId() > 0 ? AppCache2.getInstance().getChequeFieldsById().get(Long.valueOf(itemAdjustmentWithDesc.getChequeFieldId())).getDisplayName() : "";
                        label.append(name).append("<br>");
                    } else {
                        label.append(itemAdjustment.getOldName() == null ? "" : itemAdjustment.getOldName()).append("<br>");
                    }
                }
            }
            label.append("</html>");
        }
        return label.toString();
    }

    /**
     * Adds caption labels. Print layout 3 gets a label for each of seven consignment fields that
     * has no value yet; export formats get export labels and figures; companies using location
     * labels get those captions; and the invoice number caption follows the document kind.
     */
    private void putLabels(HashMap params, DocumentOptions print) {
        if (context.getCompanyInfo().getPrintLayout() == 3) {
            if (params.get("despatch_mode") == null) {
                params.put("lbltpt", Translator.getInstance().getLabel("Transport"));
            }
            if (params.get("destination") == null) {
                params.put("lbldstn", Translator.getInstance().getLabel("Destination"));
            }
            if (params.get("gr_no") == null) {
                params.put("lblgrno", Translator.getInstance().getLabel("Vehicle No"));
            }
            if (params.get("pterms") == null) {
                params.put("lblpterms", Translator.getInstance().getLabel("Payment Terms"));
            }
            if (params.get("delivery_terms") == null) {
                params.put("lbldterms", Translator.getInstance().getLabel("Delivery Terms"));
            }
            if (params.get("no_of_cases") == null) {
                params.put("lblcases", Translator.getInstance().getLabel("No of Cases"));
            }
            if (params.get("gross_wt") == null) {
                params.put("lblgrosswt", Translator.getInstance().getLabel("Gross Wt."));
            }
        }
        // Export formats get export captions, the invoice exchange rate (1 when it is not
        // positive), shipping details from the export info, and the company's IEC code, place of
        // receipt and state.
        if (print.getPrintFormat() == 35 || print.getPrintFormat() == 254 || print.getPrintFormat() == 258 || print.getPrintFormat() == 261 || print.getPrintFormat() == 240 || print.getPrintFormat() == 269 || print.getPrintFormat() == 137) {
            params.put("lblpterms", Translator.getInstance().getExportLabel("Payment Terms"));
            params.put("lbltpt", Translator.getInstance().getExportLabel("despatch_mode"));
            params.put("lblgrno", Translator.getInstance().getExportLabel("Vehicle No"));
            BigDecimal exchangeAmt = BigDecimal.ZERO;
            if (ValueFormatter.compareAmounts(invoice.getExchangeRate(), BigDecimal.ZERO) == 1) {
                exchangeAmt = invoice.getExchangeRate();
                exchangeAmt = AdcNumberFormatter.getDefault().setAmount(exchangeAmt);
            } else {
                exchangeAmt = BigDecimal.ONE;
                exchangeAmt = AdcNumberFormatter.getDefault().setAmount(exchangeAmt);
            }
            params.put("exchange", exchangeAmt);
           
            if (invoice.getExportInfo() != null) {
                params.put("cif", invoice.getExportInfo().getFlagMessage());
                params.put("shipment", invoice.getExportInfo().getFailMessage());
                params.put("pterms", invoice.getExportInfo().getPaymentTerms());
                params.put("SalePer", invoice.getExportInfo().getSalesPerson());
                params.put("despatch_mode", invoice.getExportInfo().getDespatchMode());
                params.put("finalDestination", invoice.getExportInfo().getMsg_key());
            }
            params.put("IEC", ClientDataCache.getInstance().getCompanyInfo().getExportDetails().getIecCode());
           
           
            params.put("placeOfRecp", ClientDataCache.getInstance().getCompanyInfo().getPlaceOfReceipt());
            params.put("comp_state", ClientDataCache.getInstance().getCompanyInfo().getState());
        }
        // These captions override the export ones set above.
        if (context.getCompanyInfo().usesLocationLabels()) {
            params.put("lblagent", "F.O.E.");
            params.put("lbltpt", "Location");
        }
        // P prints Dr No., SR or 1 prints Cr No., and anything else prints Inv No.
        if (invoice.getDocumentKind() != null && invoice.getDocumentKind().equals("P")) {
            params.put("lblinvoice_no", "Dr No.");
        } else if (invoice.getDocumentKind() != null && (invoice.getDocumentKind().equals("SR") || invoice.getDocumentKind().equals("1"))) {
            params.put("lblinvoice_no", "Cr No.");
        } else {
            params.put("lblinvoice_no", "Inv No.");
        }
    }

    /**
     * Shows or saves a filled print. Without direct printing it opens a titled viewer when the
     * context prints by default, or else writes Sale_<number>.pdf into the prints folder and opens
     * it. With direct printing it opens a ReportViewer, passing false only for output type 2.
     */
    private void showOrExport(JasperPrint reportData) {
        if (!directPrint) {
            if (context.isPrintDefault()) {
                String frameTitle;
                // The title follows the document kind: P is a purchase return, SR or 1 a sale
                // return, and anything else shows the sale invoice number.
                if (this.invoice.getDocumentKind() != null && this.invoice.getDocumentKind().equals("P")) {
                    frameTitle = "Purchase Return";
                } else if (this.invoice.getDocumentKind() != null && (this.invoice.getDocumentKind().equals("SR") || this.invoice.getDocumentKind().equals("1"))) {
                    frameTitle = "Sale Return";
                } else {
                    frameTitle = "Sale Invoice # " + this.invoice.getInvoiceNumber();
                }
                ReportViewer jasperPrint = new ReportViewer(context.canView("V"), context.canEdit("V"), reportData, formatConfig);
                jasperPrint.setTitle(frameTitle);
                jasperPrint.setVisible(true);
            } else {
                File printDir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!printDir.exists()) {
                    printDir.mkdir();
                }
                try {
                    // The file is named after the invoice number. Any failure to write or open it,
                    // including the PDF being locked by a viewer, is reported with its own message.
                    File file = new File(printDir.getAbsolutePath(), "\\Sale_" + invoiceNo + ".pdf");
                    // The stream is closed in finally, before the file is opened.
                    OutputStream outputStream = new FileOutputStream(file);
                    try {
                        JasperExportManager.exportReportToPdfStream(reportData, outputStream);
                    } finally {
                        outputStream.close();
                    }
                    Desktop.getDesktop().open(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialogs.showError(null, e.getMessage());
                }
            }
        } else {
            // formatConfig is null when no build has set it; it then counts like any output type
            // other than 2.
            if (formatConfig == null || formatConfig.getOutputType() != 2) {
                new ReportViewer(reportData, true);
            } else {
                new ReportViewer(reportData, false);
            }
        }
    }

    /**
     * Groups the invoice's lines by item group name. For print formats 68, 69, 101, 161, 233 and
     * 104 it first sets print quantity and rate as the item's percent of the line values, and
     * format 69 also fills the display and rate-type names. Every line gets its amount as print
     * amount. The line objects are changed in place, which is why callers pass a clone, and
     * Hashtable order leaves the group order open.
     */
    private Hashtable<String, Vector> groupByCategory(Invoice invoice, DocumentOptions jasperData) {
        Vector lineItems = invoice.getLineItems();
        Hashtable dataTable = new Hashtable();
        Currency currentGrp = new Currency();
        Iterator lineIt = lineItems.iterator();
        while (lineIt.hasNext()) {
            SaleItem currentItem = (SaleItem) lineIt.next();
            Item itemDetail = context.getItemsById().get(currentItem.getItemId());
            ItemGroup style = context.getGroupsById().get(itemDetail.getGroupId());
            String groupName = style.getName();
            if (jasperData.getPrintFormat() == 68 || jasperData.getPrintFormat() == 69 || jasperData.getPrintFormat() == 101 || jasperData.getPrintFormat() == 161 || jasperData.getPrintFormat() == 233 || jasperData.getPrintFormat() == 104) {
                BigDecimal saleAmountVal = BigDecimal.ZERO;
                saleAmountVal = currentItem.getRate();
                // percentAmount applies the item's percent to quantity and rate alike.
                currentItem.setPrintQuantity(calculator.percentAmount(itemDetail.getPercent(), currentItem.getQuantity()));
                saleAmountVal = calculator.percentAmount(itemDetail.getPercent(), saleAmountVal);
                currentItem.setPrintRate(saleAmountVal);
                if (jasperData.getPrintFormat() == 69) {
                    String itemNameDetail = this.formatCellValue(jasperData, currentItem.getItemId(), currentItem.getPrintRate(), currentItem.getPrintQuantity(), false, currentItem.getAmount(), null);
                    currentItem.setDisplayName(itemNameDetail);
                    itemNameDetail = calculator.rateTextByType(jasperData, Long.valueOf(currentItem.getRateTypeId()));
                    currentItem.setOldName(itemNameDetail);
                }
            }
            BigDecimal bidValue = BigDecimal.ZERO;
            bidValue = currentItem.getAmount();
            bidValue = AdcNumberFormatter.getDefault().setAmount(bidValue);
            currentItem.setPrintAmount(bidValue);
            // A group's vector is created with its first line and appended to afterwards.
            if (dataTable.get(groupName) != null) {
                ((Vector) dataTable.get(groupName)).add(currentItem);
            } else {
                Vector v = new Vector();
                v.add(currentItem);
                dataTable.put(groupName, v);
            }
        }
        return dataTable;
    }

    /**
     * True skips the choice between preview and export; setPreview sets the inverse.
     */
    public final void setDirectPrint(boolean directPrint) {
        this.directPrint = directPrint;
    }

    private boolean isCompactMode() {
        return this.compactMode;
    }

    /**
     * Must be set before printing, because buildReport and buildReportParams read it while
     * building.
     */
    public final void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    /**
     * Private fill path for one invoice report or one challan. isChallan picks a challan report by
     * challan format, or returns null when there is none, and builds rows for it. Otherwise the
     * invoice format's report is used, and the parameters are rebuilt after the rows, with page
     * counts. Failures show a dialog with the exception class and return null.
     */
    private JasperPrint buildReport(DocumentOptions printOptions, HashMap params, boolean isChallan) {
        items = new Vector();
        JasperReport reportInstance = null;
        JasperPrint reportOutput = null;
        // Heading and number are written first. On the invoice-format path the map is rebuilt
        // below, which replaces these entries and the party-display blanks.
        params.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(printOptions, context.getLedgerAccountsById().get(Long.valueOf(this.invoice.getSectionId())), true));
        params.put("invoice_no", this.invoiceNo);
        if (printOptions.getPartyDisplay() == 1) {
            params.put("name", "");
            params.put("address", "");
        }
        try {
            Vector rows;
            if (isChallan) {
                // No challan format means no challan print.
                if (printOptions.getChallanFormat() <= 0) {
                    return null;
                }
                // Unlisted formats, including 2, load the quantity challan; 242 to 244 pick an
                // item image report by the images-per-page setting.
                switch (printOptions.getChallanFormat()) {
                    case 2:
                        reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/qtychallan.rep");
                        break;
                    default:
                        reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/qtychallan.rep");
                        break;
                    case 3:
                        reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/InvoiceDetails.rep");
                        break;
                    case 5:
                        reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/PickingSlip.rep");
                        break;
                    case 6:
                        reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/Mrp_challan.rep");
                        break;
                    case 70:
                        reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/SmallInvoiceFloatDetails(Border)Packing slip.rep");
                        break;
                    case 242:
                    case 243:
                    case 244:
                        switch (SettingsStore.getInstance().getImagesOnPage(4)) {
                            default:
                                reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/ItemImagePrint.rep");
                                break;
                            case 1:
                                reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/OneItemImagePrint.rep");
                                break;
                            case 2:
                                reportInstance = new ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/TwoItemImagePrint.rep");
                                break;
                        }
                }
                if (printOptions.getChallanFormat() == 242 || printOptions.getChallanFormat() == 243 || printOptions.getChallanFormat() == 244) {
                    addActRates(invoice, printOptions.getChallanFormat());
                    rows = items;
                } else {
                    if (printOptions.getChallanFormat() == 6 || printOptions.isGrouped()) {
                        this.fillLinesWeb(invoice, printOptions, true);
                    } else {
                        // Plain challan rows. Each line gets a display name, a quantity rounded to
                        // whole units (1 when compareAmounts does not return 1), its rate rounded
                        // by the item's status, the unit name, notes as the options ask, and its
                        // item value.
                        SaleItem saleItem;
                        Vector lineItems = invoice.getLineItems();
                        // The loop adds each line to items in its update clause, after the body
                        // has prepared it; the lines are the invoice's own objects.
                        for (Iterator lineIt = lineItems.iterator(); lineIt.hasNext(); items.add(saleItem)) {
                            saleItem = (SaleItem) lineIt.next();
                            ItemRate tmpRate = context.getRatesById().get(saleItem.getRateId());
                            String itemName = this.formatCellValue(printOptions, saleItem.getItemId(), saleItem.getPrintRate(), saleItem.getPrintQuantity(), true, saleItem.getAmount(), tmpRate != null ? tmpRate.getName() : "");
                            saleItem.setDisplayName(itemName);
                            BigDecimal qtyBD = this.calculator.scaleHalfUp(0, saleItem.getQuantity());
                            BigDecimal itemRateBD = this.calculator.scaleHalfUp(context.getItemStatus(saleItem.getItemId()), saleItem.getRate());
                            saleItem.setPrintRate(itemRateBD);
                            if (ValueFormatter.compareAmounts(qtyBD, null) != 1) {
                                qtyBD = BigDecimal.ONE;
                            }
                            saleItem.setPrintQuantity(qtyBD);
                            saleItem.setDescription(printOptions.isShowItemDescription() ? context.getItemsById().get(saleItem.getItemId()).getDescription() : "");
                            saleItem.setUnitName(context.getItemsById().get(saleItem.getItemId()).getUnitName());
                            // Notes are joined with the batch number when the options append
                            // notes; otherwise they are cleared unless the options keep them.
                            if (printOptions.isAppendNotes()) {
                                saleItem.setPrintNotes((saleItem.getNotes() != null ? saleItem.getNotes() : "") + " " + saleItem.getBatchNo());
                            } else if (!printOptions.isKeepNotes()) {
                                saleItem.setPrintNotes((String) null);
                            }
                            BillCalculator sc = BillCalculator.getInstance();
                            sc.computeItemValue(saleItem, printOptions);
                        }
                    }
                    // Challan rows are padded with fixed type codes: 8 for formats 5 and 3, giving
                    // one page of exactly the rows; 6 for format 2 and the default; 70 and 37 for
                    // their own formats.
                    if (printOptions.getChallanFormat() == 5) {
                        rows = this.buildLines(8, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 3) {
                        rows = this.buildLines(8, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 2) {
                        rows = this.buildLines(6, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 70) {
                        rows = this.buildLines(70, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 6 || printOptions.isGrouped()) {
                        rows = this.buildLines(37, false, printOptions);
                    } else {
                        rows = this.buildLines(6, false, printOptions);
                    }
                }
            } else {
                reportInstance = ReportSelector.selectReport(printOptions, this.adjustTypeCode(printOptions.getInvoiceFormat()), false);
                if (printOptions.getInvoiceFormat() == 242 || printOptions.getInvoiceFormat() == 243 || printOptions.getInvoiceFormat() == 244) {
                    addActRates(invoice, printOptions.getInvoiceFormat());
                    rows = items;
                } else {
                    // Rows by invoice format: 125 and 185 group by code, 206 and 241 merge
                    // consecutive lines by activity, 227 groups by name, and the rest use the
                    // grouped web rows or buildRows with optional grouping by name.
                    switch (printOptions.getInvoiceFormat()) {
                        default:
                            if (printOptions.isGrouped()) {
                                this.fillLinesWeb(invoice, printOptions, true);
                            } else {
                                this.buildRows(invoice, printOptions, true);
                                if (printOptions.isGroupedByName()) {
                                    this.groupByName(invoice, printOptions);
                                }
                            }
                            break;
                        case 125:
                        case 185:
                            this.groupByCode(invoice, printOptions);
                            break;
                        case 206:
                        case 241:
                            this.fillLinesByActivity(invoice, printOptions, true);
                            break;
                        case 227:
                            this.groupByName(invoice, printOptions);
                            break;
                    }
                    if (printOptions.getInvoiceFormat() == 19 || printOptions.getInvoiceFormat() == 234 || printOptions.getInvoiceFormat() == 162 || printOptions.getInvoiceFormat() == 257) {
                        Collections.sort(items, new CodeComparator(this));
                    }
                    // The params are rebuilt here with pageHeight and the padded row count.
                    rows = this.buildLines(printOptions.getInvoiceFormat(), printOptions.isGroupedByName(), printOptions);
                    params = this.buildReportParams(printOptions, null, this.pageHeight, rows.size(), true);
                }
                // Format 50 sorts the rows after padding, so the blank rows are sorted along with
                // them.
                if (printOptions.getInvoiceFormat() == 50) {
                    Collections.sort(rows, new NameThenIdComparator(this));
                }
            }
            ItemReportDataSource rdr = new ItemReportDataSource(rows);
            
            // Adds subtotal, gross advance, advance sum, charge, adjustment and round-off to the
            // rows' total, e.g. rows of 1000 plus a charge of 20 and a round-off of 0.4 give
            // 1020.4.
            this.grandTotal = this.grandTotal.add(ValueFormatter.nonNullAmount(this.subtotal).add(ValueFormatter.nonNullAmount(this.grossAmount).add(ValueFormatter.nonNullAmount(this.advanceSum)).add(ValueFormatter.nonNullAmount(this.invoice.getChargeAmount()).add(ValueFormatter.nonNullAmount(this.invoice.getAdjustmentAmount())).add(ValueFormatter.nonNullAmount(this.invoice.getRoundOffAmount())))));
            // The amount in words is taken from that total and upper-cased; document type 12 with
            // format 197 prints none.
            params.put("Amt_word", ValueFormatter.formatAmountOptions(this.grandTotal, false, null).toUpperCase());
            if (printOptions.getDocumentType() == 12 && printOptions.getInvoiceFormat() == 197) {
                params.put("Amt_word", "");
            }
            // Format 107 prints a customer copy. For credit invoices with a non-zero account
            // balance, it adds a balance-payable sentence to the notes, keeping one closing tag.
            if (printOptions.getInvoiceFormat() == 107) {
                LedgerAccount account = context.getLedgerAccountsById().get(Long.valueOf(invoice.getAccountId()));
                params.put("invoice_heading", "Invoice");
                params.put("rep_heading", "Customer Copy");
                if (account != null) {
                    String notes = params.get("notes") == null ? "<html>" : String.valueOf(params.get("notes"));
                    notes = notes + ((ValueFormatter.compareAmounts(account.getBalance(), null) != 0 && !isMarkedYes(invoice)) ? " <font size =\"3\"> <b> The balance payable including this invoice is " + calculator.formatDrCr(account.getBalance()) + "</font>" : "");
                    params.put("notes", notes.replace("</html>", "") + "</html>");
                }
            }
            // Fills the report with the parameters and the padded rows.
            reportOutput = JasperFillManager.fillReport(reportInstance, params, rdr);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(context.getFrame(), "Error in compilation of sale printing of Annexure." + ex.getClass().getName());
        }
        return reportOutput;
    }



 /**
  * Passed unchanged to appendTaxBreakup; nothing in this class changes it.
  */
 private BigDecimal altRate=BigDecimal.ONE;
 // expression1Buf collects the row labels, expression2Buf the matching amounts

    private void buildInvoiceHtml(DocumentOptions options,boolean isInterState) {
    // Writes the tax breakup rows: an amount-before-tax row for special document types, rows per
    // tax cache entry, cess, per-ledger tax totals, adjustments with a party ledger, round-off and
    // the invoice total, plus advance and net payable for document type 131. Labels go to
    // expression1Buf and amounts to expression2Buf row for row, so every row must be written to
    // both.
    expression1Buf.append("<HTML>");
    expression2Buf.append("<HTML>");

    // Negative cache entries, such as the pooled key 0 under rounding mode 9, are summed as item
    // discount and added to the before-tax amount.
    BigDecimal totalItemDiscount=BigDecimal.ZERO;

      Vector itemVector=new Vector();
      Enumeration enumeration=itemCache.elements();
      while(enumeration.hasMoreElements()){
           Adjustment item=(Adjustment)enumeration.nextElement();
           if(ValueFormatter.compareAmounts(item.getAmount(),BigDecimal.ZERO)==-1){
               totalItemDiscount=totalItemDiscount.add(item.getAmount());
           }

        itemVector.add(item);
      }


      // Entries are printed in AdjustmentComparator order.
      Collections.sort(itemVector,new AdjustmentComparator(this));

      if (DocumentPrintHelper.getInstance().isSpecialDocType(options.getDocType())) {
        expression1Buf.append("<TR><TD> Amount Before Tax </TD>");
          if(options.getDocType() == 113 ){
          expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getBeforeTaxAmount()).add(totalItemDiscount).multiply(resolveRate(options)),"IV")).append("</TD>");
        }
          else{
          expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getBeforeTaxAmount()).add(totalItemDiscount),"IV")).append("</TD>");

        }
      }

      //Itemwise Tax Breakup
      Hashtable itTotal = new Hashtable();
       // The tax rule and both tax ledgers are computed once for all entries.
       TaxRule taxRule = TaxCalculator.getInstance().computeTaxSummary(
            selectTotal(true), false, invoice.getTaxInfo(), 
            invoice.getPartyInfo().getPartyId());
      LedgerAccount saleTaxLedger = TaxCalculator.getInstance().getTaxLedger(
            selectTotal(true), false, invoice.getTaxInfo(), 
            invoice.getPartyInfo().getPartyId());
      LedgerAccount cgstLedger = TaxCalculator.getInstance().getCgstLedger();
      for (Object itObj : itemVector) {
          Adjustment item= (Adjustment) itObj;

          TaxRate2 taxRate = context.findDetailById(item.getItemId());

        if (taxRate == null) {
          expression1Buf.append("<TR><TD>").append(taxRate.getDisplayName()).append("</TD>");
          expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(item.getAmount(),"IV")).append("</TD>");
        } else {
            // Special document types print only positive amounts and sum them by ledger name:
            // inter-state supply under the sale tax ledger, intra-state half under the sale tax
            // ledger and half under the CGST ledger, e.g. 180 gives 90 and 90.
            if (DocumentPrintHelper.getInstance().isSpecialDocType(options.getDocType())) {
              if ((ValueFormatter.compareAmounts(item.getAmount(),BigDecimal.ZERO)==1)){
                if(taxRule.isInterState()){
                    BigDecimal importAmount=(BigDecimal) itTotal.get(saleTaxLedger.getName());
                    importAmount = AdcNumberFormatter.getDefault().setAmount(importAmount);
                    importAmount = importAmount.add(item.getAmount());
                    itTotal.put(saleTaxLedger.getName(),importAmount);
                }
                else{
                    BigDecimal importAmount=(BigDecimal) itTotal.get(saleTaxLedger.getName());
                    importAmount = AdcNumberFormatter.getDefault().setAmount(importAmount);
                    importAmount = importAmount.add(calculator.formatDoubleAmount(item.getAmount().doubleValue()/2));
                    itTotal.put(saleTaxLedger.getName(),importAmount);

                    importAmount=(BigDecimal) itTotal.get(cgstLedger.getName());
                    importAmount = AdcNumberFormatter.getDefault().setAmount(importAmount);
                    importAmount = importAmount.add(calculator.formatDoubleAmount(item.getAmount().doubleValue()/2));
                    itTotal.put(cgstLedger.getName(),importAmount);
                  }

              }
            } else if (options.getCategory()==5 || options.getCategory()==6 || options.getCategory() == 10 || options.getCategory()==11 || options.getCategory()==9) {
              if (isInterState && options.getSubType()==133) {
                if (DocumentPrintHelper.getInstance().isExemptCode(options.getSubType())) {
                    DocumentPrintHelper.getInstance().appendTaxBreakupFormatted(item.getItemId(),item.getAmount(),
                        item.getTaxRateId(), options, expression1Buf, expression2Buf,
                        invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),
                        selectTotal(true),
                        false,rateFactor, invoice.getTaxInfo(), 
                        invoice.getPartyInfo().getPartyId());

                }else {
                    DocumentPrintHelper.getInstance().appendTaxBreakup(item.getItemId(),item.getAmount(),
                        item.getTaxRateId(), options, expression1Buf, expression2Buf,
                        invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                        false,rateFactor, invoice.getTaxInfo(), altRate, 
                        invoice.getPartyInfo().getPartyId());
                }
                
              } else {
                if(options.getDocType() == 129 || options.getDocType() == 151
                        || options.getDocType() == 196 || options.getDocType() == 213
                        || options.getDocType()==191 ||options.getDocType()==198
                        || options.getDocType()==133){
                    if (DocumentPrintHelper.getInstance().isExemptCode(options.getDocType())) {
                        DocumentPrintHelper.getInstance().appendTaxBreakupFormatted(item.getItemId(),item.getAmount(),
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          false,rateFactor, invoice.getTaxInfo(), 
                        invoice.getPartyInfo().getPartyId());
                    }else {
                        DocumentPrintHelper.getInstance().appendTaxBreakup(item.getItemId(),item.getAmount(),
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          false,rateFactor, invoice.getTaxInfo(), altRate, 
                        invoice.getPartyInfo().getPartyId());
                    }
                }else{
                    // For these document types, entries with sign flag 1, and for 214 every entry,
                    // are multiplied by the rate before the non-exempt call.
                    BigDecimal amount = item.getAmount();
                    if (options.getDocType() == 111 
                            || options.getDocType() == 224 
                            || options.getDocType() == 255
                            || options.getDocType() == 270 
                            || options.getDocType() == 204
                            ) {
                        if(item.getSignFlag()==1){
                                amount = amount.multiply(resolveRate(options));
                        }
                    }
                    if (options.getDocType() == 214 ) {
                        amount = amount.multiply(resolveRate(options));
                    }
                    if (DocumentPrintHelper.getInstance().isExemptCode(options.getDocType())) {
                          DocumentPrintHelper.getInstance().appendTaxBreakupFormatted(item.getItemId(),item.getAmount(),
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          true,rateFactor, invoice.getTaxInfo(), 
                        invoice.getPartyInfo().getPartyId());

                    }else {
                          DocumentPrintHelper.getInstance().appendTaxBreakup(item.getItemId(),amount,
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          true,rateFactor, invoice.getTaxInfo(), altRate, 
                        invoice.getPartyInfo().getPartyId());
                    }
                }
               }

            }
         }
      }

         // Cess row, written only when a positive cess amount is set.
         if(ValueFormatter.nonNullAmount(cessAmount).doubleValue()>0){
             expression1Buf.append("<TR><TD>Cess @ "+cessRate+"</TD>");
             expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(cessAmount,"IV")).append("</TD>");
         }


   // Ledger totals from the special document types; Hashtable order decides the order of these
   // rows.
   for(Object obj:itTotal.entrySet()){
       Map.Entry pair=(Map.Entry)obj;
       expression1Buf.append("<TR><TD>").append((String)pair.getKey()).append("</TD>");
       expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((BigDecimal)pair.getValue(),"IV")).append("</TD>");
   }
    //Discount
    BigDecimal discountSUM=BigDecimal.ZERO;

    // Each adjustment with a party ledger prints debit minus credit divided by rateFactor to three
    // places, times the rate for document type 214, e.g. a credit of 50 at factor 1 prints
    // -50.000. These values add up in discountSUM.
    if (invoice.getAdjustments() != null && !invoice.getAdjustments().isEmpty() && !options.isDetailHidden()) {
        for (Object obj : invoice.getAdjustments()) {
             Adjustment item = (Adjustment) obj;
             if (item.getPartyLedgerId() > 0) {
               String lname = context.getLedgerAccountsById().
                                    get(item.getPartyLedgerId()).getName();
               expression1Buf.append("<TR><TD>").append(lname).append("</TD>");
               if(options.getDocType()==214){
                   expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP).multiply(ValueFormatter.nonNullAmount(resolveRate(options))),"IV")).append("</TD>");
                    discountSUM=discountSUM.add(AdcNumberFormatter.getDefault().setAmount(((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP).multiply(ValueFormatter.nonNullAmount(resolveRate(options)))),"IV"));
}               else{
                   expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP),"IV")).append("</TD>");
                   discountSUM=discountSUM.add(AdcNumberFormatter.getDefault().setAmount((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP),"IV"));
               }
             }
            }
        // discount end
    }

    // Round-off row when compareAmounts reports it non-zero, divided by rateFactor.
    if(ValueFormatter.compareAmounts(invoice.getRoundOff(),null)!=0){
        expression1Buf.append("<TR><TD> Disc./ Roundoff </TD>");
        expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getRoundOff().divide(rateFactor,3,RoundingMode.HALF_UP),"IV")).append("</TD>");
    }
     expression1Buf.append("<TR><TD><B> Invoice Total </B></TD></HTML>");
     // Invoice total: for 111, 224, 255 and 204 it is base times rate plus packing, freight,
     // adjustments and round-off, e.g. 100 × 80 + 200 + 0 - 50 + 0.4 = 8150.4. For other rates
     // that are not 1 it is the total times the rate, and otherwise the total divided by
     // rateFactor.
     if (ValueFormatter.compareAmounts(resolveRate(options),BigDecimal.ONE)!=0 && 
             options.getDocType() != 45 && options.getDocType()!=215 && options.getDocType()!=217) {
       if(options.getDocType()==111 || options.getDocType()==224  || options.getDocType()==255 || options.getDocType()==204){
            expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getBaseAmount()).multiply(resolveRate(options)).add(AdcNumberFormatter.getDefault().setAmount(invoice.getPackingCharge())).add(AdcNumberFormatter.getDefault().setAmount(invoice.getFreightCharge())).add(AdcNumberFormatter.getDefault().setAmount(discountSUM)).add(invoice.getRoundOff()),"IV")).append("</B></TD></HTML>");
        }
       else{
            expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount().multiply(ValueFormatter.nonNullAmount(resolveRate(options))),"IV")).append("</B></TD></HTML>");
        }
     } else {
       expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount()).divide(rateFactor,3,RoundingMode.HALF_UP),"IV")).append("</B></TD></HTML>");
     }
// Document type 131 adds the ADVANCE value from the invoice extras (0 when absent) and the net
// payable, e.g. a total of 5000 less 1500 gives 3500.
if(options.getDocType()==131){
	Map costing = invoice.getExtra(true);
	BigDecimal advance = calculator.parseDecimal((String)costing.getOrDefault("ADVANCE", "0"));
	 expression1Buf.append("<TR><TD><B> Advance </B></TD></HTML>");
	 expression2Buf.append("<TR><TD><B>").append("-"+advance).append("</B></TD>");
	
	expression1Buf.append("<TR><TD><B> Net Payable </B></TD></HTML>");
	expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount()).divide(rateFactor,3,RoundingMode.HALF_UP),"IV").subtract(advance)).append("</B></TD></HTML>");
}
}

  
  /**
   * Describes a line's tax group as HTML. A group id of 0 gives an empty string. Each enabled
   * component adds ' (' plus its first and second values, each only when positive and followed by
   * '/= ' for unit type 1 or '% ' otherwise, then ') '; a component with a percent first value of
   * 9 and a second value of 0 adds ' (' + the formatted 9 + '% ) '.
   */
  private String getTaxDescription(SaleItem item) {
    if (item.getGroupId() == 0) {
      return "";
    }
    Vector jks = context.getTaxComponentsByGroup().get(item.getGroupId());

    String msg = "<HTML>";
    for (int j = 0; j < jks.size(); j ++) {

      TaxComponent jk = (TaxComponent) jks.elementAt(j);
      if (jk.isDisabled()) {
        continue;
      }
      msg += " (";
      msg += ((TaxComponent) jks.elementAt(j)).getFirstValue().doubleValue() > 0 ?
             AdcNumberFormatter.getDefault().setAmount(
              ((TaxComponent) jks.elementAt(j)).getFirstValue()) +
             (((TaxComponent) jks.elementAt(j)).getFirstUnitType() == 1 ? "/= " :
              "% ") : "";
      msg += ((TaxComponent) jks.elementAt(j)).getSecondValue().doubleValue() > 0 ?
             AdcNumberFormatter.getDefault().setAmount(
              ((TaxComponent) jks.elementAt(j)).getSecondValue()) +
             (((TaxComponent) jks.elementAt(j)).getSecondUnitType() == 1 ? "/= " :
              "% ") : "";
      msg+=") ";
    }
    msg+="</HTML>";
    return msg;
  }

    /**
     * Wraps the fill so that a JRException is logged and becomes a null print instead of ending
     * the copy loop.
     */
    private static JasperPrint fillJasperReport(JasperReport jasperReport, HashMap map, JRDataSource jrds) {
        JasperPrint jp = null;
        try{
            jp=JasperFillManager.fillReport(jasperReport, map, jrds);
        } catch (JRException ex) {
            Logger.getLogger(InvoicePrintParamsBuilder .class.getName()).log(Level.SEVERE, null, ex);
        }
        return jp;
    }

  /**
   * Rate from the stock entry for location, item and section at the document date: the primary
   * rate when compareAmounts reports it above null, else the secondary rate. It is zero when there
   * is no entry or when the document category is 11.
   */
  private BigDecimal getRateAmount(long itemId, long locId, long sectionId) {

    if(invoice.getDocumentCategory()!=11){
        StockEntry pr = BillCalculator.getInstance().findStockEntry(locId,
                itemId, sectionId,
                invoice.getDocumentDate());

        if (pr != null) {
            return ValueFormatter.compareAmounts(pr.getPrimaryRate(),null)==1?
                    AdcNumberFormatter.getDefault().setAmount(pr.getPrimaryRate())
                    :AdcNumberFormatter.getDefault().setAmount(pr.getSecondaryRate());
        }

        return  BigDecimal.ZERO;
    }else
        return BigDecimal.ZERO;
  }

  /**
   * Shorthand for formatCellValue without a unit price or purchase number.
   */
  private String formatCell(DocumentOptions options, long itemId, long locId,
                            long sectionId, boolean isSrl) {
    return formatCellValue(options, itemId, locId, sectionId, false,null,null);
  }
 /**
  * Builds a row description. isSrl picks the alternate display type as formatting mode, but the
  * branch is always chosen by the main display type: 13 prints General labels, 31 the location
  * line name and party label, 32 the location amount and group name, 40 adds the unit amount, and
  * any other type prints the amount, party label, unit price and purchase number.
  */
 private String formatCellValue(DocumentOptions options, long itemId, long locId,
                            long sectionId, boolean isSrl,BigDecimal unitPrice,String purchaseNo) {
    int mode = isSrl ? options.getAltDisplayType() : options.getDisplayType();
    if (options.getDisplayType() == 13) {

      return "" + calculator.formatItemWithLabels(mode, options.isAlignRight(),
                                               itemId,
                                               "General",
                                             "General");
    } else if (options.getDisplayType() == 31) {
      return calculator.formatItemWithLabels(mode,
                                               options.isAlignRight(), itemId,
                                             locId > 0 ?
                                             ClientDataCache.getInstance().getLinesById().get(locId).getName() :
                                             "General",
                                               calculator.partyLabelWithText(sectionId,
          options.getLabelText()));
    } else if (options.getDisplayType() == 32) {

      return calculator.formatItemWithLabels(mode,
                                               options.isAlignRight(), itemId,
                                               calculator.amountForItemIdText(locId,options.getFormatPattern()),
                                               sectionId > 0 ?
                                             		ClientDataCache.getInstance().getGroupsById().get(sectionId).getName() :"");
    } else if (options.getDisplayType() == 40) {

      // Display type 40 adds the unit amount from BillCalculator, passed through scaleFloor with
      // 0 as its first argument, and no purchase number.
      return calculator.formatItemDetailed(mode,
                                             options.isAlignRight(), itemId,
                                             calculator.amountForItemIdText(locId,options.getFormatPattern()),
                                             sectionId > 0 ?
                                             calculator.partyLabelWithText(sectionId,
          options.getLabelText()) :
                                             "",calculator.scaleFloor(0,
                                             BillCalculator.getInstance().computeUnitAmount(itemId, locId, sectionId,
          true)), null);
    }else{

    return calculator.formatItemDetailed(mode, options.isAlignRight(), itemId,
                                           calculator.amountForItemIdText(locId,options.getFormatPattern()),
                                           calculator.partyLabelWithText(sectionId,
        options.getLabelText()),unitPrice,purchaseNo);

    }
  }



	private BigDecimal cessTotal = BigDecimal.ZERO;
	private BigDecimal totalQuantity = BigDecimal.ONE;

	/**
	 * Turns each invoice line into a SaleItem print row. It resets the shared totals, row lists
	 * and tax cache, and picks the type code from the sale or document setting. Then it fills
	 * description, unit labels, tax amounts and labels, rate-scaled amounts and remarks by type
	 * code, adds the row (or its breakdown rows under GST), sums the totals and tax cache entries,
	 * and merges rows into groupedLines when the tax-amount flag is on. useAlt also swaps which
	 * flag of each option pair is read.
	 */
	private void buildRows(Invoice invoice, DocumentOptions options, boolean useAlt) {
		countA = 0;
		countB = 0;
		BigDecimal zero = BigDecimal.ZERO;
		// Vector.clone copies only the list, so setters called on line below change the invoice's
		// own line objects.
		Vector lines = (Vector) invoice.getLines().clone();
		int typeCode = 0;
		if (useAlt) {
			typeCode = options.getSaleTypeCode();
		} else {
			typeCode = options.getDocTypeCode();
		}

		items = new Vector<>();
		groupedLines = new Hashtable<>();
		balance = BigDecimal.ZERO;
		netTotal = BigDecimal.ZERO;
		grandTotal = BigDecimal.ZERO;
		cessTotal = BigDecimal.ZERO;
		totalQuantity = BigDecimal.ZERO;
		cessRate = "";
		config = null;
		// The tax cache is renewed only when GST is off.
		if (!context.getCompanyInfo().getSettings().isGstEnabled()) {
			itemCache = new Hashtable<>();
		}

		// Export type codes divide amounts by the invoice's exchange rate when it is positive,
		// else by one.
		if (typeCode == 35 || typeCode == 254 || typeCode == 258 || typeCode == 261 || typeCode == 240
				|| typeCode == 269 || options.getDocTypeCode() == 137) {
			rateFactor = ValueFormatter.compareAmounts(invoice.getExchangeRate(), BigDecimal.ZERO) == 1
					? invoice.getExchangeRate()
					: BigDecimal.ONE;
		}

		for (SaleItem line : (Vector<SaleItem>) lines) {
			// The tax ids are cleared for each line, so the values left after the loop belong to
			// the last line.
			currentId = 0L;
			currentEntityId = 0L;
			boolean showRemarks = false;

			Item item = context.getItemsById().get(line.getItemId());
			Currency currency = context.entriesById().get(line.getCurrencyId());
			// Sequences are zeroed on the invoice's lines unless the category code is SR.
			if (!StringUtils.equalsAny(options.getCategoryCode(), new String[]{"SR"})) {
				line.setSequence(0L);
			}
			SaleItem outLine = new SaleItem();
			outLine.setRawData(line.getSource());
			ItemRate rate = context.getRatesById().get(line.getRateId());
			// Code 120 adds the tax group text in braces; code 255 moves the line label out of the
			// description into its own field.
			if (options.getDocTypeCode() == 120) {
				outLine.setDescription(formatCellValue(options, line.getItemId(), line.getTypeCode(), line.getStyleCode(),
						false, line.getAmount(), rate != null ? rate.getRateLabel() : "")
						+ (line.getTaxInfo() != null
								? " {" + calculator.parseAmount(getTaxDescription(line.getTaxInfo())) + "}"
								: ""));
			} else if (options.getDocTypeCode() == 255) {
				outLine.setNarration(formatCellValue(options, line.getItemId(), line.getTypeCode(), line.getStyleCode(),
						useAlt, line.getAmount(), rate != null ? rate.getRateLabel() : "")
						.replaceFirst(line.getLabel(), "").trim());
				outLine.setDescription(line.getLabel());
			} else {
				outLine.setDescription(formatCellValue(options, line.getItemId(), line.getTypeCode(), line.getStyleCode(),
						useAlt, line.getAmount(), rate != null ? rate.getRateLabel() : ""));
			}

			// cessTotal sums the taxable amounts, and cessRate keeps the label of the last
			// special-rate line.
			cessTotal = cessTotal.add(ValueFormatter.formatAmount(line.getTaxableAmount()));
			if (TaxCalculator.getInstance().isSpecialRate(line.getSecondaryTaxId())) {
				cessRate = DocumentPrintHelper.getInstance().getGstRateLabel(line.getSecondaryTaxId());
			}
			// Code 207 appends the shelf name, or ' Store', to the invoice line's own remarks.
			if (typeCode == 207) {
				line.setRemarks((line.getRemarks() != null ? line.getRemarks() : "") + (line.getStoreId() > 0L
						? " " + context.getShelvesById().get(Long.valueOf(line.getStoreId())).getShelfName()
						: " Store"));
			}
			if (typeCode == 261) {
				outLine.getExtra(true).put("NetWeight",
						StringUtils.toText(line.getExtra(true).get("NetWeight")));
				outLine.getExtra(true).put("GrossWeight",
						StringUtils.toText(line.getExtra(true).get("GrossWeight")));
			}
			// Unit labels. Unless the type code is one of the listed ones, or whenever the
			// relevant tax-amount flag is off, the item group's display name is used, marked (%)
			// or (Q) when a price scheme applies. Units are then base × percent / 100 or quantity
			// × fixed value, e.g. a base of 1000 at 5 gives 50.
			if (((typeCode != 16 && typeCode != 71 && typeCode != 75 && typeCode != 210 && typeCode != 177)
					&& (typeCode != 136 && typeCode != 174 && typeCode != 175 && typeCode != 203
							&& typeCode != 100 && typeCode != 226))
					|| (useAlt ? !options.isShowTaxAmount() : !options.isShowTaxAmountAlt())) {
				if (invoice.getType() != 11) {
					PriceScheme adj = null;
					if ((adj = BillCalculator.getInstance().findStockEntry(line.getItemId(), invoice.getCustomerId(),
							invoice.getBranchId(), invoice.getDocDate())) != null) {
						outLine.setUnitLabel(context.getGroupsById().get(Long.valueOf(item.getGroupId()))
								.getDisplayName()
								+ (adj != null
										? ValueFormatter.compareAmounts(adj.getPercentValue(), null) == 1 ? "(%)"
												: "(Q)"
										: ""));
						outLine.setUnits(ValueFormatter.formatAmount(
								ValueFormatter.compareAmounts(adj.getPercentValue(), null) == 1
										? line.getBaseAmount().multiply(adj.getPercentValue())
												.divide(new BigDecimal(100))
										: line.getQuantity()
												.multiply(ValueFormatter.formatAmount(adj.getFixedValue()))));

					} else {
						outLine.setUnitLabel(context.getGroupsById().get(Long.valueOf(item.getGroupId()))
								.getDisplayName());
						outLine.setUnits(ValueFormatter.formatAmount(line.getExtraTaxAmount()));
						// Without a scheme, code 59 keeps the extra tax id in the slot number;
						// other codes get 0 for a percent rate and 1 otherwise.
						if (line.getExtraTaxId() > 0L) {
							if (typeCode == 59) {
								outLine.setSlotNo(line.getExtraTaxId());
							} else {
								outLine.setSlotNo(ValueFormatter.isPercentRate(line.getExtraTaxId()) ? 0L : 1L);
							}
						}
					}
				} else {
					outLine.setUnitLabel(context.getGroupsById().get(Long.valueOf(item.getGroupId()))
							.getDisplayName());
				}
			} else {
				// The listed codes with the tax flag on print Nett without a scheme, or the
				// scheme's target group name.
				PriceScheme adj = null;
				if ((adj = BillCalculator.getInstance().findStockEntry(item.getItemId(), invoice.getCustomerId(),
						invoice.getBranchId(), invoice.getDocDate())) == null) {
					outLine.setUnitLabel("Nett");
				} else {
					outLine.setUnitLabel(context.getGroupsById().get(Long.valueOf(adj.getTargetGroupId()))
							.getDisplayName());
				}
			}

			if (typeCode == 59) {
				outLine.setUnits(ValueFormatter.formatAmount(line.getExtraTaxAmount()));
			}

			// The primary tax amount comes from the item's tax group, except for these codes,
			// which keep the line's own amount.
			if (options.getDocTypeCode() != 94 && typeCode != 165 && options.getDocTypeCode() != 178
					&& typeCode != 232 && options.getDocTypeCode() != 110) {
				long customerId = invoice.getCustomerId();
				item.getGroupId();
				outLine.setPrimaryTaxAmount(lookupTaxAmount(customerId, line.getItemId(), invoice.getBranchId()));
			} else {
				outLine.setPrimaryTaxAmount(line.getPrimaryTaxAmount());
			}

			outLine.setItemId(line.getItemId());
			outLine.setTypeCode(line.getTypeCode());
			outLine.setTypeText(ValueFormatter.typeLabel(line.getTypeCode(), false));
			outLine.setStyleText(ValueFormatter.styleLabel(line.getStyleCode(), false));
			outLine.setStyleCode(line.getStyleCode());
			// Unit name: currency 21 uses the item's unit, and any other currency its symbol.
			if (options != null && options.isShowUnit()) {
				if (line.getCurrencyId() == 21L) {
					outLine.setUnitName(item.getUnitName());
				} else {
					outLine.setUnitName(currency.getSymbol());
				}
			}

			// These codes print the item code as description and the item name as narration (name
			// plus code for 255). With categories shown, the narration becomes the description
			// plus the category name, and General labels are blanked.
			if (typeCode == 197 || typeCode == 231 || typeCode == 235 || typeCode == 206 || typeCode == 255
					|| typeCode == 198) {
				outLine.setDescription(item.getItemCode());
				if (typeCode == 255) {
					outLine.setNarration(StringUtils.toText(item.getItemName()) + " " + outLine.getDescription());
				} else {
					outLine.setNarration(item.getItemName());
				}
				if (options.isShowCategory() && outLine.getTypeCode() > 0L) {
					ItemCategory category2 = context.getLinesById().get(outLine.getTypeCode());
					String categoryName = category2.getCategoryName();
					if (categoryName != null && !categoryName.isEmpty()) {
						outLine.setNarration((outLine.getDescription() != null ? outLine.getDescription() : "") + " "
								+ categoryName);
					}
				}

				outLine.setTypeText(ValueFormatter.typeLabel(line.getTypeCode(), false).equals("General") ? ""
						: ValueFormatter.typeLabel(line.getTypeCode(), false));
				outLine.setStyleText(ValueFormatter.styleLabel(line.getStyleCode(), false).equals("General") ? ""
						: " " + ValueFormatter.styleLabel(line.getStyleCode(), false));
			}

			// The amount is divided by rateFactor to three places, e.g. 8000 at 80 gives 100.000.
			outLine.setAmount(ValueFormatter.formatAmount(line.getAmount().divide(rateFactor, 3, RoundingMode.HALF_UP)));
			if (typeCode == 88 || typeCode == 89) {
				Item item2 = ClientDataCache.getInstance().getItemsById().get(line.getItemId());
				outLine.setTypeText(ValueFormatter.typeLabel(line.getTypeCode(), false));
				outLine.setDetailText(invoice.getPartyInfo().getPartyName() != null
						? invoice.getPartyInfo().getPartyName()
						: "");
				outLine.setNoteText(item2.getItemName());
			}
			if (typeCode == 187) {
				String typeText = ValueFormatter.typeLabel(line.getTypeCode(), false).equals("General") ? ""
						: ValueFormatter.typeLabel(line.getTypeCode(), false);
				outLine.setTypeText(typeText
						+ (ValueFormatter.styleLabel(line.getStyleCode(), false).equals("General") ? ""
								: " " + ValueFormatter.styleLabel(line.getStyleCode(), false)));
			}
			// Unit rate: the amount times the rate for 45, 215 and 217; a price with tax for 3
			// under grouping by name; a tax-based rate for the listed codes; otherwise the line's
			// unit rate.
			if (typeCode == 45 || typeCode == 215 || typeCode == 217) {
				outLine.setUnitRate(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getAmount())
						.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
			} else if (typeCode == 3 && options.isGroupedByName()) {
				outLine.setUnitRate(BillCalculator.getInstance().getAmountWithTax(
						context.getLedgerAccountsById().get(Long.valueOf(invoice.getCustomerId())),
						context.getItemsById().get(Long.valueOf(line.getItemId()))));
			} else {
				if (typeCode == 165 || typeCode == 214 || typeCode == 215 || typeCode == 217
						|| typeCode == 270 || typeCode == 173) {
					outLine.setUnitRate(BillCalculator.getInstance().calculateTaxForCode(item.getItemId(),
							line.getTypeCode(), line.getStyleCode(), true));
				} else {
					outLine.setUnitRate(ValueFormatter.formatAmount(line.getUnitRate()));
				}
			}
			outLine.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
			outLine.setCgstAmount(ValueFormatter.formatAmount(line.getCgstAmount()));
			outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount()));
			outLine.setSlotNo(line.getSlotNo());
			outLine.setRemarks(line.getUnitText());
			outLine.setNarration(line.getDescText());
			// Codes 113, 204 and 270 scale both tax amounts by the rate.
			if (typeCode == 113 || typeCode == 204 || typeCode == 270) {
				outLine.setCgstAmount(ValueFormatter.formatAmount(line.getCgstAmount())
						.multiply(resolveRate(options)));
				outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount())
						.multiply(resolveRate(options)));
			}
			// With a rate other than 1 (codes 215 and 217 excepted), amount and base are
			// multiplied by it, while code 45 scales the unit rate instead. Code 204 zeroes the
			// first tax for ledger rate type -2, and other codes scale it.
			if (typeCode != 215 && typeCode != 217
					&& ValueFormatter.compareAmounts(resolveRate(options), BigDecimal.ONE) != 0) {
				if (typeCode == 45) {
					outLine.setUnitRate(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getAmount())
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
				} else {
					outLine.setAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getAmount())
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
					outLine.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
					if (typeCode == 122) {
						outLine.setCgstAmount(ValueFormatter.formatAmount(line.getCgstAmount()
								.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
						outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount()
								.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
					}
				}
				if (typeCode == 204) {
					TaxRate2 ledgerRate;
					if ((ledgerRate = ClientDataCache.getInstance().getDetailsById()
							.get(Long.valueOf(line.getLedgerId()))).getRateType() != null && ledgerRate.getRateType().trim().equals("-2")) {
						outLine.setCgstAmount(BigDecimal.ZERO);
					}
				} else {
					outLine.setCgstAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getCgstAmount())
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
				}
			}

			// Row total from the line's base and tax amounts.
			BigDecimal lineTotal = ValueFormatter.formatAmount(line.getBaseAmount())
					.add(ValueFormatter.nonNullAmount(line.getCgstAmount()))
					.add(ValueFormatter.nonNullAmount(line.getSgstAmount()));
			outLine.setTotal(ValueFormatter.formatAmount(lineTotal));
			outLine.setHsnText(HsnFormatter.getInstance().formatHsnText(item.getHsnId(), null));
			if (ValueFormatter.compareAmounts(lineTotal, zero) == 1) {
				outLine.markNegative();
			}
			// Remarks print when the matching flag is on; they count as remark rows except for
			// codes 21, 262 and 140.
			if ((line.getRemarks() != null) && (line.getRemarks().trim().length() > 0)
					&& (useAlt ? options.isShowRemarks() : options.isShowRemarksAlt())) {
				outLine.setRemarks(line.getRemarks().trim());
				if (typeCode != 21 && typeCode != 262 && typeCode != 140) {
					showRemarks = true;
				}
			} else {
				outLine.setRemarks((String) null);
			}

			if (line.getLedgerId() > 0L) {
				currentId = line.getLedgerId();
				if (!context.getCompanyInfo().getSettings().isGstEnabled()) {
					// negative amounts under rounding mode 9 are pooled under key 0
					long cacheKey = ValueFormatter.compareAmounts(line.getCgstAmount(), null) == -1
							&& options.getRoundingMode() == 9 ? 0L : currentId;
					// Each cache entry sums tax amount in count and base in amount, e.g. two lines
					// under one tax with tax 9 and 18 on bases 100 and 200 give a count of 27 and
					// an amount of 300.
					Adjustment taxTotal = itemCache.get(cacheKey);
					if (taxTotal == null) {
						taxTotal = new Adjustment();
						taxTotal.setId(currentId);
						taxTotal.setKind(1);
						taxTotal.setCount(line.getCgstAmount());
						taxTotal.setAmount(line.getBaseAmount());
						itemCache.put(ValueFormatter.compareAmounts(line.getCgstAmount(), null) == -1
								&& options.getRoundingMode() == 9 ? 0L : currentId, taxTotal);
					} else {
						taxTotal.setCount(taxTotal.getCount().add(line.getCgstAmount()));
						taxTotal.setAmount(taxTotal.getAmount().add(line.getBaseAmount()));
					}
				}
			}
			outLine.setLedgerId(line.getLedgerId());

			// The second tax is summed on the base plus the first tax amount.
			if (line.getSecondaryTaxId() > 0L) {
				BigDecimal taxedBase = ValueFormatter
						.formatAmount(line.getBaseAmount().add(ValueFormatter.formatAmount(line.getCgstAmount())));
				currentEntityId = line.getSecondaryTaxId();
				if (!context.getCompanyInfo().getSettings().isGstEnabled()) {
					long cacheKey = ValueFormatter.compareAmounts(line.getSgstAmount(), null) == -1
							&& options.getRoundingMode() == 9 ? 0L : currentEntityId;
					Adjustment taxTotal = itemCache.get(cacheKey);
					if (taxTotal == null) {
						taxTotal = new Adjustment();
						taxTotal.setId(currentEntityId);
						taxTotal.setKind(2);
						taxTotal.setCount(line.getSgstAmount());
						taxTotal.setAmount(taxedBase);
						itemCache.put(ValueFormatter.compareAmounts(line.getSgstAmount(), null) == -1
								&& options.getRoundingMode() == 9 ? 0L : currentEntityId, taxTotal);
					} else {
						taxTotal.setCount(taxTotal.getCount().add(line.getSgstAmount()));
						taxTotal.setAmount(taxTotal.getAmount().add(taxedBase));
					}
				}
			}
			// Ledger text is 'first [ second ]' from whichever rates exist, or N/A.
			if (line.getLedgerId() > 0L || line.getSecondaryTaxId() > 0L) {
				outLine.setLedgerText(((line.getLedgerId() > 0L
						? calculator.rateTextByType(options, Long.valueOf(line.getLedgerId()))
						: "")
						+ (line.getSecondaryTaxId() > 0L
								? " [ " + calculator.rateTextByType(options, Long.valueOf(line.getSecondaryTaxId()))
										+ " ]"
								: ""))
						.trim());
			} else {
				outLine.setLedgerText("N/A");
			}
			if (typeCode != 110 && typeCode != 232 && typeCode != 178 && typeCode != 270
					&& typeCode != 165) {
				outLine.setTaxLabel(calculator.rateTextByType(options, Long.valueOf(line.getSecondaryTaxId())));
				outLine.setOldName(calculator.rateTextByType(options, Long.valueOf(line.getLedgerId())));
			} else {
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(line.getSecondaryTaxId()));
				outLine.setOldName(BillCalculator.getInstance().getTaxRateLabel(line.getLedgerId()));
			}
			TaxRate2 secondaryRate;
			// Percent label with two places, rounding half up, e.g. 18 prints 18.00 %.
			if ((typeCode == 125 || typeCode == 161 || typeCode == 185 || typeCode == 233)
					&& (secondaryRate = ClientDataCache.getInstance().getDetailsById()
							.get(Long.valueOf(line.getSecondaryTaxId()))) != null) {
				outLine.setTaxLabel(secondaryRate.getRate().setScale(2, 4) + " %");
			}
			if (typeCode == 185) {
				outLine.setNarration(item.getItemName());
			}
			outLine.setLinkedTaxId(line.getSecondaryTaxId());
			// Unit cost is cost over quantity, to four places.
			outLine.setUnitCost(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getCostAmount())
					.divide(ValueFormatter.nonNullAmount(line.getQuantity()), 4, RoundingMode.HALF_UP)));
			if (line.getMsId() > 0L) {
				outLine.setRemarks((line.getRemarks() != null ? line.getRemarks().trim() : "") + " [ "
						+ AppCache2.getInstance().getMsName(line.getMsId()) + " ]");
			}
			// The row total is then replaced with the line's stored total.
			outLine.setTotal(line.getTotal());
			// The display quantity uses the currency's places, and the quantity is that value
			// rounded to whole units.
			outLine.setDisplayQuantity(calculator.scaleHalfUp(currency.getDecimalPlaces(), line.getQuantity()));
			outLine.setQuantity(calculator.scaleHalfUp(0, line.getDisplayQuantity()));
			// A hidden default currency zeroes the currency and both quantities.
			if (options.isHideDefaultCurrency() && line.getCurrencyId() == 21L) {
				outLine.setCurrencyId(0L);
				outLine.setQuantity(BigDecimal.ZERO);
				outLine.setDisplayQuantity(outLine.getQuantity());
			} else {
				outLine.setCurrencyId(line.getCurrencyId());
			}
			if (typeCode == 100 || typeCode == 226 || typeCode == 175 || typeCode == 203
					|| typeCode == 174) {
				outLine.setLedgerText((line.getLedgerId() > 0L || line.getSecondaryTaxId() > 0L)
						? ((line.getLedgerId() > 0L
								? calculator.rateTextByType(options, Long.valueOf(line.getLedgerId()))
								: "")
								+ (line.getSecondaryTaxId() > 0L ? calculator
										.rateTextByType(options, Long.valueOf(line.getSecondaryTaxId())) : ""))
								.trim()
						: "N/A");
			}

			// Remark variants: code 20 adds the slot text, the group codes a bracketed type and
			// style, 56 the type label and item amount, 59 the tax group text, and 201 units as
			// amount minus unit rate.
			if (typeCode == 20) {
				outLine.setRemarks((line.getRemarks() == null ? "" : line.getRemarks() + " - ")
						+ outLine.getSlotText());
			} else if (typeCode == 46 || typeCode == 256 || typeCode == 48 || typeCode == 50) {
				outLine.setRemarks(
						ValueFormatter.formatBracketed(
								ValueFormatter.typeLabel(line.getTypeCode(), options.isShowCategory()),
								ValueFormatter.styleLabel(line.getStyleCode(), options.isShowStyleDetail()))
								+ (line.getRemarks() == null ? "" : " - " + line.getRemarks()).trim());
				outLine.setDescription(formatCell(options, line.getItemId(), 0L, 0L, false));
			} else if (typeCode == 56) {
				outLine.setRemarks(ValueFormatter.typeLabel(line.getTypeCode(), false));
				outLine.setUnitRate(ValueFormatter.nonNullAmount(BillCalculator.getInstance()
						.getAmount(line.getItemId(), line.getTypeCode(), line.getStyleCode())));
				outLine.setDescription(formatCell(options, line.getItemId(), 0L, 0L, false));
			} else if (typeCode == 59) {
				outLine.setNoteText(getTaxDescription(line));
			} else if (typeCode == 201) {
				outLine.setUnitRate(BillCalculator.getInstance().calculateTaxForCode(
						item.getItemId(), line.getTypeCode(), line.getStyleCode(), true));
				outLine.setUnits(ValueFormatter.formatAmount(
						ValueFormatter.formatAmount(line.getAmount())
								.subtract(ValueFormatter.formatAmount(outLine.getUnitRate()))));
			}
			if (typeCode == 122) {
				outLine.setUnitRate(ValueFormatter.formatAmount(line.getAmount()));
			}
			// Code 224 treats the fee as a percent on top: unit rate = amount / (100 + fee) × 100,
			// e.g. 118 with a fee of 18 gives 100.000.
			if (typeCode == 224) {
				Fee fee = BillCalculator.getInstance().findCachedMessage(
						ClientDataCache.getInstance().getLedgerAccountsById()
								.get(Long.valueOf(invoice.getCustomerId())),
						ClientDataCache.getInstance().getItemsById().get(Long.valueOf(line.getItemId())),
						line.getTypeCode(), line.getStyleCode(), 1);
				BigDecimal am = BigDecimal.ZERO;
				if (fee != null)
					am = fee.getFeeAmount();
				outLine.setPrimaryTaxAmount(ValueFormatter.formatAmount(am.abs()));
				outLine.setUnitRate(ValueFormatter.formatAmount(outLine.getAmount()
						.divide(ValueFormatter.parseDecimal("100").add(am), 3, RoundingMode.HALF_UP)
						.multiply(ValueFormatter.parseDecimal("100"))));
			}

			// Remark rows are counted for page sizing, except under codes 12 and 207.
			if (showRemarks && (!(typeCode == 12 || typeCode == 207))) {
				countB++;
			}
			// Template 13 appends the markup over the unit rate as a percent and the HSN code; a
			// rate of 100 and an amount of 120 show a 20 percent markup.
			if (options.getTemplateCode() == 13) {
				outLine.setDescription(outLine.getLabel() + " "
						+ ((ValueFormatter.compareAmounts(outLine.getUnitRate(), null) == 0 ? ""
								: ValueFormatter.compareAmounts(outLine.getUnitRate(), outLine.getAmount()) == 0
										? ""
										: "("
												+ ValueFormatter.formatAmount(ValueFormatter
														.nonNullAmount(outLine.getAmount())
														.subtract(ValueFormatter
																.nonNullAmount(outLine.getUnitRate()))
														.divide(outLine.getUnitRate(), 4, RoundingMode.HALF_UP)
														.multiply(new BigDecimal(100)))
												+ "% )")
								+ (item.getHsnId() > 0L ? " {HSN:"
										+ AppCache2.getInstance().findHsn(Long.valueOf(item.getHsnId())).getCode()
										+ "}" : "")));
			}
			if (typeCode == 98) {
				outLine.setNarration(formatCell(options, line.getItemId(), 0L, 0L, false));
			}
			// Store name from the ledger cache, or Store when the store id is 0 and not cached.
			if (typeCode == 101 || options.getDocTypeCode() == 104) {
				if (line.getStoreId() == 0L && context.getLedgerAccountsById().get(line.getStoreId()) == null) {
					outLine.setDetailText("Store");
				} else {
					outLine.setDetailText(context.getLedgerAccountsById()
							.get(Long.valueOf(line.getStoreId())).getLedgerName());
				}
				outLine.setUnitRate(ValueFormatter.formatAmount(item.getDefaultRate()));
			}
			// Codes 167 and 168 label the tax IGST for inter-state supply and GST otherwise.
			if ((typeCode == 167) || (typeCode == 168)) {
				outLine.setOldName(BillCalculator.getInstance().getTaxRateLabel(line.getSecondaryTaxId()));
				if (TaxCalculator.getInstance()
						.computeTaxSummary(selectTotal(true), false, invoice.getStateId(),
								invoice.getPartyInfo().getPartyId())
						.isInterState()) {
					outLine.setTaxLabel("IGST");
				} else {
					outLine.setTaxLabel("GST");
				}
			}
			if (typeCode == 207) {
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(currentEntityId));
			}
			// These codes use tax rate labels. Codes 115 and 120 subtract the first tax rate from
			// the amount, and intra-state supply halves both labels, e.g. 18 shows as 9.
			if (typeCode == 113 || typeCode == 171 || typeCode == 134 || typeCode == 120 || typeCode == 127
					|| typeCode == 267 || typeCode == 248 || typeCode == 117 || typeCode == 154 || typeCode == 183
					|| typeCode == 123 || typeCode == 140 || typeCode == 262 || typeCode == 201 || typeCode == 148
					|| typeCode == 158 || typeCode == 115) {
				outLine.setOldName(BillCalculator.getInstance().getTaxRateLabel(currentId));
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(currentEntityId));

				TaxRate2 ledgerRate = ClientDataCache.getInstance().findDetailById(currentId);
				if (typeCode == 115 || typeCode == 120) {
					outLine.setAmount(ValueFormatter.formatAmount(outLine.getAmount())
							.subtract(ValueFormatter.formatAmount(ledgerRate.getRate())));
				}
				if (!TaxCalculator.getInstance()
						.computeTaxSummary(selectTotal(true), false, invoice.getStateId(),
								invoice.getPartyInfo().getPartyId())
						.isInterState()) {
					// intra-state supply: each of the two tax labels shows half the rate
					TaxRate2 entry = ClientDataCache.getInstance().findDetailById(currentEntityId);
					if (TaxCalculator.getInstance().isTaxRateEntry(ledgerRate)) {
						outLine.setOldName(calculator
								.formatDoubleAmount(Double.valueOf(ledgerRate.getRate().doubleValue() / 2.0))
								.toString());
					}
					if (TaxCalculator.getInstance().isTaxRateEntry(entry)) {
						outLine.setTaxLabel(calculator
								.formatDoubleAmount(Double.valueOf(entry.getRate().doubleValue() / 2.0))
								.toString());
					}
				}
			}
			// Codes 191, 213 and 198 print the first tax's rate label. The loop over rates sets
			// the primary tax amount on every pass, so the last rate decides it, and 213 then adds
			// it to the first tax amount.
			if (typeCode == 191 || typeCode == 213 || typeCode == 198) {
				TaxRate2 ledgerRate = null;
				if ((ledgerRate = ClientDataCache.getInstance().getDetailsById().get(currentId)) != null) {
					outLine.setOldName(ledgerRate.getRateLabel());

					BigDecimal get = ValueFormatter.formatAmount(line.getCgstAmount());
					if (typeCode != 191) {
						outLine.setCgstAmount(BillCalculator.getInstance().calculateDiscount(
								ValueFormatter.nonNullAmount(line.getCostAmount()),
								ValueFormatter.formatAmount(line.getQuantity()),
								ledgerRate.getRateLabel(), false,
								ValueFormatter.formatAmount(line.getCgstAmount()), true));
					}
					Vector rates = null;
					if ((rates = context.getTaxRateList(line.getLedgerId())) != null) {
						for (int k = 0; k < rates.size(); k++) {
							TaxRate2 taxRate = null;
							if (ValueFormatter.compareAmounts((taxRate = (TaxRate2) rates.elementAt(k)).getRateValue(),
									null) != 0) {
								outLine.setPrimaryTaxAmount(
										ValueFormatter.formatAmount(get.subtract(outLine.getCgstAmount())));
							} else {
								outLine.setPrimaryTaxAmount(get);
							}
						}
						if (typeCode == 213) {
							outLine.setCgstAmount(ValueFormatter.formatAmount(outLine.getCgstAmount())
									.add(ValueFormatter.formatAmount(outLine.getPrimaryTaxAmount())));
						}
					}
				}
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(currentEntityId));
				outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount()));
			}
			// Export codes print the first tax per unit: tax / (quantity × rateFactor), to three
			// places.
			if (typeCode == 35 || typeCode == 254 || typeCode == 258 || typeCode == 240
					|| typeCode == 269 || typeCode == 261) {
				outLine.setUnits(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getCgstAmount()).divide(
						ValueFormatter.nonNullAmount(line.getQuantity().multiply(rateFactor)), 3, RoundingMode.HALF_UP)));
			}
			if (typeCode == 137) {
				outLine.setUnitRate(ValueFormatter.formatAmount(line.getAmount()));
			}
			// setScale(10, 4) keeps ten places with half-up rounding for these codes.
			if (typeCode == 129 || typeCode == 196 || typeCode == 151) {
				outLine.setAmount(ValueFormatter.formatAmount(line.getAmount().setScale(10, 4)));
			}
			if (typeCode == 151) {
				outLine.setUnitRate(ValueFormatter.formatAmount(BillCalculator.getInstance()
						.getAmount(line.getItemId(), line.getTypeCode(), line.getStyleCode())));
			}
			// Codes 90 and 109 print the item name and details, with General type and style
			// blanked and the group's detail text in braces.
			if (typeCode == 90 || typeCode == 109) {
				Item item2 = ClientDataCache.getInstance().getItemsById().get(line.getItemId());
				outLine.setLedgerText(item2.getItemName());
				outLine.setDetailText(item2.getDetails());
				outLine.setTypeText(ValueFormatter.typeLabel(line.getTypeCode(), false).equalsIgnoreCase("General") ? ""
						: ValueFormatter.typeLabel(line.getTypeCode(), false));
				outLine.setStyleText(ValueFormatter.styleLabel(line.getStyleCode(), false).equalsIgnoreCase("General") ? ""
						: ValueFormatter.styleLabel(line.getStyleCode(), false));
				context.getItemExtrasById().get(line.getItemId());
				outLine.setUnitLabel(context.getGroupsById().get(Long.valueOf(item.getGroupId())).getDisplayName()
						+ (context.getGroupsById().get(Long.valueOf(item.getGroupId())).getDetailText() != null
								? "{" + context.getGroupsById().get(Long.valueOf(item.getGroupId())).getDetailText()
										+ "}"
								: ""));
			}
			Vector<Breakdown> breakdowns;
			// Code 207 reads the Rate, Length, Breadth and Pcs breakdowns by dimension name, and a
			// missing one becomes an empty Breakdown. The detail shows whole numbers, e.g. 10 x 5
			// x 2.
			if (typeCode == 207 && (breakdowns = line.getBreakdowns()) != null) {
				Breakdown rateDim = breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Rate"))
						.findFirst().orElse(new Breakdown());

				outLine.setUnitRate(ValueFormatter.formatAmount(rateDim.getDimensionValue()));

				Breakdown lengthDim = breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Length"))
						.findFirst().orElse(new Breakdown());
				Breakdown breadthDim = breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Breadth"))
						.findFirst().orElse(new Breakdown());
				Breakdown pcsDim = breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"))
						.findFirst().orElse(new Breakdown());
				outLine.setDetailText((ValueFormatter.formatAmount(lengthDim.getDimensionValue())).intValue() + " x "
						+ (ValueFormatter.formatAmount(breadthDim.getDimensionValue())).intValue() + " x "
						+ (ValueFormatter.formatAmount(pcsDim.getDimensionValue())).intValue());
				outLine.setBreakdowns(breakdowns);
			}
			if (typeCode == 230) {
				BillCalculator.getInstance().computeItemValue(outLine, options);
			}
			// With GST on, only the breakdown rows from addLineItems print; a line without
			// breakdowns adds no row.
			if (context.getCompanyInfo().getSettings().isGstEnabled()) {
				if (line.getBreakdowns() != null && line.getBreakdowns().size() > 0) {
					addLineItems(line.getBreakdowns(), line, options);
				}
			} else {
				items.add(outLine);
			}
			totalQuantity = totalQuantity.add(outLine.getDisplayQuantity());
			grandTotal = grandTotal.add(outLine.getBaseAmount());
			netTotal = netTotal.add(outLine.getBaseAmount());
			TaxRate2 taxEntry;
			// Types 7 and 12 keep the matching tax detail in config and sum the matching tax
			// amounts into balance.
			if ((invoice.getType() == 7 || invoice.getType() == 12)
					&& (taxEntry = context.getDetailsById().get(
							invoice.getType() == 7 ? line.getPrimaryTaxId() : line.getExtraTaxId())) != null) {
				config = taxEntry;
				balance = balance.add(ValueFormatter.nonNullAmount(
						invoice.getType() == 7 ? line.getPrimaryTaxAmount() : line.getExtraTaxAmount()));
			}
			if (typeCode == 232) {
				outLine.setRemarks(line.getRemarks());
			}
			if (typeCode == 235) {
				// Code 235 moves the base to the primary tax amount for Nett items and zeroes the
				// tax amount for others.
				if (isNett(outLine)) {
					outLine.setPrimaryTaxAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
					outLine.setBaseAmount(calculator.parseDecimal("0"));
				} else {
					outLine.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
					outLine.setPrimaryTaxAmount(calculator.parseDecimal("0"));
				}
			}
			// Grouping runs when the tax-amount flag is on, except for these codes.
			if ((useAlt ? options.isShowTaxAmount() : options.isShowTaxAmountAlt()) && typeCode != 16
					&& typeCode != 71 && typeCode != 136 && typeCode != 259 && typeCode != 177) {
				outLine.setSequence(line.getSequence());
				TaxRate2 ledgerRate = context.getDetailsById().get(line.getLedgerId());
				TaxRate2 entityRate = context.getDetailsById().get(line.getSecondaryTaxId());
				String key = typeCode == 207 ? buildGroupKey(outLine)
						: calculator.ledgerKey(outLine.getItemId(), outLine.getTypeCode(), outLine.getStyleCode(),
								outLine.getRemarks(), outLine.getAmount(), ledgerRate.getRate(), entityRate.getRate());

				// Unless the company print mode is 4, remarks are cleared on the row before
				// grouping for every code except 46, 256 and 48.
				if (context.getCompanyInfo().getPrintMode() != 4
						&& (typeCode != 46 && typeCode != 256 && typeCode != 48 || typeCode == 50)) {
					outLine.setRemarks((String) null);
				}
				// lines with the same key are merged into one printed row
				if (groupedLines.get(key) == null) {
					// A new key stores this row, which is also in items, and counts a remark row
					// when remarks show.
					if (showRemarks) {
						countA++;
					}
					groupedLines.put(key, outLine);
				} else {
					// Merging works on a clone, so the first row, which also sits in items, keeps
					// its own figures.
					SaleItem groupedLine = ClientUtils.cloneObject(groupedLines.get(key));

					// The smallest sequence of the merged lines is kept.
					if (groupedLine.getSequence() > outLine.getSequence()) {
						groupedLine.setSequence(outLine.getSequence());
					}
					groupedLine.setDisplayQuantity(calculator.scaleHalfUp(currency.getDecimalPlaces(),
							ValueFormatter.nonNullAmount(groupedLine.getDisplayQuantity())
									.add(ValueFormatter.nonNullAmount(outLine.getDisplayQuantity()))));

					groupedLine.setBaseAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(groupedLine.getBaseAmount())
							.add(ValueFormatter.nonNullAmount(outLine.getBaseAmount()))));
					if (typeCode == 19 || typeCode == 19 || typeCode == 53 || typeCode == 193 || typeCode == 110
							|| typeCode == 232 || typeCode == 178 || typeCode == 165 || typeCode == 34
							|| typeCode == 100 || typeCode == 226 || typeCode == 174 || typeCode == 175
							|| typeCode == 203 || typeCode == 113 || typeCode == 191 || typeCode == 198
							|| typeCode == 171 || typeCode == 158 || typeCode == 127 || typeCode == 267
							|| typeCode == 248 || typeCode == 117 || typeCode == 162 || typeCode == 257
							|| typeCode == 234 || typeCode == 204 || typeCode == 270 || typeCode == 123) {

						groupedLine.setCgstAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(groupedLine.getCgstAmount())
								.add(ValueFormatter.nonNullAmount(outLine.getCgstAmount()))));

						groupedLine.setSgstAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(groupedLine.getSgstAmount())
								.add(ValueFormatter.nonNullAmount(outLine.getSgstAmount()))));
					}
					// For most codes the quantity goes up by one per merged line; the listed codes
					// add the real quantities, and code 207 keeps its first quantity.
					if (50 != typeCode && 46 != typeCode && 256 != typeCode && 48 != typeCode
							&& 44 != typeCode && 266 != typeCode && 247 != typeCode && 260 != typeCode
							&& 214 != typeCode && 215 != typeCode && 217 != typeCode && 173 != typeCode
							&& 157 != typeCode && 218 != typeCode && 216 != typeCode && 211 != typeCode
							&& 204 != typeCode && 270 != typeCode && 189 != typeCode
							&& 195 != typeCode && 197 != typeCode && 235 != typeCode && typeCode != 231
							&& 228 != typeCode && 229 != typeCode && 206 != typeCode && 241 != typeCode
							&& 187 != typeCode && 77 != typeCode && 53 != typeCode && 209 != typeCode
							&& 205 != typeCode && 194 != typeCode && typeCode != 230
							&& 166 != typeCode) {
						if (typeCode != 207)
							groupedLine.setQuantity(groupedLine.getQuantity().add(BigDecimal.ONE));
					} else {
						groupedLine.setQuantity(ValueFormatter.nonNullAmount(groupedLine.getQuantity())
								.add(ValueFormatter.nonNullAmount(outLine.getQuantity())));
					}
					if (typeCode == 191 || typeCode == 198) {
						groupedLine.setPrimaryTaxAmount(ValueFormatter.formatAmount(groupedLine.getPrimaryTaxAmount())
								.add(ValueFormatter.formatAmount(outLine.getPrimaryTaxAmount())));
					}
					Vector<Breakdown> groupedBreakdowns;
					// Code 207 joins the pieces: this line's length and breadth with the Pcs of
					// both lines, e.g. 2 + 3 pieces give 10 x 5 x 5, and the Pcs breakdown is
					// replaced by the sum.
					if (typeCode == 207 && (groupedBreakdowns = groupedLine.getBreakdowns()) != null) {
						Breakdown pcs = groupedBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"))
								.findFirst().orElse(new Breakdown());
						Vector<Breakdown> lineBreakdowns = line.getBreakdowns();
						Breakdown pcs2 = lineBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Length"))
								.findFirst().orElse(new Breakdown());
						Breakdown pcs3 = lineBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Breadth"))
								.findFirst().orElse(new Breakdown());
						Breakdown pcs4 = lineBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"))
								.findFirst().orElse(new Breakdown());

						groupedLine.setDetailText(ValueFormatter.formatAmount(pcs2.getDimensionValue()).intValue() + " x "
								+ ValueFormatter.formatAmount(pcs3.getDimensionValue()).intValue() + " x "
								+ ValueFormatter.formatAmount(pcs.getDimensionValue())
										.add(ValueFormatter.formatAmount(pcs4.getDimensionValue())).intValue());
						groupedBreakdowns.removeIf(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"));
						pcs4.setDimensionValue(ValueFormatter.formatAmount(pcs.getDimensionValue())
								.add(ValueFormatter.formatAmount(pcs4.getDimensionValue())));
						groupedBreakdowns.add(pcs4);
						groupedLine.setBreakdowns(groupedBreakdowns);
					}
					groupedLines.put(key, groupedLine);
				}
			}
			// The display quantity is reset from the line after grouping, unless the default
			// currency is hidden.
			if (!(options.isHideDefaultCurrency() && line.getCurrencyId() == 21L)) {
				outLine.setDisplayQuantity(calculator.scaleHalfUp(currency.getDecimalPlaces(), line.getQuantity()));
			}
			// The invoice line's base amount is written back formatted.
			line.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
		}
	}


    private Hashtable<Long, com.as.common.IndexedRecord> recordsById = null;

    // Converts line quantities for printing

    // isNett for a print line (SaleItem): its item's group is named "Nett".
    private boolean isNett(SaleItem item) {
        // A missing item or group gives false instead of throwing.
        com.as.common.messages.Item lineItem = context.getItemsById().get(item.getItemId());
        com.as.common.messages.ItemGroup group = lineItem == null ? null
                : context.getGroupsById().get(Long.valueOf(lineItem.getGroupId()));
        return group != null && "Nett".equals(group.getName());
    }

    // The tax percent of the item's tax group (as the adjustment lines read it); the customer and branch do not change it.
    private BigDecimal lookupTaxAmount(long customerId, long itemId, Object branchId) {
        // Returns null when the item is not cached.
        Item lineItem = context.getItemsById().get(itemId);
        return lineItem == null ? null : context.getTaxAmount(lineItem.getTaxGroupId());
    }

    // getRateAmount for a customer, item and date: the stock entry rate without a section.
    private BigDecimal getRateAmount(long itemId, long locId, java.util.Date date) {
        return getRateAmount(itemId, locId, 0L);
    }

    // formatCellValue where the callers pass the print rate and quantity in the location and section places.
    private String formatCellValue(DocumentOptions options, long itemId, BigDecimal locId, BigDecimal sectionId,
                                   boolean isSrl, BigDecimal unitPrice, String purchaseNo) {
        // longValue drops fractions, so 12.75 passes as 12, and null passes as 0.
        return formatCellValue(options, itemId, locId == null ? 0L : locId.longValue(), sectionId == null ? 0L : sectionId.longValue(),
                isSrl, unitPrice, purchaseNo);
    }

    /**
     * Unlike the SaleItem version, this one expects the item's group to be cached.
     */
    private boolean isNett(com.as.common.InvoiceLine item) {
        com.as.common.messages.Item lineItem;
        // Resolve the item for this line and check if its group name is "Nett"
        if ((lineItem = context.getItemsById().get(item.getItemId())) != null) {
            if (context.getGroupsById().get(lineItem.getGroupId()).getName().equals("Nett")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses yyyy-MM-dd; text that does not parse prints a stack trace and returns null.
     */
    private static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds merged rows from work lines, keyed by item id and rate. The first line of a key
     * creates a new row; later lines add total, quantity, duration and billed total and extend the
     * text. For the listed formats the matter codes are joined with '-'; otherwise another 'name-
     * quantity' part goes inside the parentheses. grandTotal gains every line total, and flag b
     * picks the group print format.
     */
    private void fillLinesWeb(Invoice invoice, DocumentOptions c, boolean b) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector(); // Vector of com.as.common.InvoiceLine print line objects
        int n2;
        if (b) {
            n2 = c.getGroupPrintFormat();
        } else {
            n2 = c.getPrintFormat();
        }
        this.balance = BigDecimal.ZERO;
        this.config = null;
        // Lines with the same item and rate are merged into one print line
        final Hashtable<String, com.as.common.InvoiceLine> hashtable = new Hashtable<String, com.as.common.InvoiceLine>();
        for (final com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) invoice.getLines()) {
            final com.as.common.messages.Item lineItem = this.context.getItemsById().get(l.getItemId());
            final com.as.common.EntryType entry = (com.as.common.EntryType) this.context.entriesById().get(l.getEntryTypeId());
            final String s = l.getItemId() + "#" + l.getRate();
            com.as.common.InvoiceLine cl2;
            if ((cl2 = hashtable.get(s)) != null) {
                switch (n2) {
                    case 197:
                    case 206:
                    case 228:
                    case 229:
                    case 231:
                    case 235:
                    case 241:
                    case 259:
                        cl2.setMatterCodes(com.as.common.utils.StringUtils.joinParts(cl2.getMatterCodes().split("-"), ValueFormatter.formatCode(l.getMatterId(), false), "-"));
                        break;
                    default:
                        // replace removes every ')' before appending, e.g. 'Desc  (A- 2)' merged
                        // with B- 3 becomes 'Desc  (A- 2, B- 3)'.
                        cl2.setDescription(cl2.getDescription().replace(")", "") + ", " + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                        break;
                }
                // Quantity accumulates converted durations, and duration accumulates whole
                // quantities.
                cl2.setTotal(cl2.getTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                cl2.setQuantity(cl2.getQuantity().add(this.calculator.convert(entry.getDecimals(), l.getDuration())));
                cl2.setDuration(cl2.getDuration().add(this.calculator.convert(0, l.getQuantity())));
                cl2.setBilledTotal(cl2.getBilledTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                this.grandTotal = this.grandTotal.add(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
            }
            else {
                final com.as.common.InvoiceLine cl3 = new com.as.common.InvoiceLine();
                switch (n2) {
                    case 197:
                    case 206:
                    case 228:
                    case 229:
                    case 231:
                    case 235:
                    case 241:
                    case 259:
                        cl3.setDescription(this.formatCell(c, l.getItemId(), 0L, 0L, false));
                        cl3.setTitle(lineItem.getDescription());
                        // The matter name is added to the title only when the options show it and
                        // the row has a matter.
                        if (c.showsMatterName() && cl3.getMatterId() > 0L) {
                            final String c2;
                            if ((c2 = ((com.as.common.Matter) this.context.getLinesById().get(cl3.getMatterId())).getName()) != null && !c2.isEmpty()) {
                                cl3.setTitle(((cl3.getTitle() != null) ? cl3.getTitle() : "") + " " + c2);
                            }
                        }
                        cl3.setMatterCodes(ValueFormatter.formatCode(l.getMatterId(), false).trim());
                        break;
                    default:
                        cl3.setDescription(((lineItem.getDescription() == null) ? "" : (lineItem.getDescription().trim() + "  (")) + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                        break;
                }
                cl3.setTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl3.setQuantity(this.calculator.convert(entry.getDecimals(), l.getDuration()));
                cl3.setStatus(l.getStatus());
                cl3.setDuration(this.calculator.convert(0, l.getQuantity()));
                cl3.setBilledTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl3.setDiscount(BigDecimal.ZERO);
                cl3.setTax(BigDecimal.ZERO);
                cl3.setGroupName(this.context.getGroupsById().get(lineItem.getGroupId()).getName());
                cl3.setStandardRate(this.getRateAmount(invoice.getSectionId(), l.getItemId(), invoice.getRateBasis()));
                cl3.setItemId(l.getItemId());
                cl3.setMatterId(l.getMatterId());
                cl3.setActivityId(l.getActivityId());
                // Entry type 21 uses the item's unit; other entry types use their own unit.
                if (l.getEntryTypeId() == 21L) {
                    cl3.setUnitName(lineItem.getUnitName());
                }
                else {
                    cl3.setUnitName(entry.getUnitName());
                }
                cl3.setRate(AdcNumberFormatter.getDefault().setAmount(l.getRate()));
                cl3.setEntryTypeId(l.getEntryTypeId());
                cl3.setWorkDate(l.getWorkDate());
                cl3.setReference(l.getReference());
                cl3.setUser(l.getUserCode());
                // Full user names replace the user code when the options ask for them.
                if (c.showsFullUserName()) {
                    cl3.setUser(l.getFirstName() + " " + l.getLastName());
                }
                this.items.add(cl3);
                hashtable.put(s,  cl3);
                this.grandTotal = this.grandTotal.add(cl3.getTotal());
            }
        }
    }

    /**
     * Builds rows for the image reports 242, 243 and 244: one per distinct item, matter or
     * activity whose cached record has an old name, and each such line takes that old name. Rows
     * come out in Hashtable order, not invoice order.
     */
    private void addActRates(Invoice invoice, int n) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector(); // Vector of com.as.common.InvoiceLine print line objects
        this.balance = BigDecimal.ZERO;
        this.config = null;
        // Keeps the first line per item, matter or activity whose record carries an old name
        final Hashtable hashtable = new Hashtable();
        for (com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) invoice.getLines()) {
            switch (n) {
                case 242: {
                    com.as.common.messages.Item lineItem;
                    // An item that is not cached throws here; an item without an old name is
                    // skipped and tested again on its next line.
                    if (!hashtable.containsKey(l.getItemId())
                            && (lineItem = this.context.getItemsById().get(l.getItemId())).getOldName() != null) {
                        l.setOldName(lineItem.getOldName());
                        hashtable.put(l.getItemId(), l);
                    }
                    break;
                }
                case 243: {
                    com.as.common.Matter line;
                    if (!hashtable.containsKey(l.getMatterId())
                            && (line = (com.as.common.Matter) this.context.getLinesById().get(l.getMatterId())).getOldName() != null) {
                        l.setOldName(line.getOldName());
                        hashtable.put(l.getMatterId(), l);
                    }
                    break;
                }
                case 244: {
                    com.as.common.Activity s;
                    if (!hashtable.containsKey(l.getActivityId())
                            && (s = (com.as.common.Activity) this.context.getGroupsById().get(l.getActivityId())).getOldName() != null) {
                        l.setOldName(s.getOldName());
                        hashtable.put(l.getActivityId(), l);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        for (final Map.Entry entry : (Set<Map.Entry>) hashtable.entrySet()) {
            final com.as.common.InvoiceLine l3 = (com.as.common.InvoiceLine) entry.getValue();
            this.items.add(l3);
        }
    }

    /**
     * Merges consecutive work lines that share rate and billing amount; equal lines that are not
     * next to each other stay separate. The billing amount is the adjusted rate unless that is
     * zero, the rate times the exchange rate for format 45, or a section-based amount for format
     * 3.
     */
    private void fillLinesByItem(Invoice invoice, DocumentOptions c, boolean b) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector(); // Vector of com.as.common.InvoiceLine print line objects
        int n;
        if (b) {
            n = c.getItemPrintFormat();
        } else {
            n = c.getPrintFormat();
        }
        BigDecimal bigDecimal = BigDecimal.ZERO;
        BigDecimal previousAmount = BigDecimal.ZERO;
        long previousItemId = 0L;
        this.balance = BigDecimal.ZERO;
        this.config = null;
        BigDecimal runningTotal = BigDecimal.ZERO;
        final Vector o = invoice.getLines();
        for (final com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) o) {
            final com.as.common.messages.Item lineItem = this.context.getItemsById().get(l.getItemId());
            final com.as.common.EntryType entry = (com.as.common.EntryType) this.context.entriesById().get(l.getEntryTypeId());
            final BigDecimal rate = (ValueFormatter.compare(l.getAdjustedRate(), BigDecimal.ZERO) == 0) ? l.getRate() : l.getAdjustedRate();
            BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(rate);
            if (n == 45) {
                final BigDecimal product = ValueFormatter.orZero(l.getRate()).multiply(ValueFormatter.orZero(this.resolveRate(c)));
                amount = AdcNumberFormatter.getDefault().setAmount(product);
            } else if (n == 3 && c.usesSectionRates()) {
                BillCalculator.getInstance();
                amount = BillCalculator.computeAmount(this.context.getLedgerAccountsById().get(Long.valueOf(invoice.getSectionId())),
                        this.context.getItemsById().get(Long.valueOf(l.getItemId())));
            }
            // Consecutive lines with the same rate and amount are merged into the previous print line
            if (ValueFormatter.compareAmounts(bigDecimal, l.getRate()) == 0 && ValueFormatter.compareAmounts(previousAmount, amount) == 0 && ValueFormatter.compare(amount, BigDecimal.ZERO) == 1
                    && (n != 157 && n != 216 && n != 218 && n != 211 || previousItemId == l.getItemId())) {
                // A positive equal amount merges into the last row; formats 157, 216, 218 and 211
                // also require the same item.
                final com.as.common.InvoiceLine cl2 = (com.as.common.InvoiceLine) this.items.lastElement();
                cl2.setDescription(cl2.getDescription().replace(")", "") + ", " + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(cl2.getTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                cl2.setQuantity(cl2.getQuantity().add(this.calculator.convert(entry.getDecimals(), l.getDuration())));
                cl2.setDuration(cl2.getDuration().add(this.calculator.convert(0, l.getQuantity())));
                cl2.setBilledTotal(cl2.getBilledTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                this.grandTotal = this.grandTotal.add(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
            }
            else {
                final com.as.common.InvoiceLine cl2 = new com.as.common.InvoiceLine();
                cl2.setDescription(((lineItem.getDescription() == null) ? "" : (lineItem.getDescription().trim() + "  (")) + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setQuantity(this.calculator.convert(entry.getDecimals(), l.getDuration()));
                cl2.setStatus(l.getStatus());
                cl2.setDuration(this.calculator.convert(0, l.getQuantity()));
                cl2.setBilledTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setDiscount(BigDecimal.ZERO);
                cl2.setTax(BigDecimal.ZERO);
                cl2.setGroupName(this.context.getGroupsById().get(lineItem.getGroupId()).getName());
                // These formats keep the line's standard rate; the others look up the stock rate.
                if (c.getPrintFormat() == 94 || n == 165 || c.getPrintFormat() == 178 || n == 232 || c.getPrintFormat() == 110) {
                    cl2.setStandardRate(l.getStandardRate());
                }
                else {
                    cl2.setStandardRate(this.getRateAmount(invoice.getSectionId(), l.getItemId(), invoice.getRateBasis()));
                }
                cl2.setItemId(l.getItemId());
                cl2.setMatterId(l.getMatterId());
                cl2.setActivityId(l.getActivityId());
                if (l.getEntryTypeId() == 21L) {
                    cl2.setUnitName(lineItem.getUnitName());
                }
                else {
                    cl2.setUnitName(entry.getUnitName());
                }
                cl2.setRate(AdcNumberFormatter.getDefault().setAmount(l.getRate()));
                cl2.setBillingRate(AdcNumberFormatter.getDefault().setAmount(amount));
                cl2.setEntryTypeId(l.getEntryTypeId());
                cl2.setWorkDate(l.getWorkDate());
                cl2.setReference(l.getReference());
                cl2.setUser(l.getUserCode());
                if (c.showsFullUserName()) {
                    cl2.setUser(l.getFirstName() + " " + l.getLastName());
                }
                this.items.add(cl2);
                this.grandTotal = this.grandTotal.add(cl2.getTotal());
            }
            // The rate, amount and item are remembered for the next line's comparison.
            bigDecimal = AdcNumberFormatter.getDefault().setAmount(l.getRate());
            previousAmount = AdcNumberFormatter.getDefault().setAmount(amount);
            previousItemId = l.getItemId();
        }
    }

    /**
     * Works like fillLinesByItem, but merges consecutive lines whose amount, rate and item
     * description match, ignoring case. User names are set only when the options ask for full
     * names.
     */
    private void fillLinesByActivity(Invoice invoice, DocumentOptions c, boolean b) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector();
        int n = c.getPrintFormat();
        String s = null;
        this.balance = BigDecimal.ZERO;
        this.config = null;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        for (final com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) invoice.getLines()) {
            final com.as.common.messages.Item lineItem = this.context.getItemsById().get(l.getItemId());
            final com.as.common.EntryType entry = (com.as.common.EntryType) this.context.entriesById().get(l.getEntryTypeId());
            final BigDecimal rate = (ValueFormatter.compare(l.getAdjustedRate(), BigDecimal.ZERO) == 0) ? l.getRate() : l.getAdjustedRate();
            BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(rate);
            if (n == 45) {
                final BigDecimal product = ValueFormatter.orZero(l.getRate()).multiply(ValueFormatter.orZero(this.resolveRate(c)));
                amount = AdcNumberFormatter.getDefault().setAmount(product);
            } else if (n == 3 && c.usesSectionRates()) {
                BillCalculator.getInstance();
                amount = BillCalculator.computeAmount(this.context.getLedgerAccountsById().get(Long.valueOf(invoice.getSectionId())),
                        this.context.getItemsById().get(Long.valueOf(l.getItemId())));
            }
            // Consecutive lines with the same amount, rate and item description are merged
            final String key = AdcNumberFormatter.getDefault().setAmount(amount) + "#" + l.getRate() + "#" + lineItem.getDescription();
            if (s != null && s.equalsIgnoreCase(key)) {
                final com.as.common.InvoiceLine cl2 = (com.as.common.InvoiceLine) this.items.lastElement();
                cl2.setDescription(cl2.getDescription().replace(")", "") + ", " + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(cl2.getTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                cl2.setQuantity(cl2.getQuantity().add(this.calculator.convert(entry.getDecimals(), l.getDuration())));
                cl2.setDuration(cl2.getDuration().add(this.calculator.convert(0, l.getQuantity())));
                cl2.setBilledTotal(cl2.getBilledTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                this.grandTotal = this.grandTotal.add(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
            }
            else {
                final com.as.common.InvoiceLine cl2 = new com.as.common.InvoiceLine();
                cl2.setDescription(((lineItem.getDescription() == null) ? "" : (lineItem.getDescription().trim() + "  (")) + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setQuantity(this.calculator.convert(entry.getDecimals(), l.getDuration()));
                cl2.setDuration(this.calculator.convert(0, l.getQuantity()));
                cl2.setBilledTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setDiscount(BigDecimal.ZERO);
                cl2.setTax(BigDecimal.ZERO);
                cl2.setGroupName(this.context.getGroupsById().get(lineItem.getGroupId()).getName());
                if (c.getPrintFormat() != 94 && n != 165 && c.getPrintFormat() != 178 && n != 232 && c.getPrintFormat() != 110) {
                    cl2.setStandardRate(this.getRateAmount(invoice.getSectionId(), l.getItemId(), invoice.getRateBasis()));
                }
                else {
                    cl2.setStandardRate(l.getStandardRate());
                }
                cl2.setItemId(l.getItemId());
                cl2.setMatterId(l.getMatterId());
                cl2.setActivityId(l.getActivityId());
                if (l.getEntryTypeId() == 21L) {
                    cl2.setUnitName(lineItem.getUnitName());
                }
                else {
                    cl2.setUnitName(entry.getUnitName());
                }
                cl2.setRate(AdcNumberFormatter.getDefault().setAmount(l.getRate()));
                cl2.setBillingRate(AdcNumberFormatter.getDefault().setAmount(amount));
                cl2.setEntryTypeId(l.getEntryTypeId());
                cl2.setWorkDate(l.getWorkDate());
                cl2.setReference(l.getReference());
                if (c.showsFullUserName()) {
                    cl2.setUser(l.getFirstName() + " " + l.getLastName());
                }
                this.items.add(cl2);
                this.grandTotal = this.grandTotal.add(cl2.getTotal());
            }
            s = key;
        }
    }



	/**
	 * Merges sale lines by item, line, sub line, weight and note. The lines are sorted by sort
	 * value and then by item order; Collections.sort is stable, so the first sort breaks ties in
	 * the second. A new key adds a row and its amount to grandTotal; a repeated key adds its
	 * amounts into the stored row.
	 */
	private void groupByItem(Invoice inv, DocumentOptions documentOptions)
	{

		countA = 0;
		countB = 0;
		items = new Vector();
		balance = BigDecimal.ZERO;
		config = null;

		Item item = null;
		Currency currencyData = null;
		BigDecimal discount = BigDecimal.ZERO;

		Vector<SaleItem> saleItems = inv.getSaleItems();

		Collections.sort(saleItems, (o1, o2) ->
		{
			Double o1Val = calculator.getSortValue(o1.getItemId(), o1.getLineId(),
					o1.getSubLineId());
			Double o2Val = calculator.getSortValue(o2.getItemId(), o2.getLineId(),
					o2.getSubLineId());
			return o1Val.compareTo(o2Val);
		});
		Collections.sort(saleItems, new ItemOrderComparator(this));
		Hashtable hash = new Hashtable();

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			item = context.getItemsById().get(saleItem.getItemId());
			currencyData = context.entriesById().get(saleItem.getCurrencyId());
			String remarks = saleItem.getRemarks() != null ? saleItem.getRemarks() : "";
			saleItem.setRemarks(remarks);
			// Key parts are joined with #, so two lines that differ only in note stay separate.
			String key = saleItem.getItemId() + "#"
					+ saleItem.getLineId() + "#"
					+ saleItem.getSubLineId() + "#"
					+ saleItem.getWeight() + "#"
					+ saleItem.getNote();

			SaleItem lineData;

			if (hash.get(key) != null)
			{
				lineData = (SaleItem) hash.get(key);
				lineData.setDescription(lineData.getRemarks() + " + " + calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate()));
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getQuantity())));
				BigDecimal bd = lineData.getValue();
				BigDecimal quantity = saleItem.getAmount();
				lineData.setValue(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));
				grandTotal = grandTotal.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				BigDecimal q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate()));
				lineData.setQuantity(calculator.round(0, saleItem.getQuantity()));
				lineData.setValue(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
				lineData.setRemarks(saleItem.getNote());
				lineData.setDescription(saleItem.getRemarks() == null
						? String.valueOf(lineData.getQuantity() + "")
						: (saleItem.getRemarks() + "- " + lineData.getQuantity()));
				lineData.setMeasure(BigDecimal.ZERO);
				lineData.setTax(BigDecimal.ZERO);
				lineData.setGroupName(context.getGroupsById().get(Long.valueOf(item.getGroupId())).getName());

				// These formats keep the line's rate amount; the others look up the stock rate.
				if (documentOptions.getFormatId() == 94 || documentOptions.getFormatId() == 165 || documentOptions.getFormatId() == 178 || documentOptions.getFormatId() == 232
						|| documentOptions.getFormatId() == 110)
				{
					lineData.setRateAmount(saleItem.getRateAmount());
				}
				else
				{
					lineData.setRateAmount(getRateAmount(inv.getCustomerId(), saleItem.getItemId(), inv.getDate()));
				}

				lineData.setItemId(saleItem.getItemId());
				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());

				lineData.setNoteId(saleItem.getNoteId());

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				BigDecimal wi = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(wi));
				lineData.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));

				lineData.setCurrencyId(saleItem.getCurrencyId());
				lineData.setBrandId(saleItem.getBrandId());
				lineData.setCategoryId(saleItem.getCategoryId());
				// Code with name replaces the description when the options ask for it.
				if (documentOptions.isShowCodeWithName())
				{
					lineData.setDescription(saleItem.getItemCode() + " " + saleItem.getItemName());
				}
				hash.put(key, lineData);
				items.add(lineData);
				grandTotal = grandTotal.add(lineData.getAmount());
			}
		}
	}

	/**
	 * Merges sale lines by item name, line, sub line, note and weight, then sorts the rows with
	 * NameGroupComparator. It does not touch grandTotal.
	 */
	private void groupByName(Invoice inv, DocumentOptions documentOptions)
	{
		Item item = null;
		Currency currencyData = null;
		items = new Vector();
		Hashtable hash = new Hashtable();
		Vector saleItems = inv.getSaleItems();

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			// Layout 259 first zeroes the sub line on the invoice's own line, so lines that differ
			// only there merge.
			if (documentOptions.getLayoutId() == 259)
			{
				saleItem.setSubLineId(0);
			}
			item = context.getItemsById().get(saleItem.getItemId());
			currencyData = context.entriesById().get(saleItem.getCurrencyId());
			SaleItem lineData = null;
			BigDecimal q;
			final String key = item.getName() + ";" + saleItem.getLineId() + ";" + saleItem.getSubLineId()
					+ ";" + saleItem.getNoteId() + ";" + saleItem.getWeight();
			if ((lineData = (SaleItem) hash.get(key)) != null)
			{
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getQuantity())));
				q = lineData.getMeasure();
				BigDecimal value = saleItem.getMeasure();
				lineData.setMeasure(q.add(AdcNumberFormatter.getDefault().setAmount(value)));
				q = lineData.getTax();
				value = saleItem.getTax();
				lineData.setTax(q.add(AdcNumberFormatter.getDefault().setAmount(value)));
				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())));
				BigDecimal bd = lineData.getValue();
				BigDecimal quantity = saleItem.getAmount();
				lineData.setValue(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));

				value = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(value));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setNoteId(saleItem.getNoteId());
				lineData.setQuantity(calculator.round(0, saleItem.getQuantity())); // Qty
				lineData.setDescription(saleItem.getRemarks() == null ? "" : saleItem.getRemarks());

				q = saleItem.getMeasure();
				lineData.setMeasure(AdcNumberFormatter.getDefault().setAmount(q)); // Measure

				q = saleItem.getTax();
				lineData.setTax(AdcNumberFormatter.getDefault().setAmount(q)); // Tax

				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())); // Rate
				lineData.setItemId(saleItem.getItemId());
				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());
				q = saleItem.getAmount();
				lineData.setValue(AdcNumberFormatter.getDefault().setAmount(q)); // Value

				// Format 86 brand text: N/A without brands, otherwise 'old [ new ]', with either
				// part left out when its id is 0.
				if (documentOptions.getFormatId() == 86)
				{
					String brandText = "N/A";
					long oldBrandId = saleItem.getOldBrandId();
					long brandId = saleItem.getBrandId();

					if (oldBrandId > 0 || brandId > 0)
					{
						brandText = "";
						brandText += oldBrandId > 0 ? calculator.getBrandName(documentOptions,
								oldBrandId) : "";
						brandText += brandId > 0 ? (" [ " + calculator.getBrandName(documentOptions,
								brandId) + " ]") : "";
					}

					brandText = brandText.trim();
					lineData.setBrandText(brandText);
				}

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				BigDecimal wi = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(wi));// weight
				lineData.setCurrencyId(saleItem.getCurrencyId());

				hash.put(key, lineData);
			}

		}

		// Rows are taken from the Hashtable and then sorted, so the merge order does not matter.
		for (Enumeration e = hash.elements(); e.hasMoreElements();)
			items.add(e.nextElement());

		Collections.sort(items, new NameGroupComparator(this));
	}

	/**
	 * Merges cloned sale lines by finishing name and brand name for layout or format 125, and by
	 * finishing name and item code otherwise, summing amount, tax and measure. items is cleared
	 * and refilled from the Hashtable in its order.
	 */
	private void groupByCode(Invoice inv, DocumentOptions documentOptions)
	{
		Item item = null;
		Currency currencyData = null;
		BigDecimal roundedRate = null;

		Hashtable hash = new Hashtable();

		Vector saleItems = inv.getSaleItems();

		balance = BigDecimal.ZERO;
		config = null;
		BigDecimal discount = BigDecimal.ZERO;

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			// Cloning keeps the rounding and brand name below off the invoice's lines.
			saleItem = ClientUtils.cloneObject(saleItem);
			item = context.getItemsById().get(saleItem.getItemId());
			currencyData = context.entriesById().get(saleItem.getCurrencyId());

			roundedRate = calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate());
			saleItem.setQuantity(calculator.round(currencyData.getDecimalPlaces(), saleItem.getQuantity()));
			saleItem.setRate(roundedRate);
			saleItem.setNoteId(saleItem.getNoteId());
			saleItem.setBrandName(calculator.getBrandName(documentOptions, saleItem.getBrandId()));

			String key = documentOptions.getLayoutId() == 125
					|| documentOptions.getFormatId() == 125
							? (item.getFinishingId() > 0
									? FinishingCache.getInstance().getById(Long.valueOf(item.getFinishingId())).getName()
									: "") + ";" + saleItem.getBrandName() + ";"
							: (item.getFinishingId() > 0
									? FinishingCache.getInstance().getById(Long.valueOf(item.getFinishingId())).getName()
									: "") + ";" + item.getCode() + ";";

			SaleItem lineData = null;
			if ((lineData = (SaleItem) hash.get(key)) != null)
			{
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getQuantity())));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getRate())));

				amount = lineData.getTax();
				quant = saleItem.getTax();
				lineData.setTax(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));

				amount = lineData.getMeasure();
				quant = saleItem.getMeasure();
				lineData.setMeasure(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				BigDecimal q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getQuantity()));
				lineData.setQuantity(calculator.round(0, saleItem.getRate())); // Qty
				lineData.setDescription(saleItem.getRemarks() == null ? "" : saleItem.getRemarks());

				BigDecimal value = saleItem.getMeasure();
				lineData.setMeasure(AdcNumberFormatter.getDefault().setAmount(value)); // Measure
				value = saleItem.getTax();
				lineData.setTax(AdcNumberFormatter.getDefault().setAmount(value)); // Tax

				lineData.setFinishingId(item.getFinishingId());
				lineData.setFinishingName(item.getFinishingId() > 0 ? FinishingCache.getInstance().getById(Long.valueOf(item.getFinishingId())).getName() : "");
				lineData.setGroupName(context.getGroupsById().get(Long.valueOf(item.getGroupId())).getName());
				lineData.setItemId(saleItem.getItemId());

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());
				lineData.setBrandName(saleItem.getBrandName());

				value = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(value));// weight
				lineData.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));
				lineData.setCurrencyId(saleItem.getCurrencyId());
				lineData.setCode(item.getCode());

				// Append the line name to the code when the options ask for it
				if (documentOptions.isShowLineName())
				{
					long lineId = lineData.getLineId();
					if (lineId > 0)
					{
						String lineName = context.getLinesById().get(lineId).getName();
						if (lineName != null && !lineName.isEmpty())
						{
							String code = lineData.getCode() != null
									? lineData.getCode()
									: "";
							lineData.setCode(code + " " + lineName);
						}
					}

				}
				hash.put(key, lineData);
			}

		}

		items.clear();

		for (Enumeration e = hash.elements(); e.hasMoreElements();)
			items.add(e.nextElement());
	}

	/**
	 * Grouping key for code 207: item key, length, breadth and weight, e.g. K;10;5;2; for item key
	 * K. Without breakdowns, length and breadth stay zero.
	 */
	private String buildGroupKey(SaleItem saleItemRecord)
	{
		BigDecimal length = BigDecimal.ZERO;
		BigDecimal breadth = BigDecimal.ZERO;

		Vector<Breakdown> breakdowns = saleItemRecord.getBreakdowns();

		if (breakdowns != null)
		{
			Breakdown lengthProperties = breakdowns.stream()
					.filter((breakdownRecord) ->
					{
						String breakdownName = BillCalculator.getInstance()
								.getBreakdownName(breakdownRecord.getAttributeId());
						return breakdownName.equals("Length");
					}).findFirst().orElse(new Breakdown());
			BigDecimal width = lengthProperties.getValue();
			length = AdcNumberFormatter.getDefault().setAmount(width);

			Breakdown breadthProperties = breakdowns.stream()
					.filter((breakdownRecord) ->
					{
						String breakdownName = BillCalculator.getInstance()
								.getBreakdownName(breakdownRecord.getAttributeId());
						return breakdownName.equals("Breadth");
					}).findFirst().orElse(new Breakdown());

			BigDecimal breadthWidth = breadthProperties.getValue();
			breadth = AdcNumberFormatter.getDefault().setAmount(breadthWidth);
		}

		String key = calculator.getItemKey(saleItemRecord.getItemId(), saleItemRecord.getLineId(),
				saleItemRecord.getSubLineId()) + ";"
				+ length + ";" + breadth + ";"
				+ saleItemRecord.getWeight() + ";";

		return key;
	}

	/**
	 * Merges sale lines by item name, line, sub line, brand and old brand. Remarks of merged lines
	 * are joined with a space, every line adds to grandTotal, and the rows are sorted with
	 * DescriptionGroupComparator.
	 */
	private void groupByDescription(Invoice inv, DocumentOptions documentOptions)
	{
		Item item = null;
		Currency currencyData = null;
		countA = 0;
		countB = 0;
		items = new Vector();
		Hashtable hash = new Hashtable();
		Vector saleItems = inv.getSaleItems();

		balance = BigDecimal.ZERO;
		config = null;
		BigDecimal discount = BigDecimal.ZERO;

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			item = context.getItemsById().get(saleItem.getItemId());
			currencyData = context.entriesById().get(saleItem.getCurrencyId());
			String key = item.getName() + ";" + saleItem.getLineId() + ";" + saleItem.getSubLineId() + ";" + saleItem.getBrandId()
					+ ";" + saleItem.getOldBrandId();
			SaleItem lineData = null;

			if ((lineData = (SaleItem) hash.get(key)) != null)
			{

				lineData.setDescription((lineData.getRemarks() + " " + (saleItem.getRemarks() == null
						? ""
						: saleItem.getRemarks())).trim());
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				BigDecimal bd = lineData.getMeasure();
				BigDecimal quantity = saleItem.getMeasure();
				lineData.setMeasure(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));

				bd = lineData.getTax();
				quantity = saleItem.getTax();
				lineData.setTax(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));

				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getQuantity())));
				bd = lineData.getValue();
				quantity = saleItem.getAmount();
				lineData.setValue(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));
				grandTotal = grandTotal.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				BigDecimal q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())); // rate
				lineData.setNoteId(saleItem.getNoteId());
				lineData.setQuantity(calculator.round(0, saleItem.getQuantity())); // qty
				lineData.setValue(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount())); // value
				lineData.setDescription(saleItem.getRemarks() == null ? "" : saleItem.getRemarks()); // remarks
				lineData.setMeasure(AdcNumberFormatter.getDefault().setAmount(saleItem.getMeasure())); // measure
				lineData.setTax(AdcNumberFormatter.getDefault().setAmount(saleItem.getTax()));
				lineData.setGroupName(context.getGroupsById().get(Long.valueOf(item.getGroupId())).getName());

				if (documentOptions.getFormatId() == 94 || documentOptions.getFormatId() == 165 || documentOptions.getFormatId() == 178 || documentOptions.getFormatId() == 232
						|| documentOptions.getFormatId() == 110)
				{
					lineData.setRateAmount(saleItem.getRateAmount());
				}
				else
				{
					lineData.setRateAmount(getRateAmount(inv.getCustomerId(), saleItem.getItemId(), inv.getDate()));
				}

				lineData.setItemId(saleItem.getItemId());
				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				BigDecimal wi = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(wi));// weight
				lineData.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));

				lineData.setCurrencyId(saleItem.getCurrencyId());// currency type
				lineData.setBrandId(saleItem.getBrandId());// brandId
				lineData.setCategoryId(saleItem.getCategoryId());// categoryId
				lineData.setBrandName(calculator.getBrandName(documentOptions, saleItem.getBrandId()));
				lineData.setOldName(calculator.getBrandName(documentOptions, saleItem.getOldBrandId()));
				hash.put(key, lineData);
				grandTotal = grandTotal.add(lineData.getAmount());
			}

		}

		for (Enumeration e = hash.elements(); e.hasMoreElements();)
			items.add(e.nextElement());

		Collections.sort(items, new DescriptionGroupComparator(this));
	}



    /**
     * Builds the HSN and tax summary as HTML columns, one <br> row per group. Format 168 only
     * lists item names and quantities. The other formats key groups by HSN and rate label, by HSN,
     * unit and tax, or by rate label alone, and with more than 8 groups only a notice is written.
     * Any exception is swallowed, leaving the columns as far as they got.
     */
    private void buildTaxSummary(DocumentOptions documentOptions) {
        try {
            this.groupText = new StringBuffer();
            this.footerBuffer = new StringBuffer();
            this.amountSummary = new StringBuffer();
            this.itemText = new StringBuffer();
            this.cgstColumn = new StringBuffer();
            this.cgstAmountColumn = new StringBuffer();
            this.headerBuffer = new StringBuffer();
            this.sgstColumn = new StringBuffer();
            this.remarksText = new StringBuffer();
            this.detailBuffer = new StringBuffer();
            if (documentOptions.getPrintFormat() == 168) {
                this.groupText.append("<html>");
                this.detailBuffer.append("<html>");
                for (SaleItem saleItem : (Vector<SaleItem>) ClientUtils.cloneVector(this.items)) {
                    this.groupText.append(this.context.getItemsById().get(saleItem.getItemId()).getName()).append("<br>");
                    this.detailBuffer.append(this.calculator.amountForItemName(this.context.getItemStatus(saleItem.getItemId()), saleItem.getQuantity())).append("<br>");
                }
                this.groupText.append("</html>");
                this.detailBuffer.append("</html>");
                return;
            }
            // Lines sharing the same key (HSN code and/or tax) are merged into one summary row
            Hashtable<String, SaleItem> groupedItems = new Hashtable<>();
            if (this.items != null) {
                this.groupText.append("<html>");
                if (documentOptions.getPrintFormat() == 140 || documentOptions.getPrintFormat() == 262 || documentOptions.getPrintFormat() == 201 || documentOptions.getPrintFormat() == 251 || documentOptions.getPrintFormat() == 163) {
                    this.groupText.append("HSN/SAC <br>");
                } else if (documentOptions.getPrintFormat() == 148) {
                    this.groupText.append("Taxes <br>");
                }
                if (documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                    this.amountSummary.append("<html> Amount <br>");
                    this.footerBuffer.append("<html>Measure Unit<br>");
                    this.headerBuffer.append("<html> <br>");
                } else {
                    this.amountSummary.append("<html>Total Tax Amount <br>");
                    this.footerBuffer.append("<html>IGST<br>");
                    this.headerBuffer.append("<html>IGST Amt<br>");
                }
                this.itemText.append("<html>Taxable Value <br>");
                this.cgstColumn.append("<html>CGST <br>");
                this.cgstAmountColumn.append("<html>CGST Amt<br>");
                this.sgstColumn.append("<html>SGST <br>");
                this.remarksText.append("<html>SGST Amt<br>");
                this.detailBuffer.append("<html>Qty<br>");
                // Quantities are summed for the HSN keys, tax amounts and taxable values (amount
                // plus other charges) for every key, and amounts for formats 163 and 251.
                for (SaleItem saleItem : (Vector<SaleItem>) ClientUtils.cloneVector(this.items)) {
                    String groupKey = "";
                    switch (documentOptions.getPrintFormat()) {
                        case 140:
                        case 201:
                        case 262:
                        	groupKey = saleItem.getHsnCode() + ";" + BillCalculator.getInstance().getTaxRateLabel(saleItem.getTaxId()) + ";";
                        	break;
                        case 163:
                        case 251:
                        	groupKey = saleItem.getHsnCode() + ";" + saleItem.getMeasureUnit() + ";" + saleItem.getTaxId();
                        	break;
                        case 148:
                        	groupKey = BillCalculator.getInstance().getTaxRateLabel(saleItem.getTaxId()) + ";";
                        	break;
                    }
                    SaleItem existingItem;
                    if ((existingItem = groupedItems.get(groupKey)) != null) {
                        if (documentOptions.getPrintFormat() == 140 || documentOptions.getPrintFormat() == 262 || documentOptions.getPrintFormat() == 201 || documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            existingItem.setQuantity(ValueFormatter.nonNullAmount(existingItem.getQuantity()).add(this.calculator.amountForItemName(this.context.getItemStatus(saleItem.getItemId()), saleItem.getQuantity())));
                        }
                        existingItem.setTaxAmount(ValueFormatter.nonNullAmount(existingItem.getTaxAmount()).add(ValueFormatter.nonNullAmount(saleItem.getTaxAmount())));
                        existingItem.setTaxableValue(ValueFormatter.nonNullAmount(existingItem.getTaxableValue()).add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(saleItem.getAmount()).add(ValueFormatter.nonNullAmount(saleItem.getOtherCharges())))));
                        if (documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            existingItem.setAmount(ValueFormatter.nonNullAmount(existingItem.getAmount()).add(ValueFormatter.nonNullAmount(saleItem.getAmount())));
                        }
                    } else {
                        saleItem.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(saleItem.getAmount()).add(ValueFormatter.nonNullAmount(saleItem.getOtherCharges()))));
                        groupedItems.put(groupKey, saleItem);
                    }
                }
                // With more than 8 groups, only the notice text goes into the HSN column.
                if (groupedItems.size() > 8) {
                    this.groupText.append("HSN Summary available on last page");
                } else {
                    for (Map.Entry entry : groupedItems.entrySet()) {
                        SaleItem groupedItem = (SaleItem) entry.getValue();
                        TaxRate2 taxDefinition = ClientDataCache.getInstance().getDetailById(groupedItem.getTaxId());
                        if (documentOptions.getPrintFormat() == 140 || documentOptions.getPrintFormat() == 262 || documentOptions.getPrintFormat() == 201 || documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            this.groupText.append((groupedItem.getHsnCode() != null ? groupedItem.getHsnCode() : "")).append("<br>");
                        } else if (documentOptions.getPrintFormat() == 148) {
                            this.groupText.append(BillCalculator.getInstance().getTaxRateLabel(taxDefinition.getId())).append("<br>");
                        }
                        this.itemText.append(ValueFormatter.nonNullAmount(groupedItem.getTaxableValue())).append("<br>");
                        this.cgstColumn.append(groupedItem.getTaxRate()).append("<br>");
                        // The CGST and SGST amounts are each half the tax, to two places with
                        // HALF_UP, e.g. 36.25 gives 18.13.
                        this.cgstAmountColumn.append(AdcNumberFormatter.getDefault().setAmount(groupedItem.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)).append("<br>");
                        this.sgstColumn.append(groupedItem.getTaxRate()).append("<br>");
                        this.remarksText.append(AdcNumberFormatter.getDefault().setAmount(groupedItem.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)).append("<br>");
                        if (documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            this.amountSummary.append(ValueFormatter.nonNullAmount(groupedItem.getTaxableValue())).append("<br>");
                            this.footerBuffer.append(groupedItem.getMeasureUnit()).append("<br>");
                            this.headerBuffer.append("Tax - ").append(BillCalculator.getInstance().getTaxRateLabel(taxDefinition.getId())).append("<br>");
                        } else {
                            this.amountSummary.append(ValueFormatter.nonNullAmount(groupedItem.getTaxAmount())).append("<br>");
                            this.footerBuffer.append(AdcNumberFormatter.getDefault().setAmount(taxDefinition.getTaxPercent())).append("<br>");
                            this.headerBuffer.append(AdcNumberFormatter.getDefault().setAmount(groupedItem.getTaxAmount())).append("<br>");
                        }
                        this.detailBuffer.append(this.calculator.amountForItemName(this.context.getItemStatus(groupedItem.getItemId()), groupedItem.getQuantity())).append("<br>");
                    }
                }
            }
            // Only these four columns get a closing tag.
            this.groupText.append("</html>");
            this.itemText.append("</html>");
            this.footerBuffer.append("</html>");
            this.amountSummary.append("</html>");
        } catch (Exception e) {
        }
    }

    /**
     * Adds one row per breakdown of a GST line, sorts them with InvoiceLineComparator and appends
     * them to items. The Making Charges item prints quantity 1 with its amount as rate; other
     * breakdowns print their own quantity and rate. The cache must hold an item with the code
     * Making Charges.
     */
    private void addLineItems(Vector vector, SaleItem saleItem, DocumentOptions documentOptions) {
        Vector<SaleItem> lineItems = new Vector<SaleItem>();
        for (int i = 0; i < vector.size(); i++) {
            AdjustmentItem adjustmentItem = (AdjustmentItem) vector.elementAt(i);
            SaleItem lineItem;
            (lineItem = new SaleItem()).setDescription(this.formatCell(documentOptions, saleItem.getItemId(), saleItem.getDesignId(), saleItem.getSizeId(), false));
            lineItem.setItemName(this.calculator.itemDescription(adjustmentItem.getItemId(), 0L, 0L));
            lineItem.setTaxAmount(this.context.getTaxAmount(this.context.getItemsById().get(adjustmentItem.getItemId()).getTaxGroupId()));
            lineItem.setRemarks(saleItem.getRemarks());
            if (adjustmentItem.getItemId() == this.context.getItemsByCode().get("Making Charges").getId()) {
                lineItem.setQuantity(BigDecimal.ONE);
                lineItem.setRate(AdcNumberFormatter.getDefault().setAmount(adjustmentItem.getAmount()));
            } else {
                lineItem.setQuantity(this.calculator.amountForItemName(this.context.getItemStatus(adjustmentItem.getItemId()), adjustmentItem.getQuantity()));
                lineItem.setRate(AdcNumberFormatter.getDefault().setAmount(adjustmentItem.getRate()));
            }
            lineItem.setAmount(AdcNumberFormatter.getDefault().setAmount(adjustmentItem.getAmount()));
            lineItems.add(lineItem);
        }
        Collections.sort(lineItems, new InvoiceLineComparator(this));
        this.items.addAll(lineItems);
    }

    /**
     * Splits balance into tax rows for config. The tax part is balance × rate value / tax percent
     * (four places), or balance × rate value without a percent; each component takes its percent
     * of it, and the main row gets the rest, so the rows add up to balance. Example: balance 110,
     * rate value 100 and percent 110 give a tax of 100; a 50% component takes 50, and the main row
     * shows 60.
     */
    private void buildDiscountHtml() {
        if (this.config != null) {
            this.bodyText = new StringBuffer();
            this.amountHtml = new StringBuffer();
            BigDecimal zero = BigDecimal.ZERO;
            BigDecimal taxAmount;
            if (this.config.getTaxPercent() != null && this.config.getTaxPercent().compareTo(BigDecimal.ZERO) != 0) {
                taxAmount = AdcNumberFormatter.getDefault().setAmount(this.balance.multiply(ValueFormatter.nonNullAmount(this.config.getRateValue()))).divide(this.config.getTaxPercent(), 4, RoundingMode.HALF_UP);
            } else {
                taxAmount = AdcNumberFormatter.getDefault().setAmount(this.balance.multiply(ValueFormatter.nonNullAmount(this.config.getRateValue())));
            }
            BigDecimal remainder = this.balance.subtract(taxAmount);
            String str = "";
            String str2 = "";
            Vector vector;
            if ((vector = this.context.getTaxRates(this.config.getId())) != null && vector.size() > 0) {
                for (int i = 0; i < vector.size(); ++i) {
                    TaxRate2 taxRate = (TaxRate2) vector.elementAt(i);
                    BigDecimal componentShare = taxAmount.multiply(ValueFormatter.nonNullAmount(taxRate.getPercent())).divide(new BigDecimal(100));
                    BigDecimal componentAmount = AdcNumberFormatter.getDefault().setAmount(componentShare);
                    str += "<TR><TD>" + taxRate.getName() + ":</TD>";
                    str2 += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(componentAmount) + "</TD>";
                    remainder = remainder.subtract(componentAmount);
                }
            }
            // Without a tax percent, the row reads 'name on taxable @ balance' and shows the
            // balance.
            if (ValueFormatter.compareAmounts(this.config.getTaxPercent(), null) != 0) {
                this.bodyText.append("<TR><TD>" + this.config.getName() + ":</TD>");
                this.amountHtml.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxAmount.add(remainder)) + "</TD>");
            } else {
                this.bodyText.append("<TR><TD>" + this.config.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxableAmount()) + " @ " + AdcNumberFormatter.getDefault().setAmount(this.balance) + "</TD>");
                this.amountHtml.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(this.balance) + "</TD>");
            }
            this.bodyText.append(str + "<TR><TD><b>Total :</b></TD>");
            this.amountHtml.append(str2 + "<TR><TD><b>" + AdcNumberFormatter.getDefault().setAmount(this.balance) + "</b></TD>");
        }
    }

    /**
     * Appends one row per adjustment under the group Adjustments: the credit when compareAmounts
     * reports it above null, else the debit negated. Each amount also goes into grandTotal.
     */
    private void addAdjustmentLines(Vector vector, Vector vector2) {
        Vector<SaleItem> adjustmentLines = new Vector<SaleItem>();
        if (vector != null && vector.size() > 0) {
            for (Adjustment adjustment : (Vector<Adjustment>) vector) {
                SaleItem saleItem;
                (saleItem = new SaleItem()).setDescription(this.context.getAccountsById().get(Long.valueOf(adjustment.getAccountId())).getName());
                saleItem.setQuantity(BigDecimal.ZERO);
                saleItem.setWeight(BigDecimal.ZERO);
                saleItem.setRemarks(adjustment.getRemarks());
                BigDecimal bigDecimal = (ValueFormatter.compareAmounts(adjustment.getCreditAmount(), null) == 1) ? adjustment.getCreditAmount() : adjustment.getDebitAmount().negate();
                saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal));
                saleItem.setDiscount(BigDecimal.ZERO);
                saleItem.setTaxAmount(BigDecimal.ZERO);
                saleItem.setGroupName("Adjustments");
                this.grandTotal = this.grandTotal.add(saleItem.getAmount());
                adjustmentLines.add(saleItem);
            }
        }
        if (vector2 != null) {
            vector2.addAll(adjustmentLines);
        }
    }

    /**
     * Lists adjustments that have an account as 'name amount' lines (blank for print mode 5) and
     * sends their credit-minus-debit total as adjust. It rewrites total_amount the same way
     * buildReportParams does, and adds the total to grandTotal on every call.
     */
    private void fillAdjustmentParams(DocumentOptions documentOptions, Vector vector, HashMap hashMap) {
        Vector<Adjustment> vector2 = new Vector<Adjustment>();
        BigDecimal adjustmentTotal = BigDecimal.ZERO;
        if (vector != null && vector.size() > 0) {
            String adjustmentHtml = "<html>";
            for (Adjustment adjustment : (Vector<Adjustment>) vector) {
                if (adjustment.getAccountId() > 0L) {
                    adjustmentHtml += " " + this.context.getAccountsById().get(Long.valueOf(adjustment.getAccountId())).getName();
                    adjustmentHtml = adjustmentHtml + "   " + ((ValueFormatter.compareAmounts(adjustment.getCreditAmount(), null) == 1) ? AdcNumberFormatter.getDefault().setAmount(adjustment.getCreditAmount()) : AdcNumberFormatter.getDefault().setAmount(adjustment.getDebitAmount().negate())) + "<br>";
                    adjustmentTotal = adjustmentTotal.add(AdcNumberFormatter.getDefault().setAmount(adjustment.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(adjustment.getDebitAmount())));
                }
            }
            hashMap.put("Adjustment", (documentOptions.getPrintMode() == 5) ? "" : (adjustmentHtml + "</html>"));
        }
        hashMap.put("adjust", AdcNumberFormatter.getDefault().setAmount(adjustmentTotal));

        if (ValueFormatter.compareAmounts(resolveRate(documentOptions), BigDecimal.ONE) != 0 && documentOptions.getPrintFormat() != 45) {
            hashMap.put("total_amount", AdcNumberFormatter.getDefault().setAmount(this.invoice.getTotalAmount().multiply(ValueFormatter.nonNullAmount(resolveRate(documentOptions)))));
        } else {
            hashMap.put("total_amount", AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(this.invoice.getTotalAmount()).divide(this.rateFactor, 3, RoundingMode.HALF_UP)));
        }
        if (this.grandTotal == null) {
            this.grandTotal = BigDecimal.ZERO;
        }
        this.grandTotal = this.grandTotal.add(adjustmentTotal);
    }

    /**
     * Sorts the rows in place with RowComparator for the type and counts distinct group names,
     * e.g. groups A, A and B give 2.
     */
    private int countDistinctGroups(Vector vector, int n) {
        ArrayList list = new ArrayList<>();
        Collections.sort(vector, new RowComparator(this, n));
        for (SaleItem saleItem : (Vector<SaleItem>) vector) {
            if (!list.contains(saleItem.getGroupName())) {
                list.add(saleItem.getGroupName());
            }
        }
        return list.size();
    }

    /**
     * Sorts the rows in place by item and counts distinct item codes, e.g. codes X, Y and X give
     * 2.
     */
    private int countDistinctCodes(Vector vector) {
        ArrayList list = new ArrayList<>();
        Collections.sort(vector, new ItemComparator(this));
        for (SaleItem saleItem : (Vector<SaleItem>) vector) {
            if (!list.contains(saleItem.getItemCode())) {
                list.add(saleItem.getItemCode());
            }
        }
        return list.size();
    }

    // Maps a print format to its alternate variant when the tax summary applies
    private int adjustTypeCode(int n) {
        // When the tax summary applies, each listed format maps to its variant, mostly the next
        // number but 120 to 264; other formats are returned unchanged.
        if (TaxCalculator.getInstance().computeTaxSummary(this.selectTotal(true), false, this.invoice.getPlaceOfSupply(), this.invoice.getParty().getStateCode()).isApplicable()) {
            if (n == 113) {
                return 114;
            }
            if (n == 115) {
                return 116;
            }
            if (n == 117) {
                return 118;
            }
            if (n == 123) {
                return 124;
            }
            if (n == 125) {
                return 126;
            }
            if (n == 127) {
                return 128;
            }
            if (n == 267) {
                return 268;
            }
            if (n == 248) {
                return 249;
            }
            if (n == 134) {
                return 135;
            }
            if (n == 140) {
                return 141;
            }
            if (n == 262) {
                return 263;
            }
            if (n == 120) {
                return 264;
            }
            if (n == 148) {
                return 149;
            }
            if (n == 154) {
                return 155;
            }
            if (n == 158) {
                return 159;
            }
            if (n == 171) {
                return 172;
            }
            if (n == 183) {
                return 184;
            }
            if (n == 185) {
                return 186;
            }
        }
        return n;
    }

    /**
     * True only for print flag Y; a null invoice or flag gives false. Callers treat true as a cash
     * invoice.
     */
    private static boolean isMarkedYes(Invoice invoice) {
        if (invoice != null && invoice.getPrintFlag() != null && invoice.getPrintFlag().equals("Y")) {
            return true;
        }
        return false;
    }

    /**
     * Uses the account's exchange rate when compareAmounts reports it above null, otherwise the
     * options' rate, which is also used when the account is not cached.
     */
    private BigDecimal resolveRate(DocumentOptions documentOptions) {
        BigDecimal bigDecimal = BigDecimal.ONE;
        LedgerAccount account;
        if ((account = this.context.getAccountsById().get(this.invoice.getAccountId())) == null) {
            return documentOptions.getExchangeRate();
        }
        BigDecimal accountRate;
        if ((accountRate = account.getExchangeRate()) != null && ValueFormatter.compareAmounts(accountRate, null) == 1) {
            bigDecimal = accountRate;
        } else {
            bigDecimal = documentOptions.getExchangeRate();
        }
        return bigDecimal;
    }

    /** 003 sale reply's names: setPreview(false) = setDirectPrint(true), print = printDocument. */
    public final void setPreview(boolean preview) {
        // A preview of true turns direct printing off.
        setDirectPrint(!preview);
    }

    public final void print() {
        printDocument();
    }
}
