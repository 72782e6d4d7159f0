/*
 * Turns one Sale into a filled JasperReports print whose layout, rows per page and report resource
 * depend on the print type in DocumentOptions. buildPrint seeds an amount-in-words subtotal and
 * then calls buildLines. buildLines converts each sale line and its sub-items into printable
 * SaleLine rows, or merges them by key into packed rows, and also records tax ids, remark-line
 * counts and excise totals in instance fields. buildPrint then pads the last page with blank rows,
 * builds the report parameter map from the sale, party and company settings, and fills one print
 * per copy, appending every later copy's pages to the first. For packed prints a packing-slip
 * annexure is appended last. Because these steps share mutable fields, they must run in this order
 * on one instance.
 */
package com.as.restprint;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.report.SaleItemDataSource;
import com.as.report.VectorDataSource;
import com.as.common.Lot;
import com.as.common.SaleLine;
import com.as.common.SubItem;
import com.as.common.SubTax;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Form;
import com.as.common.Unit;
import com.as.common.messages.Item;
import com.as.common.messages.Party;
import com.as.common.messages.RateEntry;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.ReportHeading;
import com.as.common.messages.Sale;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Holds the state of one print run in fields: buildLines writes them and buildPrint,
 * appendTaxLines and buildExciseDetails read them afterwards.
 */
public class InvoicePrinter {

    /**
     * Printable SaleLine rows in print order. buildLines rebuilds it, addSubItems appends to it,
     * buildPrint pads it with blank lines, and printAnnexure replaces it.
     */
    private Vector rows;
    private ValueFormatter formatter;
    private AppContext context = AppContext.getInstance();
    private Sale sale = null;
    /**
     * Tax ids taken from the last sale line that carries a positive id. They are used only when
     * the sale itself has no tax id of that kind.
     */
    private long tax1Id, tax2Id;
    /**
     * When this is null, buildPrint builds the number from the sale's header text and invoice
     * number, and it sets the field back to null after a successful print.
     */
    private String invoiceNo;
    /**
     * Two parallel HTML tables: one row of labels and one matching row of values per tax, discount
     * and total line. They are built only for layout 5 or print type 61 and passed as exp1 and
     * exp3.
     */
    private String labelHtml, valueHtml;
    /**
     * *********** fields used for packing slip printing ****************
     */
    private BigDecimal grossTotal = null, netTotal = null, exciseTotal = null;
    /**
     * Number of packed rows whose first line printed a remark. It is added to the packed row count
     * when the pages are worked out.
     */
    private int packedRowCount = 0;
    /**
     * Number of unpacked lines that print a remark; most print types count each remark as an extra
     * row slot.
     */
    private int lineCount = 0;
    /**
     * Seeded in buildPrint from the sale's excise, discount and tax amounts, then grown by
     * buildLines with each line amount. It becomes the Amt_word parameter.
     */
    private BigDecimal subtotal = null;
    /**
     * Packed rows keyed by formatter.mergeKey, so lines that share a key collapse into one row
     * with summed amount and pack quantity.
     */
    private Hashtable<String, SaleLine> packedItems = null;
    private boolean printedFlag = false;

    /**
     * *********** fields used for excise printing ****************
     */
    private BigDecimal exciseableTotal = null;
    /**
     * Excise account of the last line that had one, set only for tax type 7; buildExciseDetails
     * prints from it.
     */
    private LedgerAccount currentTax;
    /**
     * Label and value HTML rows for the excise block. They are rebuilt only when
     * buildExciseDetails finds a currentTax.
     */
    private StringBuffer exciseLabels, exciseValues;
    /**
     * Sum of line amounts from buildLines. For tax type 7, buildPrint adjusts it and prints it as
     * netSale.
     */
    private BigDecimal netSaleTotal = null;
    

    /**
     * Takes the formatter from the shared AppContext. A null invoiceNo lets each buildPrint derive
     * the number from its sale.
     */
    public InvoicePrinter(String invoiceNo) {
        formatter = context.getFormatter();
        this.invoiceNo = invoiceNo;
    }

    /**
     * Returns the combined print for every copy plus any annexure, or null after showing an error
     * dialog if anything outside the parameter block throws. The sale is kept in a field for the
     * helper methods.
     */
    public final JasperPrint buildPrint(Sale sale, DocumentOptions printOptions) {

        this.sale = sale;

        // Example: header text "INV" and invoice number 42 give "INV 42". trim drops the leading
        // space when the header text is empty.
        if (invoiceNo == null) {
            invoiceNo = (context.getHeaderText(this.sale.getSaleAccountId()) + " " + this.sale.getInvoiceNumber()).trim();
        }


        /**
         * *************** Sub Total used for the amount in words ***************
         */
        subtotal = ValueFormatter.nonNullAmount((BigDecimal) null).add(ValueFormatter.nonNullAmount((BigDecimal) null).add(ValueFormatter.nonNullAmount((BigDecimal) null)).add(ValueFormatter.nonNullAmount(this.sale.getExciseAmount()).add(ValueFormatter.nonNullAmount(this.sale.getDiscount())).add(ValueFormatter.nonNullAmount(this.sale.getTaxAmount()))));

        rows = new Vector();

        // Party looked up by the sale's party id. It supplies the partyvat and PartyCstNo
        // parameters and may be null.
        Party party = context.getGodownById(this.sale.getPartyId());

        /*
         * Load the report headings of this print format
         */
        Vector headings = new Vector();

        // Keeps only the pending report headings whose format id matches this print's format. The
        // first one titles the first copy, and the ones after it title the later copies in turn.
        if (context.getPendingEntries() != null && context.getPendingEntries().size() > 0) {
            for (int i1 = 0; i1 < context.getPendingEntries().size(); i1++) {
                ReportHeading heading = (ReportHeading) context.getPendingEntries().elementAt(i1);
                if (printOptions.getFormatId() == heading.getFormatId()) {
                    headings.add(heading);
                }
            }
        }


        // Must run after the subtotal is seeded, because buildLines adds each line amount to it.
        // It must also run before paging, which reads rows, lineCount, packedItems and
        // packedRowCount.
        buildLines(this.sale, printOptions);

        try {

            int rowsPerPage;

            // Picks how many rows fit on one page for the print type. Types not named here, and a
            // non-positive type, use 17.
            if (printOptions != null && printOptions.getPrintType() > 0) {

                // now determine the rows per page

                if (printOptions.getPrintType() == 1) {
                    rowsPerPage = 23;
                } else if (printOptions.getPrintType() == 12) {
                    rowsPerPage = 22;
                } else if (printOptions.getPrintType() == 2) {
                    rowsPerPage = 22;
                } else if (printOptions.getPrintType() == 6) {
                    rowsPerPage = 23;
                } else if (printOptions.getPrintType() == 5) {
                    rowsPerPage = 22;
                } else if (printOptions.getPrintType() == 29) {
                    rowsPerPage = 25;
                } else if (printOptions.getPrintType() == 4) {
                    rowsPerPage = 7;
                } else if (printOptions.getPrintType() == 13) {
                    rowsPerPage = 4;
                } else if (printOptions.getPrintType() == 27) {
                    rowsPerPage = 18;
                } else if (printOptions.getPrintType() == 9) {
                    rowsPerPage = 7;
                } else if (printOptions.getPrintType() == 15) {
                    rowsPerPage = 14;
                } else if (printOptions.getPrintType() == 28) {
                    rowsPerPage = 27;
                } else if (printOptions.getPrintType() == 30 || printOptions.getPrintType() == 24 || printOptions.getPrintType() == 120) {
                    rowsPerPage = 19;
                } else if (printOptions.getPrintType() == 7) {
                    rowsPerPage = 16;
                } else if (printOptions.getPrintType() == 25) {
                    rowsPerPage = 25;
                } else if (printOptions.getPrintType() == 26) {
                    rowsPerPage = 25;
                } else if (printOptions.getPrintType() == 14) {
                    rowsPerPage = 28;
                } else if (printOptions.getPrintType() == 8 || printOptions.getPrintType() == 18 || printOptions.getPrintType() == 11 || printOptions.getPrintType() == 19 || printOptions.getPrintType() == 162 || printOptions.getPrintType() == 257 || printOptions.getPrintType() == 234 || printOptions.getPrintType() == 16 || printOptions.getPrintType() == 136 || printOptions.getPrintType() == 17 || printOptions.getPrintType() == 20 || printOptions.getPrintType() == 21 || printOptions.getPrintType() == 10 || printOptions.getPrintType() == 61) {
                    // For this group of types the whole document goes on a single page: rows per
                    // page equals the row count (or the packed row count), with a minimum of one.
                    if (printOptions.isPacked() == false) {
                        rowsPerPage = Math.max(1, rows.size());
                    } else {
                        rowsPerPage = Math.max(1, packedItems.size());
                    }
                } else {
                    rowsPerPage = 17;
                }

            } else {
                rowsPerPage = 17;
            }

            int remains, pages;

            Vector v = new Vector();

            // v aliases rows here, so the blank padding added below also lands in the rows field.
            if (printOptions.isPacked() == false) {

                if (printOptions.getPrintType() == 4 || printOptions.getPrintType() == 13 || printOptions.getPrintType() == 25 || printOptions.getPrintType() == 26 || printOptions.getPrintType() == 16 || printOptions.getPrintType() == 136 || printOptions.getPrintType() == 17 || printOptions.getPrintType() == 19 || printOptions.getPrintType() == 162 || printOptions.getPrintType() == 257 || printOptions.getPrintType() == 234 || printOptions.getPrintType() == 120 || printOptions.getPrintType() == 11) {
                    // For these types remark lines take no extra slot, so paging uses the plain
                    // row count.
                    remains = rows.size() % rowsPerPage;
                    pages = rows.size() / rowsPerPage;
                    v = rows;
                } else {
                    // Non-packed row count for most print types: lines that carry a printed remark
                    // (lineCount) are added so each remark line takes a slot on the page.
                    remains = (rows.size() + lineCount) % rowsPerPage;
                    pages = (rows.size() + lineCount) / rowsPerPage;
                    v = rows;
                }

            } else {

                // Packed paging counts the merged rows plus the packed rows that print a remark.
                remains = (packedItems.size() + packedRowCount) % rowsPerPage;
                pages = (packedItems.size() + packedRowCount) / rowsPerPage;

                // Hashtable enumeration does not keep insertion order, so packed rows are printed
                // in hash order rather than in the sale's line order.
                Enumeration enumeration = packedItems.elements();

                while (enumeration.hasMoreElements()) {
                    v.add(enumeration.nextElement());
                }
            }

            // For these types the page count is recomputed from the rows alone, which overrides
            // any remark-line count added above.
            if (printOptions.getPrintType() == 6 || printOptions.getPrintType() == 9 || printOptions.getPrintType() == 15 || printOptions.getPrintType() == 28 || printOptions.getPrintType() == 1 || printOptions.getPrintType() == 14 || printOptions.getPrintType() == 7) {
                if (printOptions.isPacked() == false) {
                    remains = rows.size() % rowsPerPage;
                    pages = rows.size() / rowsPerPage;
                } else {
                    remains = packedItems.size() % rowsPerPage;
                    pages = packedItems.size() / rowsPerPage;
                }
            }

            // Fills the last page with blank rows. Example: 40 rows, 3 remark lines and 17 rows
            // per page give remains 43 % 17 = 9 and pages 2; remains is positive, so pages becomes
            // 3 and 8 blank SaleLines are added. When the count divides evenly, nothing is added.
            if (remains > 0) {
                pages += 1;
                for (; remains < rowsPerPage; remains++) {
                    v.add(new SaleLine());
                }
            }

            // The sort runs after padding, so the blank rows are sorted together with the real
            // ones.
            if (printOptions.getPrintType() == 19 || printOptions.getPrintType() == 234 || printOptions.getPrintType() == 162 || printOptions.getPrintType() == 257) {
                Collections.sort(v, new ItemCodeOrderComparator(this, true));
            }

            VectorDataSource ds = new VectorDataSource(v);
            // Each copy gets its own data source over the same vector, because filling a
            // JRDataSource reads it to the end. Slot 0 stays empty since the first copy uses ds.
            VectorDataSource[] printVectors = new VectorDataSource[printOptions.getCopies()];

            for (int i1 = 1; i1 < printOptions.getCopies(); i1++) {
                printVectors[i1] = new VectorDataSource(v);
            }

            JasperReport report = null;

            // Maps the print type to a compiled report resource. Types 2 and 23 share a layout,
            // and a non-positive type falls back to invoice_tax.rep.
            if (printOptions.getPrintType() > 0) {
                if (printOptions.getPrintType() == 1) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/only_invoice.rep");
                } else if (printOptions.getPrintType() == 12) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/only_invoice_remarks.rep");
                } else if (printOptions.getPrintType() == 30) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/Outchallan.rep");
                } else if (printOptions.getPrintType() == 24) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/ExciseChallan.rep");
                } else if (printOptions.getPrintType() == 26) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/retail_excise_long.rep");
                } else if (printOptions.getPrintType() == 3) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/tax_invoice.rep");
                } else if (printOptions.getPrintType() == 2 || printOptions.getPrintType() == 23) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/newchallan.rep");
                } else if (printOptions.getPrintType() == 6) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/qtychallan.rep");
                } else if (printOptions.getPrintType() == 5) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/pack_invoice.rep");
                } else if (printOptions.getPrintType() == 29) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/Hotel_invoice_long.rep");
                } else if (printOptions.getPrintType() == 4) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/H_invoice.rep");
                } else if (printOptions.getPrintType() == 21) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/Jewel_invoice.rep");
                } else if (printOptions.getPrintType() == 13) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/Slip_invoice.rep");
                } else if (printOptions.getPrintType() == 27) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoiceExport.rep");
                } else if (printOptions.getPrintType() == 8) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/InvoiceFloatDetails.rep");
                } else if (printOptions.getPrintType() == 18) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/SmallInvoiceFloatDetails.rep");
                } else if (printOptions.getPrintType() == 10) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/InvoiceFloatItemTotal.rep");
                } else if (printOptions.getPrintType() == 20) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/jwellerySlip.rep");
                } else if (printOptions.getPrintType() == 61) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/Pos_Sale2.rep");
                } else if (printOptions.getPrintType() == 11) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/disc_rate_challan.rep");
                } else if (printOptions.getPrintType() == 19) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/discGroupRateChallan.rep");
                } else if (printOptions.getPrintType() == 16) {
                    // Type 16 switches to a large-font variant of the same summary challan
                    // whenever a font size is set.
                    if (printOptions.getFontSize() > 0) {
                        report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/big_font_grp_summry_challan.rep");
                    } else {
                        report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/grp_summry_challan.rep");
                    }
                } else if (printOptions.getPrintType() == 17) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/grp_summry_disc_challan.rep");
                } else if (printOptions.getPrintType() == 9) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoice_retail.rep");
                } else if (printOptions.getPrintType() == 15) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoice_retail_long.rep");
                } else if (printOptions.getPrintType() == 28) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/retail_invoice_long.rep");
                } else if (printOptions.getPrintType() == 7) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoice_tax.rep");
                } else if (printOptions.getPrintType() == 14) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoice_tax_22.rep");
                } else if (printOptions.getPrintType() == 25) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoice_excise_long.rep");
                } else if (printOptions.getPrintType() == 120) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/hotel_Invoice.rep");
                } else if (printOptions.getPrintType() == 136) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/grp_summry_challan_qty.rep");
                } else if (printOptions.getPrintType() == 162) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/discGroupRateChallan_A5.rep");
                } else if (printOptions.getPrintType() == 257) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/ItemGroupDiscDeliveryChallan.rep");
                } else if (printOptions.getPrintType() == 234) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/234_discGroupRateChallan_A5_F.rep");
                } 
            } else {
                report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/invoice_tax.rep");
            }

            // Report parameters. The same map is reused, with rep_heading and invoice_heading
            // changed, for the extra copies and for the annexure.
            HashMap h = new HashMap();
            Party party1 = context.getGodownById(this.sale.getSaleAccountId());


            // Any exception while building parameters is only printed. Parameters not yet added
            // stay unset, and filling goes on with whatever the map holds.
            try {
                // With a logo only the logo prefix is passed (plus the address for type 27);
                // without one, the company name, address and excise text are printed instead.
                if (printOptions.isPrintLogo() == true) {
                    h.put("logo", context.getPrefix());
                    if (printOptions.getPrintType() == 27) {
                        h.put("compaddress", context.getCompanyAddress());
                    }
                } else {
                    h.put("compname", context.getCompanyName());
                    h.put("compaddress", context.getCompanyAddress());
                    h.put("eTarrifHead", "<html>(For movement of goods <b>u/r - 4(1A)</b> of Central Excise Rule 2002 read with <br>notification No.214/86 CE Dtd. 25/03/86 and notification No.13/2011 CE Dtd. 01/03/2011)");
                    h.put("exc_no", context.getPrintSettings().getTaxRegistration().getExciseNo());
                }
                // Builds the tax summary tables row by row in a fixed order: tax 1, tax 2,
                // discount when non-zero, then the invoice total. Each label row has its matching
                // value row.
                if (printOptions.getLayout() == 5 || printOptions.getPrintType() == 61) {
                    labelHtml = "<HTML>";
                    valueHtml = "<HTML>";

                    // Tax 1 is charged on the sale's excise amount with a zero quantity added to
                    // the total quantity.
                    if (tax1Id > 0 || this.sale.getTax1Id() > 0) {
                        appendTaxLines(this.sale.getTax1Id() > 0 ? this.sale.getTax1Id() : tax1Id, this.sale.getExciseAmount(), BigDecimal.ZERO);
                    }

                    // Tax 2 is charged on the sale's tax amount, and the excise amount is passed
                    // as the extra quantity that appendTaxLines adds to the total quantity.
                    if (tax2Id > 0 || this.sale.getTax2Id() > 0) {
                        appendTaxLines(this.sale.getTax2Id() > 0 ? this.sale.getTax2Id() : tax2Id, this.sale.getTaxAmount(), this.sale.getExciseAmount());
                    }

                    // Adds the discount row only when compareAmounts finds the discount different
                    // from null.
                    if (ValueFormatter.compareAmounts(this.sale.getDiscount(), null) != 0) {
                        labelHtml += "<TR><TD> Disc./ Roundoff </TD>";
                        valueHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(this.sale.getDiscount()) + "</TD>";
                    }

                    labelHtml += "<TR><TD><B> Invoice Total </B></TD></HTML>";
                    valueHtml += "<TR><TD><B>" + AdcNumberFormatter.getDefault().setAmount(this.sale.getGrandTotal()) + "</B></TD></HTML>";
                    h.put("exp1", labelHtml);
                    h.put("exp3", valueHtml);
                }
                h.put("logoBorder", printOptions.getLogoBorder());
                h.put("Seprator", printOptions.getSeparator());
                h.put("pageNumber", printOptions.getPageNumber());
                h.put("printTime", formatter.formatPrintTime(printOptions.getTimeFormat(), this.sale.getInvoiceDate(), this.sale.getInvoiceTime() != null ? this.sale.getInvoiceTime() : null));
                // Falls back to a fixed block of HTML terms when the options carry no notes.
                h.put("notes", printOptions.getNotes() != null ? printOptions.getNotes() : "<html> <li>Our responsibility ceases as soon as goods leave our  premises.</li> <li>Goods once sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of goods.</li><li>Interest @ 24% will be charged if payment not received within 30 days.\u00a0 </li> <li>All disputes subject to\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>");
                h.put("forStamp", printOptions.isPrintStamp() ? context.getPrintSettings().getStampName().trim() : null);
                h.put("excise_no", context.getPrintSettings().getTaxRegistration().getExciseNo());
                h.put("vat_no", context.getPrintSettings().getTaxRegistration().getVatNo());
                h.put("cst_no", context.getPrintSettings().getTaxRegistration().getCstNo());
                h.put("comp_station", context.getPrintSettings().getStation() == null ? "____________________" : context.getPrintSettings().getStation());
                h.put("pterms", this.sale.getDispatchDetails().getPaymentTerms());
                h.put("office_no", context.getPrintSettings().getOfficePhone());
                h.put("fax", context.getPrintSettings().getFax());
                h.put("CreditDays", this.sale.getCreditDays());
                h.put("email", context.getPrintSettings().getEmail());
                h.put("reg_office", context.getPrintSettings().getRegisteredOffice());
                // Uses the sale's own tax id when it is positive, otherwise the id buildLines took
                // from the lines.
                h.put("Tax_1", formatter.getTaxName(Long.valueOf(this.sale.getTax1Id() > 0 ? this.sale.getTax1Id() : tax1Id)));
                h.put("Tax_2", formatter.getTaxName(Long.valueOf(this.sale.getTax2Id() > 0 ? this.sale.getTax2Id() : tax2Id)));
                h.put("name", formatter.getPartyName(this.sale.getAgentId(), this.sale.getPartyId()));
                h.put("OrderNo", this.sale.getOrderNo());
                // A billing name on the sale selects the sale's billing address; otherwise the
                // address is built from the party record in the configured style.
                h.put("address", this.sale.getBillingName() != null ? this.sale.getBillingAddress() : buildPartyAddress(printOptions, this.sale.getPartyId()));
                h.put("destination", this.sale.getDispatchDetails().getDestination());
                h.put("partyvat", party != null ? party.getTaxRegistration().getVatNo() : null);
                h.put("despatch_mode", this.sale.getDispatchDetails().getDespatchMode());
                h.put("i_date", formatter.formatDate(this.sale.getInvoiceDate()));
                h.put("no_of_cases", this.sale.getDispatchDetails().getCaseCount() != null ? this.sale.getDispatchDetails().getCaseCount() : "");
                BigDecimal grossWeight = this.sale.getDispatchDetails().getGrossWeight();
                h.put("gross_wt", AdcNumberFormatter.getDefault().setAmount(grossWeight));
                BigDecimal totalAmount = this.sale.getTotalAmount();
                h.put("total_amount", AdcNumberFormatter.getDefault().setAmount(totalAmount));
                BigDecimal exciseAmount = this.sale.getExciseAmount();
                h.put("excise_amount", AdcNumberFormatter.getDefault().setAmount(exciseAmount));
                h.put("vehcileNo", this.sale.getDispatchDetails().getVehicleNo());
                h.put("username", ClientDataCache.getInstance().getUser().getUserName());

                if (printOptions.getPrintType() == 61) {
                    BillCalculator.getInstance();
                    h.put("taxes", BillCalculator.formatTaxes(context.getPrintSettings().getTaxRegistration()));
                }

                BigDecimal taxAmount = this.sale.getTaxAmount();
                h.put("tax_amount", AdcNumberFormatter.getDefault().setAmount(taxAmount));
                BigDecimal grandTotal = this.sale.getGrandTotal();
                h.put("grand_total", AdcNumberFormatter.getDefault().setAmount(grandTotal));
                h.put("gr_no", this.sale.getDispatchDetails().getVehicleNo());
                BigDecimal discount = this.sale.getDiscount();
                h.put("discount", AdcNumberFormatter.getDefault().setAmount(discount));
                h.put("PartyCstNo", party != null ? party.getTaxRegistration().getCstNo() : null);
                h.put("delivery_terms", this.sale.getDispatchDetails().getDeliveryTerms());
                h.put("remarks", this.sale.getRemarks());

                // party1 is the sale account. Entry type "P" prints as Purchase Return, other
                // entries take the document type name for that account, and without the account
                // the heading is CHALLAN.
                if (party1 != null) {
                    h.put("itc_available", context.getTaxCodeByName(party1.getTaxCode().trim()));
                    if (this.sale.getEntryType() != null && this.sale.getEntryType().equals("P")) {
                        h.put("invoice_heading", "Purchase Return");
                    } else {
                        h.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(printOptions, party1, false));
                    }
                } else {
                    h.put("invoice_heading", "CHALLAN");
                }
                h.put("invoice_no", invoiceNo);
                // The agent's name is looked up only for a positive agent id; otherwise it is
                // null.
                h.put("agent", this.sale.getAgentId() > 0
                        ? context.getGodownById(this.sale.getAgentId()).getName()
                        : null);

                if (context.getSettings().isPrintQuantity() == true) {
                    h.put("printQty", true);
                } else {
                    h.put("printQty", false);
                }
                // Types 2 and 6 join the invoice number with a non-blank challan number. Example:
                // "INV 42" and challan "7" give "INV 42 [ 7 ]". Other types print the challan
                // number alone.
                if (printOptions.getPrintType() == 2 || printOptions.getPrintType() == 6) {
                    if (this.sale.getChallanNo() != null && !this.sale.getChallanNo().trim().equals("")) {
                        h.put("challan_no", invoiceNo + " [ " + this.sale.getChallanNo() + " ]");
                    } else {
                        h.put("challan_no", invoiceNo);
                    }

                } else {
                    h.put("challan_no", this.sale.getChallanNo());
                }

                // Words are produced from the subtotal seeded above and grown in buildLines, not
                // from the grand total.
                h.put("Amt_word", ValueFormatter.toWords(subtotal, false, null).toUpperCase());

                if (headings.size() > 0) {
                    h.put("rep_heading", ((ReportHeading) headings.elementAt(0)).getHeading());
                }

                h.put("packs", printOptions.getPacks());

                h.put("m_advance", null);
                h.put("c_advance", null);

                h.put("adjustments", null);

                h.put("advance", "");
                /**
                 * **************** Excise Related Code *****************
                 */

                if (this.sale.getTaxType() == 7) {

                    // The excise block is built only when compareAmounts ranks the exciseable
                    // total above null; the labels, values and words then come from
                    // buildExciseDetails.
                    if (ValueFormatter.compareAmounts(exciseableTotal, null) == 1) {

                        buildExciseDetails();
                        h.put("exc1", exciseLabels.toString());
                        h.put("exc2", exciseValues.toString());
                        h.put("exc3", ValueFormatter.toWords(exciseableTotal, false, null));
                    }
                    // The excise and tax amounts join the net sale total only where compareAmounts
                    // returns -1 against null.
                    if (ValueFormatter.compareAmounts(this.sale.getExciseAmount(), null) == -1) {
                        netSaleTotal = netSaleTotal.add(ValueFormatter.nonNullAmount(this.sale.getExciseAmount()));
                    }
                    if (ValueFormatter.compareAmounts(this.sale.getTaxAmount(), null) == -1) {
                        netSaleTotal = netSaleTotal.add(ValueFormatter.nonNullAmount(this.sale.getTaxAmount()));
                    }
                    // Example: line amounts 1000, exciseable total 800 and discount 5, with no
                    // excise or tax added above, give 1000 - 800 + 5 = 205.
                    netSaleTotal = netSaleTotal.subtract(exciseableTotal).add(ValueFormatter.nonNullAmount(this.sale.getDiscount()));

                    BigDecimal netSale = netSaleTotal;
                    h.put("netSale", AdcNumberFormatter.getDefault().setAmount(netSale));

                }

                BigDecimal tenderedAmount = this.sale.getGrandTotal();
                h.put("tendered", AdcNumberFormatter.getDefault().setAmount(tenderedAmount));
                BigDecimal invoiceTotal = this.sale.getGrandTotal();
                // tendered holds the grand total, so balance subtracts the re-parsed tendered text
                // from the same formatted grand total.
                h.put("balance", AdcNumberFormatter.getDefault().setAmount(invoiceTotal).subtract(formatter.parseAmount(h.get("tendered").toString())));
                h.put("time", new SimpleDateFormat("h.mm a").format(new Date()));
                // totalEntries counts the blank padding rows as well as the real ones.
                h.put("totalPages", pages);
                h.put("totalEntries", v.size());

            } catch (Exception e) {
                // Printed only, so a failing parameter does not stop the print from being filled.
                e.printStackTrace();
            }


            // The first copy is filled with ds and the rep_heading chosen above, the first
            // matching heading when one exists.
            // qtychallan.rep and pack_invoice.rep (types 6, 5) read the line source's fields (i_name ...)
            JasperPrint print = JasperFillManager.fillReport(report, h, printOptions.getPrintType() == 5 || printOptions.getPrintType() == 6 ? new SaleItemDataSource(v) : ds);

            // Each extra copy takes the heading at its own index, or none when there are fewer
            // headings than copies. Its pages are appended after the pages already in print.
            if (printOptions.getCopies() > 1) {
                for (int i1 = 1; i1 < printOptions.getCopies(); i1++) {

                    if (i1 < headings.size()) {
                        h.put("rep_heading", ((ReportHeading) headings.elementAt(i1)).getHeading());
                    } else {
                        h.put("rep_heading", null);
                    }

                    // fillPage returns null on a JRException, and a null copy is skipped, so one
                    // failing copy does not stop the others.
                    JasperPrint print2 = fillPage(report, h, printOptions.getPrintType() == 5 || printOptions.getPrintType() == 6 ? new SaleItemDataSource(v) : printVectors[i1]);
                    if (i1 > 0 && print2 != null) {
                        List pages1 = print2.getPages();
                        for (Object objectPage : pages1) {
                            print.addPage((JRPrintPage) objectPage);
                        }
                    }
                }
            }

            /**
             * *************** Following Method will print the Annexure *
             * *************
             */
            JasperPrint printAnnexure = printAnnexure(printOptions, h);

            // Annexure pages are appended after every copy of the main document.
            if (printAnnexure != null) {
                List pages1 = printAnnexure.getPages();
                for (Object objectPage : pages1) {
                    print.addPage((JRPrintPage) objectPage);
                }
            }

            // Cleared only on success, so the next call on this instance derives the number from
            // its own sale unless a new one is set.
            invoiceNo = null;
            return print;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure in paging, report loading or the first fill ends here, and null is
            // returned to the caller.
            com.as.client.asui.common.MessageDialogs.showError(context.getMainFrame(), "Error in compilation of sale printing.");
            return null;
        }
    }

    /**
     * Only packed prints get an annexure: every raw sale line is listed unmerged and sorted by
     * item name as a Packing Slip. It returns null when the print is not packed or when filling
     * fails.
     */
    private JasperPrint printAnnexure(DocumentOptions printOptions, HashMap h) {

        if (printOptions.isPacked() == true) {

            rows = new Vector(); // Reset rows Vector

            // Writes the description, quantity text and a quantity of one straight back onto the
            // sale's own line objects, then lists those same objects.
            for (SaleLine l : (Vector<SaleLine>) sale.getLines()) {
                l.setDescription(buildItemDescription(printOptions, l.getItemId(), l.getLotNo(), l.getTransporterId()));
                l.setQuantityText(formatter.formatQuantity(context.getDecimalPlaces(l.getItemId()), l.getQuantity()));
                // Quantity is set to one, so each line counts once in the annexure's totals, while
                // its real quantity survives only as quantity text.
                l.setQuantity(BigDecimal.ONE);
                rows.add(l);
            }

            /*
             * Sort Vector by ItemName
             */
            try {
                Collections.sort(rows, new ItemNameOrderComparator(this, true));
                JRDataSource ds = new SaleItemDataSource(rows);

                // Changes the heading in the shared map only after every copy has been filled, so
                // it affects the annexure alone.
                h.put("invoice_heading", "Packing Slip");

                JasperReport report = null;

                // A quantity annexure reuses the qtychallan layout; otherwise the InvoiceDetails
                // layout is used.
                if (printOptions.isQuantityAnnexure() != true) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/InvoiceDetails.rep");
                } else {
                    report = new com.as.report.ReportLoader().loadReportFromResource(printOptions, "/com/as/report/objects/qtychallan.rep");
                }
                JasperPrint print = JasperFillManager.fillReport(report, h, ds);
                return print;
            } catch (Exception ex) {
                ex.printStackTrace();
                com.as.client.asui.common.MessageDialogs.showError(context.getMainFrame(), "Error in compilation of sale printing of Annexure.");
                return null;
            }
        }
        return null;
    }

    /**
     * Appends one tax row, plus one row per child sub-tax, to labelHtml and valueHtml. It adds
     * nothing when the id is not positive or the account is not in the account table.
     */
    private void appendTaxLines(long tax_id, BigDecimal value, BigDecimal qty) {

        if (tax_id > 0) {

            LedgerAccount tax_account = context.getAccountTable().get(tax_id);

            if (tax_account != null) {
                // The quantity shown in the "A" label is the sale's total quantity (zero if null)
                // plus qty, unless the account is standalone.
                BigDecimal _total = sale.getTotalQuantity() == null ? new BigDecimal(0) : sale.getTotalQuantity();

                _total = _total.add(tax_account.isStandalone() ? BigDecimal.ZERO : qty);

                // A unit rate that differs from null scales value by rate / unitRate; otherwise
                // the value is printed unchanged as the tax.
                if (ValueFormatter.compareAmounts(tax_account.getUnitRate(), null) != 0) {
                    if (tax_account.getCalculationType().trim().equals("A")) {
                        labelHtml += "<TR><TD>" + tax_account.getName() + " on " + formatter.parseAmount(_total.toString().trim()) + " @ " + formatter.formatRate(tax_account.getRate()) + "%</TD>";
                        // Example: value 1000, rate 12.5 and unit rate 100 give 1000 × 12.5 / 100
                        // = 125.0000 after rounding HALF_UP to four places, before the amount
                        // formatter runs.
                        valueHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount((value.multiply(ValueFormatter.nonNullAmount((tax_account.getRate()))).divide(tax_account.getUnitRate(), 4, RoundingMode.HALF_UP))) + "</TD>";
                    } else {
                        labelHtml += "<TR><TD>" + tax_account.getName() + " @ " + formatter.formatRate(tax_account.getUnitRate()) + " Per unit</TD>";
                        // The per-unit label changes only the wording; the amount uses the same
                        // formula as the "A" branch.
                        valueHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount((value.multiply(ValueFormatter.nonNullAmount((tax_account.getRate()))).divide(tax_account.getUnitRate(), 4, RoundingMode.HALF_UP))) + "</TD>";

                    }
                } else {
                    labelHtml += "<TR><TD>" + tax_account.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(sale.getTotalQuantity()) + " @ " + AdcNumberFormatter.getDefault().setAmount(value) + "</TD>";
                    valueHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(value) + "</TD>";
                }
                Vector v;

                //Calculate Others taxes
                if ((v = context.getChildAccounts(tax_id)) != null && v.size() > 0) {
                    // Child taxes are charged on the computed parent tax when there is a unit
                    // rate, otherwise on the raw value.
                    BigDecimal childBase = ValueFormatter.compareAmounts(tax_account.getUnitRate(), null) != 0 ? value.multiply(ValueFormatter.nonNullAmount((tax_account.getRate()))).divide(tax_account.getUnitRate(), 4, RoundingMode.HALF_UP) : value;
                    for (int i = 0; i < v.size(); i++) {
                        SubTax c1 = (SubTax) v.elementAt(i);
                        labelHtml += "<TR><TD>" + c1.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(childBase) + " @ " + formatter.formatRate(c1.getPercent()) + "</TD>";
                        // Example: a child base of 125 and a child percent of 2 give 125 × 2 / 100
                        // = 2.5.
                        valueHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount((childBase.multiply((c1.getPercent())).divide(new BigDecimal(100)))) + "</TD>";
                    }
                }
            }
        }
    }

    /**
     * Wraps the party's address in HTML in the requested style. A non-positive id or an unknown
     * party gives an empty HTML pair.
     */
    private String buildPartyAddress(DocumentOptions printOptions, long party_id) {

        Party party;

        String address = "<HTML>";

        if (party_id <= 0) {
            return address + "</HTML>";
        }

        party = context.getGodownById(party_id);

        if (party == null) {
            return address + "</HTML>";
        }

        // With party name printing on, the address starts from the party's print name, or from an
        // empty string when the party has none.
        if (printOptions.isPrintPartyName() == true) {
            address = party.getPrintName() == null ? "" : party.getPrintName();
        }

        // Style 3 adds the city in bold and the postal code. Example: city X with postal code 1
        // gives "<b> X</b> - 1". Without a city, the postal code is left out too.
        if (printOptions.getAddressStyle() == 3) {
            address = (address +
                    (party.getCity() == null ? "" : "<b> " + party.getCity() + "</b>" + (party.getPostalCode() == null ? "" : " - " + party.getPostalCode()))).trim();
        } else if (printOptions.getAddressStyle() == 4) {
            // Style 4 adds the address line only. Styles other than 2, 3 and 4 add nothing after
            // the name.
            address = (address + (party.getAddressLine() == null ? "" : " " + party.getAddressLine())).trim();
        } else if (printOptions.getAddressStyle() == 2) {
            // Style 2 chains address line, bold city with postal code, bold state and contact
            // number, trimming between the parts so that missing ones leave no leading spaces.
            address = (address +
                    (((party.getAddressLine() == null ? "" : " " + party.getAddressLine()) +
                    (party.getCity() == null ? "" : "<b> " + party.getCity() + "</b>" + (party.getPostalCode() == null ? "" : " - " + party.getPostalCode()))).trim() +
                    (party.getState() == null ? "" : "<b> " + party.getState() + "</b> ")).trim() +
                    (party.getContactNo() == null ? "" : " " + party.getContactNo())).trim();
        }

        return address + "</HTML>";
    }

    /**
     * Fills one copy, logs any JRException at SEVERE and returns null for it; the caller skips
     * null copies.
     */
    private static JasperPrint fillPage(JasperReport report, HashMap h, JRDataSource source) {

        JasperPrint print = null;
        try {
            print = JasperFillManager.fillReport(report, h, source);
        } catch (JRException ex) {
            Logger.getLogger(InvoicePrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return print;

    }

// ---------- This method return rate of an item ------------------------------
    private BigDecimal lookupItemAmount(long party_id, long m) {

        Vector v;
        RateEntry l;

        // Returns the rate of the first ledger entry for the party whose party id matches and
        // whose item id equals m, passed through the amount formatter. It returns zero when there
        // is no entry list or no match.
        if ((v = this.context.getLedgerEntries(party_id)) != null && v.size() > 0) {
            for (int i1 = 0; i1 < v.size(); i1++) {
                l = (RateEntry) v.elementAt(i1);
                if (party_id == l.getPartyId() && l.getItemId() == m) {
                    BigDecimal amt = l.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(amt);
                }
            }
        }
        return BigDecimal.ZERO;
    }

//----- This Method Returns Formatted Item Name -------------------------------
    private String buildItemDescription(DocumentOptions printOptions, long party_id, long lot_no, long transporter_id) {
        // Builds the printed item text from the first id (callers pass the line's item id) plus
        // the lot name and transporter name. Each of these names is an empty string when its id is
        // not positive.
        return formatter.itemLineText(printOptions.getItemNameFormat(),
                printOptions.getItemNameOptions(), party_id, lot_no > 0 ? ((Lot) context.getGodownTable().get(Long.valueOf(lot_no))).getName() : "",
                transporter_id > 0 ? context.getCustomers().get(Long.valueOf(transporter_id)).getName() : "");
    }

    /**
     * Rebuilds every per-run field from the sale's lines. A failure anywhere leaves empty rows and
     * zero totals instead of a partial list. Callers must have seeded subtotal, which this method
     * adds to.
     */
    private void buildLines(Sale sale, DocumentOptions printOptions) {

        packedRowCount = 0;

        lineCount = 0;

        rows = new Vector();

        packedItems = new Hashtable<String, SaleLine>();

        SaleLine l;

        Item ip;

        exciseableTotal = BigDecimal.ZERO;

        netSaleTotal = BigDecimal.ZERO;

        currentTax = null;

        String item_key;
        Hashtable<String, BigDecimal> packTotals = new Hashtable<String, BigDecimal>();
        try {
            for (SaleLine i : (Vector<SaleLine>) sale.getLines()) {

                // The item record comes from getPartyById; its item id then selects the group name
                // and the party-specific rate.
                ip = context.getPartyById(i.getItemId());
                Unit g = context.getUnitById(i.getUnitId());
                l = new SaleLine();

                if (printOptions.getPrintType() == 120) {
                    // Type 120 appends the line's yyyy-MM-dd entry date, reformatted, in braces
                    // after the item text.
                    l.setDescription(buildItemDescription(printOptions, i.getItemId(), i.getLotNo(), i.getTransporterId()) + (i.getEntryDate() != null ? " {" + formatter.toDateText(parseDate(i.getEntryDate())) + "}" : ""));
                } else {
                    l.setDescription(buildItemDescription(printOptions, i.getItemId(), i.getLotNo(), i.getTransporterId()));
                }

                l.setGroupName(context.getItemById(ip.getItemId()).getGroupName());

                // The party rate is the first matching rate entry for this party and item, or
                // zero.
                l.setPartyRate(lookupItemAmount(sale.getPartyId(), ip.getItemId()));
                l.setItemId(i.getItemId());
                l.setLotNo(i.getLotNo());
                l.setTransporterId(i.getTransporterId());
                l.setUnitName(g.getName());
                BigDecimal qty = i.getPrimeQuantity();
                l.setPrimeQuantity(AdcNumberFormatter.getDefault().setAmount(qty));
                BigDecimal altqty = i.getAltQuantity();
                l.setAltQuantity(AdcNumberFormatter.getDefault().setAmount(altqty));
                BigDecimal rate = i.getAmount();
                l.setAmount(AdcNumberFormatter.getDefault().setAmount(rate));
                BigDecimal discount = i.getDiscount();
                l.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));
                BigDecimal freight = i.getFreight();
                l.setFreight(AdcNumberFormatter.getDefault().setAmount(freight));
                BigDecimal amount = i.getAmount();
                amount = AdcNumberFormatter.getDefault().setAmount(amount);
                amount = amount.add(ValueFormatter.nonNullAmount(i.getDiscount()));
                amount = amount.add(ValueFormatter.nonNullAmount(i.getFreight()));
                amount = AdcNumberFormatter.getDefault().setAmount(amount);
                l.setNetAmount(amount);


                l.setUnitId(i.getUnitId());

                boolean b = false;

                // A remark is kept only when it is not blank and remark printing is on; b records
                // this so the line can count as an extra row.
                if (i.getRemark() != null && i.getRemark().trim().length() > 0 && printOptions.isPrintRemarks() == true) {
                    l.setRemark(i.getRemark().trim());
                    b = true;
                } else {
                    l.setRemark((String) null);
                    b = false;
                }

                // Each line with a positive tax id overwrites the field, so the last such line
                // wins.
                if (i.getTax1Id() > 0) {
                    tax1Id = i.getTax1Id();
                }

                l.setTax1Id(i.getTax1Id());

                if (i.getTax2Id() > 0) {
                    tax2Id = i.getTax2Id();
                }

                l.setPackText(i.getTax1Id() > 0 || i.getTax2Id() > 0 ? ((i.getTax1Id() > 0 ? formatter.getTaxName(Long.valueOf(i.getTax1Id())) : "") + (i.getTax2Id() > 0 ? " [ " + formatter.getTaxName(Long.valueOf(i.getTax2Id())) + " ]" : "")).trim() : null);

                l.setTax2Id(i.getTax2Id());

                // Unit rate is total value divided by quantity, rounded to five places. Example:
                // 250 over 4 gives 62.50000. A zero quantity throws here, and the catch below
                // empties the whole print.
                BigDecimal rt = ValueFormatter.nonNullAmount(i.getTotalValue()).divide(ValueFormatter.nonNullAmount(i.getQuantity()), 5, RoundingMode.HALF_UP);
                l.setRate(AdcNumberFormatter.getDefault().setAmount(rt));
                l.setNetAmount(i.getNetAmount());
                l.setQuantityText(formatter.formatQuantity(g.getDecimalPlaces(), i.getQuantity()));
                l.setPackText(formatter.formatQuantity(0, i.getPackQuantity()));

                // Type 20 prints the remark, a dash and the item name together in the remark
                // column.
                if (printOptions.getPrintType() == 20) {
                    l.setRemark((i.getRemark() == null ? "" : i.getRemark() + " - ") + l.getItemName());
                }


                if (b == true) {
                    lineCount += 1;
                }

                rows.add(l);

                // Sub-item rows follow their parent row directly and take part in paging, but they
                // are not added to the subtotal.
                if (i.getSubItems() != null && i.getSubItems().size() > 0) {
                    addSubItems(i.getSubItems(), i);
                }

                // Both running totals use the formatted line amount.
                subtotal = subtotal.add(l.getAmount());
                netSaleTotal = netSaleTotal.add(l.getAmount());

                LedgerAccount tax_account;

                // For tax type 7 only, sums the exciseable amounts of the lines whose excise
                // account exists, and keeps the last such account as currentTax.
                if (sale.getTaxType() == 7) {
                    tax_account = context.getAccountTable().get(i.getExciseAccountId());
                    if (tax_account != null) {
                        currentTax = tax_account;
                        exciseableTotal = exciseableTotal.add(ValueFormatter.nonNullAmount(i.getExciseableAmount()));
                    }
                }

                // Packed mode merges lines into packedItems. rows still gets every line, so the
                // annexure and unpacked paths are unaffected.
                if (printOptions.isPacked() == true) {

                    // extract the tax rates

                    LedgerAccount t = context.getAccountTable().get(i.getTax1Id());

                    // Tax accounts are looked up only so their unit rates can take part in the
                    // merge key.
                    LedgerAccount t1 = context.getAccountTable().get(i.getTax2Id());

                    // The key takes in item, lot, transporter, remark, prime quantity and both tax
                    // unit rates, so only lines equal in all of these merge. A missing tax account
                    // contributes no unit rate.
                    item_key = this.formatter.mergeKey(l.getItemId(), l.getLotNo(), l.getTransporterId(), l.getRemark(), l.getPrimeQuantity(), t == null ? null : t.getUnitRate(), t1 == null ? null : t1.getUnitRate());

                    // The remark is cleared after the key is built, so differing remarks still
                    // keep lines apart even when the remark is not printed.
                    if (context.getSettings().getRemarkMode() != 4) {
                        l.setRemark((String) null);
                    }

                    // The first line for a key is stored as it is; only then does a printed remark
                    // add to packedRowCount.
                    if (packedItems.get(item_key) == null) {

                        if (b == true) {
                            packedRowCount += 1; // increment line count for packed entries
                        }

                        packedItems.put(item_key, l);
                        packTotals.put(item_key, ValueFormatter.nonNullAmount(i.getPackQuantity()));

                    } else {
                        SaleLine packed = packedItems.get(item_key);
                        // Merged quantity text adds the pack quantities of the merged lines.
                        packTotals.put(item_key, packTotals.get(item_key).add(ValueFormatter.nonNullAmount(i.getPackQuantity())));
                        // Example: three lines under one key with pack quantities 2, 3 and 5 leave
                        // a running total of 10, shown with the unit's decimal places, and a
                        // quantity of 3.
                        packed.setQuantityText(formatter.formatQuantity(g.getDecimalPlaces(), packTotals.get(item_key)));
                        BigDecimal amt = ValueFormatter.nonNullAmount(packed.getAmount()).add(ValueFormatter.nonNullAmount(l.getAmount()));
                        packed.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));
                        // Quantity counts the merged lines; the first stored line counts as one.
                        packed.setQuantity((packed.getQuantity() == null ? BigDecimal.ONE : packed.getQuantity()).add(BigDecimal.ONE));
                    }

                }
                l.setQuantityText(formatter.formatQuantity(g.getDecimalPlaces(), i.getQuantity()));
                BigDecimal rate2 = i.getAmount();
                // Writes the formatted amount back onto the sale's own line, so the caller's Sale
                // is changed by printing.
                i.setAmount(AdcNumberFormatter.getDefault().setAmount(rate2));
            }


        } catch (Exception e) {

            // Resets rows and totals so that buildPrint goes on with an empty document after the
            // dialog; the tax ids and subtotal keep whatever they had reached.
            e.printStackTrace();

            com.as.client.asui.common.MessageDialogs.showError(context.getMainFrame(), "Error in compilation of sale Details.");
            this.packedRowCount = 0;

            rows = new Vector(); //Reset rows Vector

            lineCount = 0;

            packedItems = new Hashtable<String, SaleLine>();

            exciseableTotal = BigDecimal.ZERO;

            netSaleTotal = BigDecimal.ZERO;

        }

    }

    /**
     * Parses a yyyy-MM-dd text with a new SimpleDateFormat on each call, and returns null after
     * printing the stack trace when the text does not match.
     */
    private static Date parseDate(String _date) {

        SimpleDateFormat formatter;

        formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            return formatter.parse(_date); // Parse Date
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Turns each sub-item into a row that repeats the parent's description and remark with its own
     * unit, quantity and amount. The rows are sorted by ItemRateComparator before being appended
     * to rows.
     */
    private void addSubItems(Vector subItems, SaleLine l) {

        Vector subRows = new Vector();
        SubItem k;

        SaleLine l1;

        for (int i = 0; i < subItems.size(); i++) {

            k = (SubItem) subItems.elementAt(i);

            l1 = new SaleLine();
            l1.setDescription(l.getDescription());
            l1.setQuantityText(formatter.getItemName(k.getItemId(), 0L, 0L));
            l1.setUnitName(context.getNameById(context.getPartyById(k.getItemId()).getUnitId()));
            l1.setRemark(l.getRemark());
            l1.setQuantityText(formatter.formatQuantity(context.getDecimalPlaces(k.getItemId()), k.getQuantity()));
            BigDecimal r = k.getPrimeQuantity();
            l1.setPrimeQuantity(AdcNumberFormatter.getDefault().setAmount(r));
            BigDecimal _rate = k.getAmount();
            l1.setAmount(AdcNumberFormatter.getDefault().setAmount(_rate));
            subRows.add(l1);
        }

        // Only the sub-items of one parent are sorted here, so each parent keeps its place ahead
        // of its own sub-items.
        Collections.sort(subRows, new ItemRateComparator(this, true));

        rows.addAll(subRows);
    }

//---------------- Following Method builds the excise detail rows ---------------------------------------
    private void buildExciseDetails() {

        // Builds the excise label and value rows from currentTax and exciseableTotal: the main
        // excise row, one row per child tax, then a bold Total row. It does nothing when no line
        // had an excise account.
        if (currentTax != null) {
            exciseLabels = new StringBuffer();
            exciseValues = new StringBuffer();
            BigDecimal exciseAmt = BigDecimal.ZERO, nonExiempted = null;

            // With a non-zero unit rate the excise is exciseableTotal × rate / unitRate, rounded
            // to four places. Example: 1000 × 10 / 100 = 100.0000. Without one, it is the plain
            // product.
            if (currentTax.getUnitRate() != null && currentTax.getUnitRate().compareTo(BigDecimal.ZERO) != 0) {
                exciseAmt = exciseableTotal.multiply(ValueFormatter.nonNullAmount((currentTax.getRate())));
                exciseAmt = AdcNumberFormatter.getDefault().setAmount(exciseAmt);

                exciseAmt = (exciseAmt.divide(currentTax.getUnitRate(), 4, RoundingMode.HALF_UP));

            } else {
                exciseAmt = exciseableTotal.multiply(ValueFormatter.nonNullAmount((currentTax.getRate())));
                exciseAmt = AdcNumberFormatter.getDefault().setAmount(exciseAmt);
            }

            // What remains after the excise is removed; each child tax is then taken off it in
            // turn.
            nonExiempted = exciseableTotal.subtract(exciseAmt);

            String labels = "", values = "";
            Vector v;

            if ((v = context.getChildAccounts(currentTax.getId())) != null && v.size() > 0) {
                BigDecimal amt;
                for (int i = 0; i < v.size(); i++) {
                    SubTax c1 = (SubTax) v.elementAt(i);
                    // Child amount is a percentage of the excise. Example: 2% of 100 gives 2,
                    // which leaves 1000 - 100 - 2 = 898.
                    amt = exciseAmt.multiply(ValueFormatter.nonNullAmount((c1.getPercent()))).divide(new BigDecimal(100));
                    amt = AdcNumberFormatter.getDefault().setAmount(amt);
                    labels += "<TR><TD>" + c1.getName() + ":</TD>";
                    values += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(amt) + "</TD>";
                    nonExiempted = nonExiempted.subtract(amt);
                }
            }

            // The main row shows the excise plus what remains: 100 + 898 = 998 in the example
            // above, which is the exciseable total less the child taxes.
            if (ValueFormatter.compareAmounts(currentTax.getUnitRate(), null) != 0) {
                exciseLabels.append("<TR><TD>" + currentTax.getName() + ":</TD>");
                exciseValues.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount((exciseAmt.add(nonExiempted))) + "</TD>");
            } else {
                // Without a unit rate the main row lists the total quantity and shows the
                // exciseable total as its value.
                exciseLabels.append("<TR><TD>" + currentTax.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(sale.getTotalQuantity()) + " @ " + AdcNumberFormatter.getDefault().setAmount(exciseableTotal) + "</TD>");
                exciseValues.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(exciseableTotal) + "</TD>");
            }

            // The child rows come after the main row, and the Total row always shows the full
            // exciseable total.
            exciseLabels.append(labels + "<TR><TD><b>Total :</b></TD>");
            exciseValues.append(values + "<TR><TD><b>" + AdcNumberFormatter.getDefault().setAmount(exciseableTotal) + "</b></TD>");
        }
    }
}
