/*
 * Turns one sale into filled JasperReports prints, then shows each print in a preview window or
 * writes it to a PDF that the Windows shell opens. print picks the document options of type "E"
 * and calls buildReports. buildReports first runs prepareItems, which copies the sale's lines into
 * formatted rows, counts remark rows and records tax ids. It then sizes and pads the pages,
 * chooses a report resource by format number, sets the report parameters and fills the report once
 * per copy. Format 99 yields one print per item category and other formats one print under the
 * empty key, with the fields carrying this state between the steps of a build.
 */
package com.galmedor;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LedgerAccount;
import com.as.common.Unit;
import com.as.common.SaleItem;
import com.as.common.SubItem;
import com.as.common.SubTax;
import com.as.common.messages.Item;
import com.as.common.messages.Sale;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Party;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.ReportHeading;
import com.as.common.messages.RateEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class InvoicePrinter {
    /**
     * Shared application data from GalmeDorData.getInstance(); lookups of items, groups, units,
     * parties, ledgers and client settings go through it.
     */
    private GalmeDorData context = GalmeDorData.getInstance();
    /**
     * The sale being printed; buildReports overwrites it with its own argument before building.
     */
    private Sale invoice = null;
    private boolean pending = false;
    /**
     * Printed as invoice_no. When null, buildReports fills it from the sale's number, and it is
     * set back to null only when buildReports returns normally.
     */
    private String saleNo;
    /**
     * HTML labels and their matching amounts for the layout 5 summary; each step appends one row
     * to both strings so the two columns stay aligned, and they reach the report as exp1 and exp3.
     */
    private String summaryRows;
    private String summaryAmounts;
    /**
     * Total spelled out for Amt_word: buildReports seeds it with the excise, discount and tax
     * amounts and prepareItems adds each main line's amount; sub-item rows are not added.
     */
    private BigDecimal extraTotal = null;
    /**
     * Rows merged by group key when the options ask for grouped items; prepareItems builds a new
     * table on each call.
     */
    private java.util.Hashtable<String, SaleItem> groupedItems = null;
    /**
     * All formatted rows of the sale in order, each main line followed by its sub-item rows; the
     * ungrouped layouts print from it.
     */
    private Vector items;
    ValueFormatter formatter;
    /**
     * Printed remarks among all rows; ungrouped layouts outside the fixed format list add it to
     * the row count, one extra line per remark.
     */
    private int remarkCount = 0;
    /**
     * Printed remarks among the first rows of each group key, added to the grouped row count.
     */
    private int groupedCount = 0;
    /**
     * Last positive tax ids seen on any line in prepareItems. Unlike the counters they are not
     * reset per build; the layout 5 summary and the Tax_1 and Tax_2 names fall back to them when
     * the sale has no tax id of its own.
     */
    private long tax1Code;
    private long tax2Code;

    /**
     * Only keeps the sale and takes the value formatter from the client's menu state; nothing is
     * built until print or buildReports runs.
     */
    public InvoicePrinter(Sale invoice) {
        formatter = context.client.getMenuState();
        this.invoice = invoice;
        this.saleNo = null;
    }

    /**
     * Splits the sale's lines into lists keyed by the name of the group each line's item belongs
     * to, keeping sale order within each list; lines from different groups that share a name land
     * in one list. Under format 99 each line also gets its decimal quantity and tax line text
     * here, because the category prints read these lines directly rather than the rows made by
     * prepareItems.
     */
    private Hashtable<String, Vector> groupByCategory(Sale sale, DocumentOptions config) {
        Vector saleItems = sale.getItems();
        Hashtable t = new Hashtable();
        for (SaleItem item : (Vector<SaleItem>) saleItems) {
            Item group = context.getGroupById(item.getItemId());
            ItemGroup category = context.getItemById(group.getGroupId());
            String s = category.getName();
            if (config.getFormat() == 99) {
                item.setQuantity(item.getQuantity());
                item.setQty(ValueFormatter.toDecimal(item.getQuantity()));
                item.setTaxLine(formatTaxLine(config, item.getItemId(), item.getDiscountId(), item.getSecondDiscountId()));
            }
            if (t.get(s) != null) {
                Vector v = ((Vector) t.get(s));
                v.add(item);
            } else {
                Vector newGroup = new Vector();
                newGroup.add(item);
                t.put(s, newGroup);
            }
        }
        return t;
    }

    /**
     * Builds the invoice prints and hands each one to the user, as one viewer window or one PDF
     * per table entry, taken in the hash table's own order.
     */
    public final void print() {
        DocumentOptions config = null;
        if (this.context.client.getDocumentOptionsList() != null && this.context.client.getDocumentOptionsList().size() > 0) {
            // The loop does not stop at a match, so when several entries have type E the last one
            // wins; with none, config stays null.
            for (int i = 0; i < this.context.client.getDocumentOptionsList().size(); i++) {
                DocumentOptions test = this.context.client.getDocumentOptionsList().elementAt(i);
                if (test.getType().equals("E")) {
                    config = test;
                }
            }
        }
        Hashtable<String, JasperPrint> rpt = buildReports(invoice, config, false);
        // buildReports returns null only after it has shown its own error dialog, so there is
        // nothing more to report here.
        if (rpt == null) {
            return;
        }
        for (Map.Entry<String, JasperPrint> name : rpt.entrySet()) {
            String key = name.getKey();
            JasperPrint jp = name.getValue();
            JasperPrint temp = null;
            // When quantities are printed, a second print from InvoicePrinter2 is built inside the
            // loop and its pages are appended after this entry's pages, so under format 99 each
            // category print carries those pages too.
            if (context.client.getCompanyInfo().getSettings().isPrintQuantity()) {
                InvoicePrinter2 obj = new InvoicePrinter2(invoice);
                temp = obj.buildInvoicePrint(invoice, config);
                if (temp != null) {
                    List pages = temp.getPages();
                    for (Object page : pages) {
                        jp.addPage((JRPrintPage) page);
                    }
                }
            }
            JasperPrint jprint = jp;      
            
            // Preview mode shows the print in a viewer window and writes no file.
            if (context.client.isPreviewMode()) {
                com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(context.isNameUsed("V"),
                        context.isCodeUsed("V"), jprint);
                viewer.setTitle("Sale Invoice # " + this.invoice.getNumber());
                viewer.setVisible(true);
                
            } else {
                // Output goes to a prints folder under the netbeans.user property. Each file is
                // named from the invoice number and the category key.
                File folder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!folder.exists()) {
                    folder.mkdir();
                }
                try {
                    // The single print has the empty key, giving Sale_12.pdf for sale 12; under
                    // format 99 the category name follows the number, as in Sale_12Drinks.pdf. A
                    // file of the same name is overwritten by FileOutputStream.
                    File f = new File(folder.getAbsolutePath(), "\\" + "Sale_" + invoice.getNumber() + key + ".pdf");
                    OutputStream outputStream = new FileOutputStream(f);
                    try {
                        JasperExportManager.exportReportToPdfStream(jprint, outputStream);
                    } finally {
                        outputStream.close();
                    }

                    // The PDF is opened with the Windows shell, using the invoice number as the
                    // window title. Any error here is shown with its own message.
                    Process process = Runtime.getRuntime().exec(
                            "cmd /C start \"" + "Sale Invoice # " + invoice.getNumber() + "\" \"" + f.getAbsolutePath() + "\"");
                } catch (Exception e) {
                    // Export or launch failures are printed and shown, and the loop goes on with
                    // the next entry.
                    e.printStackTrace();
                    MessageDialogs.showError(null, e.getMessage());
                }
            }
        }
    }   
    /**
     * Builds the prints for one sale and one set of options. They are keyed by category name under
     * format 99 when isExcise is false, otherwise under the single key "". The steps must run in
     * order: prepareItems fills the rows and counters that the page count, the layout 5 summary
     * and Amt_word read, then the report is chosen, parameters are set and the report is filled
     * once per copy. An exception outside the parameter block shows an error dialog and returns
     * null.
     */
    public final Hashtable<String, JasperPrint> buildReports(Sale invoic1, DocumentOptions config, boolean isExcise) {
        this.invoice = invoic1;

        // Keeps a number set before the call; otherwise the sale's own number is used.
        if (saleNo == null) {
            saleNo = invoice.getNumber() + "";
        }

        Hashtable<String, JasperPrint> jps = new Hashtable<String, JasperPrint>();

        // Seeded before prepareItems adds the line amounts: excise 10, discount 0, tax 18 and
        // lines of 60 and 40 give 128 for Amt_word.
        extraTotal = ValueFormatter.toDecimal(invoice.getExciseAmount()).add(ValueFormatter.toDecimal(invoice.getDiscount()))
                .add(ValueFormatter.toDecimal(invoice.getTaxAmount()));
        items = new Vector();
        context.getTaxById(invoice.getPartyId());
        Vector<ReportHeading> headings = new Vector();
        // Only headings whose format id matches the options are kept, in list order; the first
        // titles the first copy and later ones title the extra copies. With no options the list
        // stays empty.
        if (context.client.getHeadings() != null && context.client.getHeadings().size() > 0) {
            for (int i = 0; i < context.client.getHeadings().size(); i++) {
                ReportHeading heading = context.client.getHeadings().elementAt(i);
                if (config != null && config.getFormatId() == heading.getFormatId()) {
                    headings.add(heading);
                }
            }
        }

        try {
            // Must run before the page count, since it sets items, groupedItems, remarkCount,
            // groupedCount and the tax ids used below; it also rewrites the sale's totals and line
            // amounts.
            prepareItems(invoice, config);
            int lines = 0;
            // lines is the number of item rows on one page for the chosen layout. Formats 8, 99
            // and 147 take every row on a single page, so after the step below their page count is
            // 1 with no padding. lines must not be 0, since it is a divisor further down; an empty
            // item list under these formats gives 1 line.
            if (config != null && config.getFormat() > 0) {
                if (config.getFormat() == 4) { //H Format
                    lines = 7;
                } else if (config.getFormat() == 13) { //Slip
                    lines = 4;
                } else if (config.getFormat() == 18) {//Hotel KOT
                    lines = 8;
                } else if (config.getFormat() == 8 || config.getFormat() == 99 || config.getFormat()==147) {  //If arranged by item group
                    if (!config.isGroupItems()) {
                        lines = Math.max(1, items.size());
                    } else {
                        lines = Math.max(1, groupedItems.size());
                    }
                } else {
                    lines = 17;
                }
            } else {
                lines = 17;
            }
            int pages = 0;
            int extra = 0;
            Vector itemTemp = new Vector();
            // Three ways to count rows: the listed formats count item rows only, other ungrouped
            // formats add one row per printed remark, and grouped output counts merged rows plus
            // their remark rows. In the ungrouped case itemTemp is the same Vector as items, so
            // the blank padding rows below land in items as well.
            if (!config.isGroupItems()) {
                if (config.getFormat() == 4 || config.getFormat() == 13 || config.getFormat() == 16 || config.getFormat() == 17
                        || config.getFormat() == 19 || config.getFormat() == 162 || config.getFormat() == 257
                        || config.getFormat() == 234 || config.getFormat() == 11 || config.getFormat() == 99 || config.getFormat()==147) {
                    extra = items.size() % lines;
                    pages = items.size() / lines;
                    itemTemp = items;
                } else {
                    // Each remark takes a row. Example with 17 lines, 10 items and 12 remarks:
                    // extra = 22 % 17 = 5 and pages = 22 / 17 = 1, so two pages in all.
                    extra = (items.size() + remarkCount) % lines;
                    pages = (items.size() + remarkCount) / lines;
                    itemTemp = items;
                }
            } else {
                // Grouped rows are copied out of the hash table in the order it enumerates them,
                // which need not follow the sale.
                groupedItems.size();
                extra = (groupedItems.size() + groupedCount) % lines;
                pages = (groupedItems.size() + groupedCount) / lines;
                Enumeration tempo = groupedItems.elements();
                while (tempo.hasMoreElements()) {
                    itemTemp.add(tempo.nextElement());
                }
            }

            // These formats replace the count above and never add remark rows. With 17 lines, 10
            // items and 12 remarks, format 9 gets extra 10 and pages 0, which padding turns into
            // one page with seven blank rows.
            if (config.getFormat() == 6 || config.getFormat() == 9 || config.getFormat() == 15
                    || config.getFormat() == 1 || config.getFormat() == 14 || config.getFormat() == 27 || config.getFormat() == 7) {
                if (!config.isGroupItems()) {
                    extra = items.size() % lines;
                    pages = items.size() / lines;
                } else {
                    extra = groupedItems.size() % lines;
                    pages = groupedItems.size() / lines;
                }
            }

            // pad the last page with blank rows
            if (extra > 0) {
                // Counting b from extra up to lines minus one adds lines minus extra blanks: with
                // 17 lines and extra 5, twelve empty SaleItems are added and pages goes from 1 to
                // 2. An exact multiple of lines adds none.
                pages++;
                for (int b = extra; b < lines; b++) {
                    itemTemp.add(new SaleItem());
                }
            }

            // The data source reads from this printer and the padded row list; the single-print
            // path passes this same object to each copy fill.
            SaleItemDataSource ds = new SaleItemDataSource(this, itemTemp);
            JasperReport report = null;
            // Format numbers map to report resources. A positive number not listed falls back to
            // invoice_tax.rep, and a format of zero or less uses Hotel_Kot.rep.
            if (config.getFormat() > 0) {
                if (config.getFormat() == 1) { //Simple Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/only_invoice.rep");
                } else if (config.getFormat() == 12) { //Simple Invoice Remarks
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/only_invoice_remarks.rep");
                } else if (config.getFormat() == 30) { // Exciseable Challan
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/ExciseChallan.rep");
                } else if (config.getFormat() == 26) { // Retail Invoice Excise
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/retail_excise_long.rep");
                } else if (config.getFormat() == 3) {  //Tax Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/tax_invoice.rep");
                } else if (config.getFormat() == 2 || config.getFormat() == 23) {  //Simple Challan
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/newchallan.rep");
                } else if (config.getFormat() == 6) { //Simple Challan (Qty)
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/qtychallan.rep");
                } else if (config.getFormat() == 5) { //packaging Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/pack_invoice.rep");
                } else if (config.getFormat() == 4) { //H Format
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/H_invoice.rep");
                } else if (config.getFormat() == 21) {//Jewelary Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Jewel_invoice.rep");
                } else if (config.getFormat() == 13) {//Slip
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Slip_invoice.rep");
                } else if (config.getFormat() == 27) {//Export
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoiceExport.rep");
                } else if (config.getFormat() == 8) {  //Item Group
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/InvoiceFloatDetails.rep");
                } else if (config.getFormat() == 18) { //Hotel KOT
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Hotel_Kot.rep");
                } else if (config.getFormat() == 10) { //Item group total
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/InvoiceFloatItemTotal.rep");
                } else if (config.getFormat() == 20) { //Jewellary Slip
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/jwellerySlip.rep");
                } else if (config.getFormat() == 11) {//Discountable Challan
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/disc_rate_challan.rep");
                } else if (config.getFormat() == 19) {//Group Rate Challan
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/discGroupRateChallan.rep");
                } else if (config.getFormat() == 16) {//Simple-group Rate Challan
                    // A font size above zero picks the big-font resource for the same challan.
                    if (config.getFontSize() > 0) {
                        report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/big_font_grp_summry_challan.rep");
                    } else {
                        report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/grp_summry_challan.rep");
                    }
                } else if (config.getFormat() == 17) {//Discountable-Group Rate Challan
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/grp_summry_disc_challan.rep");
                } else if (config.getFormat() == 9) {//Retail Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoice_retail.rep");
                } else if (config.getFormat() == 15) {//Retail Invoice long
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoice_retail_long.rep");
                } else if (config.getFormat() == 7) {//Tax Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoice_tax.rep");
                } else if (config.getFormat() == 14) {//Tax Invoice 2.2
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoice_tax_22.rep");
                } else if (config.getFormat() == 25) {//Excise Invoice
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoice_excise_long.rep");
                } else if (config.getFormat() == 99 || config.getFormat()==147) {// Category Sale
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Hotel.rep");
                } else if (config.getFormat() == 162) {//Group Rate Challan A5
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/discGroupRateChallan_A5.rep");
                } else if (config.getFormat() == 257) {//Group Rate Challan Group Disc
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/ItemGroupDiscDeliveryChallan.rep");
                } else if (config.getFormat() == 234) {//Group Rate Challan A5F
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/234_discGroupRateChallan_A5_F.rep");
                } else if (config.getFormat() == 43) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale1.rep");
                } else if (config.getFormat() == 101) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale6.rep");
                } else if (config.getFormat() == 104) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale6withDiscount.rep");
                } else if (config.getFormat() == 69) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale5No.rep");
                } else if (config.getFormat() == 68) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale4.rep");
                } else if (config.getFormat() == 64) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale3.rep");
                } else if (config.getFormat() == 61) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale2.rep");
                } else if (config.getFormat() == 65) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale3_Groupwise.rep");
                } else if (config.getFormat() == 42) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale.rep");
                } else if (config.getFormat() == 129) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale7No.rep");
                } else if (config.getFormat() == 161) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale8.rep");
                } else if (config.getFormat() == 233) {// POS
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale8_HSN.rep");
                } else if (config.getFormat() == 196) {// POS 9 No.
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Pos_Sale_9_No.rep");
                } else {
                    report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/invoice_tax.rep");
                }
            } else {
                report = new com.as.report.ReportLoader().loadReportFromResource(config, "/com/as/report/objects/Hotel_Kot.rep");
            }

            HashMap params = new HashMap();
            // The party found by the sales account id supplies the invoice heading and the ITC
            // text below; when it is null the heading is CHALLAN.
            Party address = context.getTaxById(invoice.getSalesAccountId());
            // Failures while setting parameters are only printed, and the report is still filled
            // with the parameters set before the failure.
            try {
                // With a logo, the company name, address and exc_no are left out, though excise_no
                // is still set further down.
                if (config.isPrintLogo()) {
                    params.put("logo", context.client.getLogo());
                } else {
                    params.put("compname", context.client.getCompanyName());

                    params.put("compaddress", context.client.getCompanyAddress());
                    params.put("exc_no", context.client.getCompanyInfo().getRegistration().getExciseNo());
                }
                // The first tax row uses the excise amount and adds nothing to its base. The
                // second uses the tax amount and adds the excise amount to its base unless that
                // tax is standalone. Each uses the sale's tax id when positive, else the id
                // recorded from the lines.
                if (config.getLayout() == 5) {
                    summaryRows = "<HTML>";
                    summaryAmounts = "<HTML>";
                    BigDecimal tax;
                    if (tax1Code > 0 || invoice.getTax1Id() > 0) {
                        tax = (invoice.getExciseAmount());
                        appendTaxRows(invoice.getTax1Id() > 0 ? invoice.getTax1Id() : tax1Code, tax, BigDecimal.ZERO);
                    }

                    if (tax2Code > 0 || invoice.getTax2Id() > 0) {
                        tax = (invoice.getTaxAmount());
                        appendTaxRows(invoice.getTax2Id() > 0 ? invoice.getTax2Id() : tax2Code, tax, invoice.getExciseAmount());
                    }
                    // The closing HTML tag sits on the total row, so any row must be appended
                    // before it.
                    if (ValueFormatter.compare(invoice.getDiscount(), null) != 0) {
                        summaryRows += "<TR><TD> Disc./ Roundoff </TD>";
                        summaryAmounts += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(invoice.getDiscount()) + "</TD>";
                    }
                    summaryRows += "<TR><TD><B> Invoice Total </B></TD></HTML>";
                    summaryAmounts += "<TR><TD><B>" + AdcNumberFormatter.getDefault().setAmount(invoice.getGrandTotal()) + "</B></TD></HTML>";
                    params.put("exp1", summaryRows);
                    params.put("exp3", summaryAmounts);
                }
                params.put("Seprator", config.getSeparator());
                params.put("pageNumber", config.getPageNumber());
                params.put("printTime", formatter.formatDateTime(
                        4, invoice.getDate(), invoice.getTime()));
                // When the options carry no notes, a default list item with a blank line for the
                // jurisdiction is used.
                params.put("notes", (config.getNotes() != null) ? config.getNotes() : "<html><li>"
                        + "All disputes subject to"
                        + "\u00a0\u00a0 ______________\u00a0jurisdiction." + "</li></html>");
                // forStamp is null when stamps are off; otherwise it is the company's stamp name,
                // trimmed.
                params.put("forStamp", !config.isPrintStamp()
                        ? null : context.client.getCompanyInfo().getStampName().trim());
                
                params.put("excise_no", context.client.getCompanyInfo().getRegistration().getExciseNo());
                params.put("vat_no", context.client.getCompanyInfo().getRegistration().getVatNo());
                params.put("cst_no", context.client.getCompanyInfo().getRegistration().getCstNo());
                
                params.put("comp_station", 
                        context.client.getCompanyInfo().getStation()==null?"____________________":context.client.getCompanyInfo().getStation());
                
                params.put("pterms", invoice.getDispatchDetails().getPaymentTerms());
                
                
                params.put("office_no", context.client.getCompanyInfo().getOfficeNo());
                params.put("fax", context.client.getCompanyInfo().getFax());
                params.put("CreditDays", invoice.getCreditDays());
                
                params.put("email", context.client.getCompanyInfo().getEmail());
                // The padded page count from above; the category path overwrites it for each
                // category.
                params.put("totalPages", pages);
                params.put("reg_office", context.client.getCompanyInfo().getRegisteredOffice());
                params.put("Tax_1", formatter.taxName(
                        config, invoice.getTax1Id() > 0 ? invoice.getTax1Id() : tax1Code));
                params.put("Tax_2", formatter.taxName(
                        config, invoice.getTax2Id() > 0 ? invoice.getTax2Id() : tax2Code));
                
                ValueFormatter bqry = formatter;
                params.put("OrderNo", bqry.getLedgerName(invoice.getAgentId(),null));
                
                // A ship-to entry wins. Otherwise HTML is built from the sale's party, started by
                // its code when codes are printed. Style 3 adds a bold name and " - city", style 4
                // the address line, and style 2 the address line, bold name, city, bold contact
                // person and phone. Other styles, or no party, add nothing more.
                if(invoice.getShipTo()!=null) {
                    params.put("address", invoice.getShipToAddress());
                } else {
                    long c=invoice.getPartyId();
                    DocumentOptions config1 = config;
                    String address1 = "<HTML>";
                    if (c > 0) {
                        Party address2 =  context.getTaxById(c);
                        if (address2 != null) {
                            if (config1.isPartyCodePrinted()) {
                                address1 = address2.getCode() == null ? "" : address2.getCode();
                            }
                            if (config1.getAddressStyle() == 3) {
                                address1 = (address1 + (address2.getName() == null ? "" : ("<b> "
                                        + address2.getName() + "</b>"
                                        + (address2.getCity() == null ? "" : " - "
                                        + address2.getCity())))).trim();
                            } else if (config1.getAddressStyle() == 4) {
                                address1 = (address1 + (address2.getAddressLine() == null ? "" : " "
                                        + address2.getAddressLine())).trim();
                            } else if (config1.getAddressStyle() == 2) {
                                address1 = (address1
                                        + (((address2.getAddressLine() == null ? "" : " " + address2.getAddressLine())
                                        + (address2.getName() == null ? "" : "<b> " + address2.getName() + "</b>"
                                        + (address2.getCity() == null ? "" : " - " + address2.getCity()))).trim()
                                        + (address2.getContactPerson() == null ? "" : "<b> "
                                        + address2.getContactPerson() + "</b> ")).trim()
                                        + (address2.getPhone() == null ? "" : " " + address2.getPhone())).trim();
                            }
                        }
                    }
                    address1 += "</HTML>";
                    params.put("address", address1);
                }
               
                params.put("destination", invoice.getDispatchDetails().getDestination());
                params.put("despatch_mode", invoice.getDispatchDetails().getDespatchMode());

                params.put("i_date", formatter.formatDate((invoice.getDate())));
                params.put("no_of_cases", invoice.getDispatchDetails().getNoOfCases() != null ? invoice.getDispatchDetails().getNoOfCases() : "");

                params.put("gross_wt", AdcNumberFormatter.getDefault().setAmount(invoice.getDispatchDetails().getGrossWeight()));

                params.put("total_amount", AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount()));
                params.put("excise_amount", AdcNumberFormatter.getDefault().setAmount(invoice.getExciseAmount()));
                params.put("tax_amount", AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()));
                params.put("grand_total", AdcNumberFormatter.getDefault().setAmount(invoice.getGrandTotal()));

                params.put("gr_no", invoice.getDispatchDetails().getGrNo());
                params.put("discount", AdcNumberFormatter.getDefault().setAmount(invoice.getDiscount()));
                params.put("delivery_terms", invoice.getDispatchDetails().getDeliveryTerms());
                params.put("remarks", invoice.getRemarks());
                
                // The ITC text is looked up from the trimmed title; the heading is the description
                // when alternate headings are on, else the title.
                if (address != null) {
                    params.put("itc_available", context.lookupString(address.getTitle().trim()));
                    if(config.isAlternateHeading()) {
                        params.put("invoice_heading", address.getDescription());
                    } else {
                        params.put("invoice_heading", address.getTitle());
                    }
                   
                } else {
                    params.put("invoice_heading", "CHALLAN");
                }
                params.put("invoice_no", saleNo);
                // agent and challan_no are null when their id is zero or less; otherwise they take
                // the description of the party found by that id.
                params.put("agent", invoice.getAgentId()>0?context.getTaxById(invoice.getAgentId()).getDescription():null);
                
                if(!context.client.getCompanyInfo().getSettings().isPrintQuantity()) {
                    params.put("printQty", false);
                } else {
                    params.put("printQty", true);
                }
                params.put("challan_no",invoice.getChallanId()>0?context.getTaxById(invoice.getChallanId()).getDescription():null);
                params.put("Amt_word", ValueFormatter.toWords(this.extraTotal, false, null).toUpperCase());
                // The first matching heading titles the first fill; the copy loops set the others.
                if (headings.size() > 0) {
                    params.put("rep_heading", headings.elementAt(0).getTitle());
                }
                params.put("packs", config.getPacks());

            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Fills one print per category. The first category enumerated gets totalPages 1 and
            // the rest 0, and name carries the category name. Categories come in the hash table's
            // enumeration order.
            if (config.getFormat() == 99 && !isExcise) {
                int j = 0;
                Hashtable<String, Vector> grouped = groupByCategory(ClientUtils.cloneObject(invoice), config);
                Enumeration<String> enumt = grouped.keys();
                JasperPrint printer = null;
                while (enumt.hasMoreElements()) {
                    j++;
                    String s = enumt.nextElement();
                    Vector groupedValues = grouped.get(s);
                    SaleItemDataSource ds11 = new SaleItemDataSource(this, groupedValues);
                    params.put("name", s);
                    params.put("totalPages", j==1?1:0);
                    printer = (JasperFillManager.fillReport(report, params, ds11));

                    // Copies 1 to copies minus one are filled again, each titled by the heading at
                    // its index or null past the end of the list. Their pages are appended to the
                    // first print. With copies 3 and two headings, copy 1 takes the second heading
                    // and copy 2 none. rep_heading keeps the last copy's value when the next
                    // category is filled.
                    if (config.getCopies() > 1) {
                        for (int copy = 1; copy < config.getCopies(); copy++) {
                            if (copy < headings.size()) {
                                params.put("rep_heading", headings.elementAt(copy).getTitle());
                            } else {
                                params.put("rep_heading", null);
                            }
                            // The extra copies fill from a fresh source over the category's own
                            // rows.
                            JasperPrint print1 = fillReport(report, params, new SaleItemDataSource(this, groupedValues));
                            if (copy > 0) {
                                if (print1 == null) {
                                    continue;
                                }
                                List printPages = print1.getPages();
                                for (Object page : printPages) {
                                    printer.addPage((JRPrintPage) page);
                                }
                            }
                        }
                    }

                    // Categories are keyed by name, so each appears once in the result.
                    jps.put(s, printer);
                }
                
            } else if (config.getFormat() != 99 || isExcise) {
                // Only format 1 gets a name parameter here: the customer references joined with
                // "#".
                if (config.getFormat() == 1) {
                    ValueFormatter bqry = formatter;
                    params.put("name", bqry.joinNames(invoice.getCustomerRefs(),"#"));
                }
                // The first fill calls JasperFillManager directly, so its failure reaches the
                // outer catch and returns null, while copy fills through fillReport only log and
                // are skipped.
                JasperPrint printer = (JasperFillManager.fillReport(report, params, ds));
                if (config.getCopies() > 1) {
                    for (int copy = 1; copy < config.getCopies(); copy++) {
                        if (copy < headings.size()) {
                            params.put("rep_heading", headings.elementAt(copy).getTitle());
                        } else {
                            params.put("rep_heading", null);
                        }
                        JasperPrint print1 = fillReport(report, params, ds);
                        if (copy > 0) {
                            if (print1 == null) {
                                continue;
                            }
                            List printPages = print1.getPages();
                            for (Object page : printPages) {
                                printer.addPage((JRPrintPage) page);
                            }
                        }
                    }
                }
                
                // Stored under the empty key, which print turns into a file name with no suffix
                // after the sale number.
                jps.put("", printer);
            }            
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(context.client.getFrame(), "Error in compilation of sale printing.");
            return null;
        }
        this.saleNo = null;
        return jps;
    }
        
    /**
     * Appends one summary row for a tax ledger and one for each of its child taxes, with amounts
     * in the matching column. When the unit rate compares unequal to null, the shown amount is
     * amount times rate divided by unit rate, rounded half up to 4 places: amount 200, rate 5 and
     * unit rate 100 give 10.0000. Calculation type A labels the row with its base and a percent,
     * and other types label it per unit. A tax id of zero or less, or one missing from the ledger
     * table, adds nothing.
     */
    private void appendTaxRows(long tax, BigDecimal amount,
            BigDecimal subAmount) {
        if (tax > 0) {
            LedgerAccount tax1 = context.client.getLedgerAccountsById().get(tax);
            if (tax1 != null) {
                // The base on type A rows is the taxable amount plus subAmount, except that a
                // standalone tax ignores subAmount.
                BigDecimal amountt = invoice.getTaxableAmount().add(tax1.isStandalone() ? BigDecimal.ZERO : subAmount);
                if (ValueFormatter.compare(tax1.getUnitRate(), null) != 0) {
                    if (tax1.getCalculationType().trim().equals("A")) {
                        summaryRows += "<TR><TD>" + tax1.getName()
                                + " on "
                                + formatter.formatAmountText(amountt.toString().trim())
                                + " @ "
                                + formatter.formatPercent(tax1.getRate())
                                + "%</TD>";
                        summaryAmounts += "<TR><TD>"
                                + AdcNumberFormatter.getDefault().setAmount(amount.multiply(ValueFormatter.toDecimal(tax1.getRate())).divide(tax1.getUnitRate(), 4, RoundingMode.HALF_UP))
                                + "</TD>";
                    } else {
                        summaryRows += "<TR><TD>" + tax1.getName() + " @ " + formatter.formatPercent(tax1.getUnitRate()) + " Per unit</TD>";
                        summaryAmounts += "<TR><TD>"
                                + AdcNumberFormatter.getDefault().setAmount(amount.multiply(ValueFormatter.toDecimal(tax1.getRate())).divide(tax1.getUnitRate(), 4, RoundingMode.HALF_UP))
                                + "</TD>";
                    }
                } else {
                    summaryRows += "<TR><TD>" + tax1.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableAmount())
                            + " @ " + AdcNumberFormatter.getDefault().setAmount(amount) + "</TD>";
                    summaryAmounts += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(amount) + "</TD>";
                }
                // Child taxes are charged on the parent's shown amount: a shown 10.0000 with a
                // child at 2 percent gives 0.2 before formatting. Dividing by 100 always
                // terminates, so the unscaled divide cannot throw.
                Vector sub = context.getChildren(tax);
                if (sub != null && sub.size() > 0) {
                    BigDecimal taxShown = ValueFormatter.compare(tax1.getUnitRate(), null) != 0
                            ? amount.multiply(ValueFormatter.toDecimal(tax1.getRate())).divide(tax1.getUnitRate(), 4, RoundingMode.HALF_UP) : amount;
                    for (int i = 0; i < sub.size(); i++) {
                        SubTax subTax = (SubTax) sub.elementAt(i);
                        summaryRows += "<TR><TD>" + subTax.getName() + " on "
                                + AdcNumberFormatter.getDefault().setAmount(taxShown)
                                + " @ " + formatter.formatPercent(subTax.getPercent()) + "</TD>";
                        summaryAmounts += "<TR><TD>"
                                + AdcNumberFormatter.getDefault().setAmount(taxShown
                                .multiply(subTax.getPercent()).divide(new BigDecimal(100))) + "</TD>";
                    }
                }
            }
        }
    }

    /**
     * Turns a JRException into a SEVERE log entry and a null result; callers skip null copies.
     */
    private static JasperPrint fillReport(JasperReport function, HashMap params, JRDataSource ds) {
        JasperPrint print = null;
        try {
            print = (JasperFillManager.fillReport(function, params, ds));
        } catch (JRException ex) {
            Logger.getLogger(InvoicePrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return print;
    }

    /**
     * Scans the ledger entries fetched for tgId and returns the formatted amount of the first one
     * whose tax group id equals tgId and whose category id equals group. With no entries or no
     * match it returns zero. prepareItems passes the sale's party id and the item's group id.
     */
    private BigDecimal findTaxAmount(long tgId, long group) {
        Vector values = context.client.getLedgerEntries(tgId);
        if (values != null && values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                RateEntry value = (RateEntry) values.elementAt(i);
                if (tgId == value.getTaxGroupId() && value.getCategoryId() == group) {
                    return AdcNumberFormatter.getDefault().setAmount(value.getAmount());
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Passes the names from ValueFormatter.getTypeName and getStyleName for the two ids, each null
     * when its id is zero or less; a mark of zero or less gives an empty string without calling
     * the formatter.
     */
    private String formatTaxLine(DocumentOptions config, long mark, long tax1Pr, long tax2Pr) {
        String tax1 = tax1Pr > 0 ? ValueFormatter.getTypeName(tax1Pr, true) : null;
        String tax2 = tax2Pr > 0 ? ValueFormatter.getStyleName(tax2Pr, true) : null;
        if (mark > 0) {
            return formatter.itemLineText(config.getItemNameFormat(),
                    config.getItemNameSeparator(), mark, tax1, tax2);
        }
        return "";
    }

    /**
     * Copies each sale line into a new formatted SaleItem and appends it, followed by its sub-item
     * rows, to items; with grouping on it also merges rows with equal keys into groupedItems. It
     * changes its inputs: each source line's amount becomes its formatted value, and the sale's
     * amount, tax totals and net total are set from sums over the lines. The lists and counters
     * are reset at the start, but the tax ids are not.
     */
    private void prepareItems(Sale invoice, DocumentOptions sale) {
        groupedCount = 0;
        remarkCount = 0;
        items = new Vector();
        groupedItems = new java.util.Hashtable<String, SaleItem>();
        Vector container = invoice.getItems();
        // totalQty sums line amounts, totalFree sums tax 1 amounts and totalAmount sums tax 2
        // amounts. Lines of 100 and 50 with tax 1 of 9 and 4.5 and no tax 2 give a net total of
        // 163.5.
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalFree = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (Object obj : container) {
            SaleItem saleItem = (SaleItem) obj;
            SaleItem item = new SaleItem();
            Item group = context.getGroupById(saleItem.getItemId());
            Unit det = context.getUnitById(group.getUnitId());
            
            item.setItemName(saleItem.getItemName());
            item.setPackSize(saleItem.getPackSize());
            item.setBatch(saleItem.getBatch());
            item.setTaxLine(formatTaxLine(sale, saleItem.getItemId(),
                    saleItem.getDiscountId(), saleItem.getSecondDiscountId()));
            item.setGroupName(context.getItemById(group.getGroupId()).getName());
            item.setTaxGroupAmount(findTaxAmount(invoice.getPartyId(),
                    group.getGroupId()));
            item.setItemId(saleItem.getItemId());
            item.setDiscountId(saleItem.getDiscountId());
            item.setSecondDiscountId(saleItem.getSecondDiscountId());
            item.setDetailName(det.getName());
            item.setMrp(AdcNumberFormatter.getDefault().setAmount(saleItem.getMrp()));
            item.setRate(AdcNumberFormatter.getDefault().setAmount(saleItem.getRate()));
            item.setAmount(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
            item.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(saleItem.getTax1Amount()));
            item.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(saleItem.getTax2Amount()));
            // Row total is amount plus both tax amounts: 100, 9 and 9 give 118.
            item.setTotal(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount())
                            .add(ValueFormatter.toDecimal(saleItem.getTax1Amount())).add(ValueFormatter.toDecimal(saleItem.getTax2Amount())));
            
            item.setOtherCharges(saleItem.getOtherCharges());
            totalQty = totalQty.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
            totalFree = totalFree.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getTax1Amount()));
            totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getTax2Amount()));
            
            boolean hasRemark = false;
            // A remark is kept only when remarks are printed and it is not blank, and only then is
            // the row counted in remarkCount.
            if (saleItem.getRemark() != null && saleItem.getRemark().trim().length() > 0 && (sale.isPrintRemarks())) {
                item.setRemark(saleItem.getRemark().trim());
                hasRemark = true;
            } else {
                item.setRemark((String) null);
            }

            // Each positive id overwrites the one before, so the last line with a tax id sets the
            // fallback.
            if (saleItem.getTax1Id() > 0) {
                tax1Code = saleItem.getTax1Id();
            }
            item.setTax1Id(saleItem.getTax1Id());

            if (saleItem.getTax2Id() > 0) {
                tax2Code = saleItem.getTax2Id();
            }
            item.setDescription(((saleItem.getTax1Id() <= 0) && (saleItem.getTax2Id() <= 0)) ? null : 
                    (((saleItem.getTax1Id() > 0) ? formatter.taxName(
                    sale, saleItem.getTax1Id()) : "")
                    + ((saleItem.getTax2Id() > 0) ? (" [ " + formatter.taxName(
                    sale, saleItem.getTax2Id()) + " ]" ) : "")).trim());
            item.setTax2Id(saleItem.getTax2Id());

            // Gross 250 over quantity 3 gives 83.33333. A quantity that converts to zero makes
            // divide throw ArithmeticException, which reaches the catch in buildReports.
            BigDecimal amount = ValueFormatter.toDecimal(saleItem.getGrossAmount()).divide(ValueFormatter.toDecimal(saleItem.getQuantity()), 5, RoundingMode.HALF_UP);
            item.setUnitRate(AdcNumberFormatter.getDefault().setAmount(amount));
            item.setDiscount(saleItem.getDiscount());

            item.setQtyText(formatter.formatQuantity(det.getDecimalPlaces(), saleItem.getQuantity()));
            item.setQuantity(saleItem.getQuantity());
            // This replaces the tax-name description set above, so the row's description holds the
            // free quantity with no decimal places.
            item.setDescription(formatter.formatQuantity(0, saleItem.getFreeQuantity()));
            
            // Format 20 prefixes the print name with the source remark and " - ", or uses the
            // print name alone when the remark is null.
            if (sale.getFormat() == 20) {
                item.setRemark((saleItem.getRemark() == null ? "" : saleItem.getRemark() + " - ") + item.getPrintName());
            }
            if (hasRemark) {
                remarkCount++;
            }

            items.add(item);
            // Sub-item rows follow their parent in items and so count toward the page rows.
            if (saleItem.getSubItems() != null && saleItem.getSubItems().size() > 0) {
                addSubItems(saleItem.getSubItems(), saleItem);
            }            

            extraTotal = extraTotal.add(item.getAmount());
            // Only the first row for a key is stored, and it adds to groupedCount only when it has
            // a remark. Later rows with that key fold into it: quantities 2 and 3 give 5, amounts
            // 40 and 60 give 100. Every row also stays in items.
            if (sale.isGroupItems()) {
                LedgerAccount tax1 = context.client.getLedgerAccountsById().get(saleItem.getTax1Id());
                LedgerAccount tax2 = context.client.getLedgerAccountsById().get(saleItem.getTax2Id());
                // A tax id missing from the tax table gives a null rate in the key. The key
                // includes the remark, but unless grouping mode is 4 the remark is then cleared on
                // the kept row.
                String key = formatter.buildGroupKey(item.getItemId(), item.getDiscountId(), item.getSecondDiscountId(), item.getRemark(),
                        item.getMrp(), (tax1 == null ? null : tax1.getUnitRate()), (tax2 == null ? null : tax2.getUnitRate()));

                if (context.client.getCompanyInfo().getSettings().getGroupingMode() != 4) {
                    item.setRemark((String) null);
                }

                if (groupedItems.get(key) == null) {
                    if (hasRemark) {
                        groupedCount++;
                    }
                    groupedItems.put(key, item);
                } else {
                    // On a repeat key the kept row adds the amount and the sold quantity, and its
                    // quantity text is rebuilt from the summed quantity.
                    SaleItem item2 = (SaleItem) groupedItems.get(key);
                    BigDecimal qty1 = ValueFormatter.toDecimal(item2.getQuantity()).add(ValueFormatter.toDecimal(item.getQuantity()));
                    item2.setQtyText(formatter.formatQuantity(det.getDecimalPlaces(), qty1));
                    BigDecimal amount1 = ValueFormatter.toDecimal(item2.getAmount()).add(ValueFormatter.toDecimal(item.getAmount()));
                    item2.setAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                    item2.setQuantity(qty1);
                }
            }

            item.setQtyText(formatter.formatQuantity(det.getDecimalPlaces(),
                    saleItem.getQuantity()));
            // The source line's amount is replaced by its formatted value, so later readers of the
            // sale, including the category grouping, see the formatted amount.
            BigDecimal itemAmount = saleItem.getAmount();
            saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(itemAmount));
        }
        
        // These writes change the sale passed in, and the report parameters read its amounts
        // afterwards.
        invoice.setAmount(totalQty);
        invoice.setTax1Total(totalFree);
        invoice.setTax2Total(totalAmount);
        invoice.setNetTotal(totalQty.add(totalAmount).add(totalFree));
    }

    /**
     * Turns each sub-item into a row that takes the parent's tax line and remark, the unit name of
     * its own item and its own quantity, MRP and amount. It appends these rows after the parent in
     * items and never adds them to groupedItems or extraTotal.
     */
    private void addSubItems(Vector container, SaleItem saleItem) {
        Vector subItems = new Vector();
        for (int i = 0; i < container.size(); i++) {
            SubItem get = (SubItem) container.elementAt(i);
            SaleItem item= new SaleItem();
            item.setTaxLine(saleItem.getTaxLine());
            item.setQtyText(formatter.getItemName(get.getItemId(), 0, 0));
            long detailId = context.getGroupById( get.getItemId()).getUnitId();
            item.setDetailName(context.client.getUnitName(detailId));
            item.setRemark(saleItem.getRemark());
            // This replaces the item name set above, so the quantity text holds only the quantity,
            // formatted with the sub-item's own decimal count.
            item.setQtyText(formatter.formatQuantity(context.client.getQuantityDecimals( get.getItemId()), get.getQuantity()));
            item.setMrp(AdcNumberFormatter.getDefault().setAmount(get.getMrp()));
            item.setAmount(AdcNumberFormatter.getDefault().setAmount(get.getAmount()));
            subItems.add(item);
        }
        items.addAll(subItems);
    }
    
}
