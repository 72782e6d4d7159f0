/*
 * Builds a JasperReports print of a sale invoice in the layout chosen by the document options, and
 * appends an annexure listing of the invoice's rows. buildInvoicePrint copies each invoice row
 * into a display row, converting rate and amount by the exchange rate and adding ledger names and
 * a formatted description. It can merge equal rows, pads the list with blank rows to fill the last
 * page, loads a report resource by report type, and fills it with a parameter map of company,
 * party, despatch and total values. Extra copies are filled one by one with their own headings and
 * their pages appended, followed by the annexure pages. Instance fields carry state between these
 * steps: the ledger ids found in rows, and the HTML label and value strings that
 * appendDiscountRows builds for tax print mode 5.
 */
package com.galmedor;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.report.VectorDataSource;
import com.as.common.messages.LedgerAccount;
import com.as.common.SaleRow;
import com.as.common.SubTax;
import com.as.common.Unit;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Party;
import com.as.common.messages.PartyItemRate;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.ReportHeading;
import com.as.common.messages.SaleInvoice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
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
 * An instance keeps state for one print build: buildInvoicePrint fills rows and the ledger id
 * fields, and buildAnnexurePrint then replaces rows with the invoice's own rows.
 */
public class InvoicePrinter2 {

    /**
     * Display rows of the current build; a new Vector is assigned at the start of
     * buildInvoicePrint and again in buildAnnexurePrint.
     */
    private Vector rows;
    /**
     * Taken from the client's menu state in the constructor; used for ledger names, decimal and
     * date formatting, tax labels and the grouping key.
     */
    private ValueFormatter formatter;
    private GalmeDorData context = GalmeDorData.getInstance();
    private SaleInvoice invoice = null;
    /**
     * Last positive excise and tax ledger ids met among the invoice rows. Later rows overwrite
     * earlier ones. They stand in for the invoice's own ledger ids when those are not positive.
     */
    private long exciseLedgerId, taxLedgerId;
    /**
     * htmlLabels and htmlValues are built in step for tax print mode 5, one label row for each
     * value row, so the report can show two matching columns. invoiceNo holds the tax prefix and
     * number of the invoice being printed.
     */
    private String invoiceNo, htmlLabels, htmlValues;

    /**
     * Stores the invoice, but buildInvoicePrint replaces it with the invoice it is given.
     */
    public InvoicePrinter2(SaleInvoice invoice) {
        formatter = context.client.getMenuState();
        this.invoice = invoice;
        this.invoiceNo = "";
    }

    /**
     * Returns the filled print, with pages for each extra copy and the annexure added to it, or
     * null after showing an error dialog when loading or filling the report fails. It changes the
     * invoice it is given: each row's amount is rewritten, and the annexure step sets
     * descriptions, quantities and rate remarks on the same rows.
     */
    public final JasperPrint buildInvoicePrint(SaleInvoice invoice, DocumentOptions setting) {
        JasperPrint jasperPrint = null;
        this.invoice = invoice;

        // Sums the exchange-rate-converted amount of every row before any grouping, so merged rows
        // are still counted once each.
        BigDecimal totalAmount = new BigDecimal(0);
        rows = new Vector();
        // Party of the invoice, used only for the party VAT and CST parameters; when it is null
        // those parameters are null.
        Party rp = context.getTaxById(this.invoice.getPartyId());

        // Collects the report headings whose format id matches this layout. Copy number idx later
        // takes the heading at index idx, so index 0 is never used because the first copy always
        // gets the heading "D".
        Vector h_header = new Vector();
        if (this.context.client.getHeadings() != null && this.context.client.getHeadings().size() > 0) {

            for (int idx = 0; idx < context.client.getHeadings().size(); idx++) {
                ReportHeading h = context.client.getHeadings().elementAt(idx);
                if (setting.getFormatId() == h.getFormatId()) {
                    h_header.add(h);
                }
            }
        }

        // Maps the grouping key to the first row with that key. Hashtable enumeration order is not
        // insertion order, so grouped rows reach the report in no fixed order.
        Hashtable grouped = new Hashtable();
        // remarksAdded counts groups whose first row had a printed remark, and remarkRows counts
        // every row with one. Both add a line of space each when pages are counted.
        int remarksAdded = 0;
        int remarkRows = 0;
        for (Iterator iter = this.invoice.getRows().iterator(); iter.hasNext();) {
            SaleRow srow = (SaleRow) iter.next();
            /**
             * Getting item group and unit related information from the context
             */
            ItemGroup group = context.getItemById(srow.getGroupId());
            Unit unit = context.getUnitById(srow.getUnitId());
            SaleRow newRow = new SaleRow();
            newRow.setDescription(formatItemDescription(setting, srow.getGroupId(), srow.getSubGroupId(), srow.getItemId()));

            // The item code comes from the item of the row's group, and the item amount is the
            // party-specific amount from findItemAmount, or zero when none is found.
            newRow.setItemCode(context.getItemById(group.getItemId()).getItemCode());
            newRow.setItemAmount(findItemAmount(this.invoice.getPartyId(), group.getItemId()));
            newRow.setGroupId(srow.getGroupId());
            newRow.setSubGroupId(srow.getSubGroupId());
            newRow.setItemId(srow.getItemId());
            newRow.setUnitName(unit.getName());
            BigDecimal rate = BigDecimal.ZERO;
            // Rate and amount are converted by the exchange rate; for example, a rate of 10 with
            // exchange rate 2 prints as 20.
            rate = ValueFormatter.toDecimal(srow.getRate()).multiply(ValueFormatter.toDecimal(setting.getExchangeRate()));
            newRow.setRate(AdcNumberFormatter.getDefault().setAmount(rate));

            BigDecimal amt = BigDecimal.ZERO;
            amt = ValueFormatter.toDecimal(srow.getAmount()).multiply(ValueFormatter.toDecimal(setting.getExchangeRate()));
            newRow.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));

            // Excise and tax amounts are copied without exchange-rate conversion.
            BigDecimal excise_amount = BigDecimal.ZERO;
            excise_amount = srow.getExciseAmount();
            newRow.setExciseAmount(AdcNumberFormatter.getDefault().setAmount(excise_amount));

            BigDecimal tax_amount = BigDecimal.ZERO;
            tax_amount = srow.getTaxAmount();
            newRow.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(tax_amount));

            BigDecimal net_amount = BigDecimal.ZERO;
            // Net amount is the source row's unconverted amount plus its excise and tax amounts,
            // for example 100 + 5 + 12 = 117.
            net_amount = (ValueFormatter.toDecimal(srow.getAmount()).add(ValueFormatter.toDecimal(srow.getExciseAmount()))).add(ValueFormatter.toDecimal(srow.getTaxAmount()));
            newRow.setNetAmount(AdcNumberFormatter.getDefault().setAmount(net_amount));


            newRow.setUnitId(srow.getUnitId());

            boolean remarkExists = false;
            // A remark is kept, trimmed, only when it is not blank and the options ask for
            // remarks; otherwise the row's remark is null.
            if (srow.getRemarks() != null && srow.getRemarks().trim().length() > 0 && setting.isPrintRemarks()) {
                remarkExists = true;
                newRow.setRemarks(srow.getRemarks().trim());

            } else {
                newRow.setRemarks(null);
            }
            // Only positive ids update the fields, so a row without a ledger does not clear an id
            // seen in an earlier row.
            if (srow.getExciseLedgerId() > 0) {
                this.exciseLedgerId = srow.getExciseLedgerId();
            }
            newRow.setExciseLedgerId(srow.getExciseLedgerId());
            if (srow.getTaxLedgerId() > 0) {
                this.taxLedgerId = srow.getTaxLedgerId();
            }
            if (srow.getExciseLedgerId() > 0 || srow.getTaxLedgerId() > 0) {
                // With excise ledger "E" and tax ledger "T" this gives "E [ T ]"; with only the
                // tax ledger the trim gives "[ T ]".
                newRow.setLedgerNames(((srow.getExciseLedgerId() > 0 ? this.formatter.getLedgerName(srow.getExciseLedgerId()) : "")
                        + (srow.getTaxLedgerId() > 0 ? " [ " + this.formatter.getLedgerName(srow.getTaxLedgerId()) + " ]" : "")).trim());
            } else {
                newRow.setLedgerNames(null);
            }
            newRow.setTaxLedgerId(srow.getTaxLedgerId());

            BigDecimal basic_value = BigDecimal.ZERO;
            basic_value = srow.getBasicValue();
            newRow.setBasicValue(AdcNumberFormatter.getDefault().setAmount(basic_value));


            newRow.setExtraInfo(srow.getExtraInfo());
            // Quantity text uses the unit's decimal count, and the numeric quantity is parsed back
            // from the source row's quantity text with 0 decimals.
            newRow.setQuantityText(this.formatter.formatDecimal(unit.getDecimals(), srow.getQuantity()));
            newRow.setQuantity(this.formatter.parseDecimal(0, srow.getQuantityText()));

            if (remarkExists) {
                remarkRows = remarkRows + 1;
            }
            // Every row goes into rows even when grouping, so rows.size() is the ungrouped count
            // used by the non-grouped page logic.
            rows.add(newRow);

            totalAmount = totalAmount.add(newRow.getAmount());

            // Rows with equal group, sub-group, item, remarks, rate and the per-unit values of
            // both ledgers merge into the first such row. Its quantity text and amount are summed,
            // and its quantity counts how many rows were merged. A ledger id that does not resolve
            // in getLedgers(), such as id 0 for rows without a ledger, adds no per-unit value.
            if (setting.isGroupItems()) {
                // The ledger lookups supply only the per-unit values for the grouping key; a null
                // ledger gives a null part in the key.
                LedgerAccount excise_ledger = context.client.getLedgerAccountsById().get(srow.getExciseLedgerId());
                LedgerAccount tax_ledger = context.client.getLedgerAccountsById().get(srow.getTaxLedgerId());
                String serial = formatter.buildGroupKey(newRow.getGroupId(), newRow.getSubGroupId(), newRow.getItemId(), newRow.getRemarks(), newRow.getRate(), excise_ledger == null ? null : excise_ledger.getPerUnit(), tax_ledger == null ? null : tax_ledger.getPerUnit());
                // Remarks are cleared only after the key is built, so different remarks still keep
                // rows apart even though the remark is not printed unless the remark mode is 4.
                // The same object sits in rows, so it loses its remark there as well.
                if (context.client.getCompanyInfo().getSettings().getRemarkMode() != 4) {
                    newRow.setRemarks((String) null);
                }
                if (grouped.get(serial) == null) {
                    if (remarkExists) {
                        remarksAdded = remarksAdded + 1;
                    }
                    grouped.put(serial, newRow);
                } else {
                    SaleRow row = (SaleRow) grouped.get(serial);
                    // For example, quantity texts "2.00" and "3.00" merge into "5.00", formatted
                    // with the current row's unit decimals.
                    row.setQuantityText(this.formatter.formatDecimal(unit.getDecimals(), (ValueFormatter.toDecimal(row.getQuantityText()).add(ValueFormatter.toDecimal(newRow.getQuantityText())))));
                    BigDecimal total = BigDecimal.ZERO;
                    total = ValueFormatter.toDecimal(row.getAmount()).add(ValueFormatter.toDecimal(newRow.getAmount()));
                    row.setAmount(AdcNumberFormatter.getDefault().setAmount(total));
                    row.setQuantity(row.getQuantity().add(BigDecimal.ONE));
                }
            }
            // Formats the current row's quantity text again from the source quantity; merges only
            // change the row already stored in grouped.
            newRow.setQuantityText(this.formatter.formatDecimal(unit.getDecimals(), srow.getQuantity()));

            BigDecimal bigdecimal = BigDecimal.ZERO;
            bigdecimal = srow.getAmount();
            // Writes the formatted amount back into the invoice's own row.
            srow.setAmount(AdcNumberFormatter.getDefault().setAmount(bigdecimal));
        }

        try {
            // rows printed per page by the selected report layout
            int rowsAhead = 0;
            // Layouts not listed here, a null setting and report types of 0 or less all get 17
            // rows a page.
            if (setting != null && setting.getReportType() > 0) {
                if (setting.getReportType() == 1) {
                    rowsAhead = 23;
                } else if (setting.getReportType() == 12) {
                    rowsAhead = 22;
                } else if (setting.getReportType() == 2) {
                    rowsAhead = 22;
                } else if (setting.getReportType() == 6) {
                    rowsAhead = 23;
                } else if (setting.getReportType() == 5) {
                    rowsAhead = 22;
                } else if (setting.getReportType() == 4) {
                    rowsAhead = 7;
                } else if (setting.getReportType() == 13) {
                    rowsAhead = 7;
                } else if (setting.getReportType() == 9) {
                    rowsAhead = 7;
                } else if (setting.getReportType() == 15) {
                    rowsAhead = 14;
                } else if (setting.getReportType() == 7) {
                    rowsAhead = 16;
                } else if (setting.getReportType() == 14) {
                    rowsAhead = 28;
                } else if (setting.getReportType() == 8 || setting.getReportType() == 18 || setting.getReportType() == 11 || setting.getReportType() == 19 || setting.getReportType() == 162 || setting.getReportType() == 257 || setting.getReportType() == 234
                        || setting.getReportType() == 16 || setting.getReportType() == 136 || setting.getReportType() == 17 || setting.getReportType() == 10) {
                    // For these layouts one page holds every row. rowsAhead becomes the row count,
                    // and 1 for an invoice with no rows.
                    if (!setting.isGroupItems()) {
                        rowsAhead = Math.max(1, rows.size());
                    } else {
                        rowsAhead = Math.max(1, grouped.size());
                    }
                } else {
                    rowsAhead = 17;
                }
            } else {
                rowsAhead = 17;
            }

            // When rows are not grouped, srows is the same Vector as rows, so padding below also
            // adds blank rows to rows.
            Vector srows = new Vector();
            int remainingSpace;
            int pages;
            if (!setting.isGroupItems()) {
                if (setting.getReportType() == 4 || setting.getReportType() == 13
                        || setting.getReportType() == 16
                        || setting.getReportType() == 136
                        || setting.getReportType() == 17
                        || setting.getReportType() == 19
                        || setting.getReportType() == 162
                        || setting.getReportType() == 257
                        || setting.getReportType() == 234
                        || setting.getReportType() == 11) {
                    // These layouts leave no extra space for remark rows, so only the row count
                    // decides the pages.
                    remainingSpace = rows.size() % rowsAhead;
                    pages = rows.size() / rowsAhead;
                    srows = rows;
                } else {
                    // Each remark row takes a row of space.
                    remainingSpace = (rows.size() + remarkRows) % rowsAhead;
                    pages = (rows.size() + remarkRows) / rowsAhead;
                    srows = rows;
                }
            } else {
                // Grouped rows are copied into srows in Hashtable enumeration order.
                pages = grouped.size();
                remainingSpace = (grouped.size() + remarksAdded) % rowsAhead;
                pages = (grouped.size() + remarksAdded) / rowsAhead;
                Enumeration ene = grouped.elements();
                while (ene.hasMoreElements()) {
                    srows.add(ene.nextElement());
                }
            }

            // These layouts count pages without remark space, overriding the values computed
            // above.
            if (setting.getReportType() == 6 || setting.getReportType() == 9 || setting.getReportType() == 15 || setting.getReportType() == 1 || setting.getReportType() == 14 || setting.getReportType() == 7) {
                if (!setting.isGroupItems()) {
                    remainingSpace = rows.size() % rowsAhead;
                    pages = rows.size() / rowsAhead;
                } else {
                    remainingSpace = grouped.size() % rowsAhead;
                    pages = grouped.size() / rowsAhead;
                }
            }

            // A partly filled last page adds one page and is filled up with blank SaleRows. With
            // 33 lines and 22 a page, the remainder of 11 makes 2 pages and adds 11 blank rows. On
            // one-page layouts rowsAhead equals the row count, so nothing is padded; an empty
            // invoice there gets rowsAhead 1 and 0 pages.
            if (remainingSpace > 0) {
                pages = pages + 1;
                while (remainingSpace < rowsAhead) {
                    srows.add(new SaleRow());
                    remainingSpace++;
                }
            }

            // These layouts are sorted by KeyComparator after padding, so the blank rows are
            // sorted along with the others.
            if (setting.getReportType() == 19 || setting.getReportType() == 234 || setting.getReportType() == 162 || setting.getReportType() == 257) {
                Collections.sort(srows, new KeyComparator(this, true));
            }

            // Each copy gets its own data source over the same rows, because a JasperReports fill
            // reads its data source to the end.
            VectorDataSource datasource = new VectorDataSource(srows);
            VectorDataSource[] datasource1 = new VectorDataSource[setting.getCopies()];

            for (int idx = 1; idx < setting.getCopies(); idx++) {
                datasource1[idx] = new VectorDataSource(srows);
            }

            JasperReport report = null;

            // The report type picks the layout resource; type 16 picks a large-font resource when
            // the font size is positive.
            if (setting.getReportType() > 0) {
                if (setting.getReportType() == 1) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/only_invoice.rep");
                } else if (setting.getReportType() == 12) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/only_invoice_remarks.rep");
                } else if (setting.getReportType() == 3) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/tax_invoice.rep");
                } else if (setting.getReportType() == 2) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/newchallan.rep");
                } else if (setting.getReportType() == 6) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/qtychallan.rep");
                } else if (setting.getReportType() == 5) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/pack_invoice.rep");
                } else if (setting.getReportType() == 4) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/H_invoice.rep");
                } else if (setting.getReportType() == 13) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/Slip_invoice.rep");
                } else if (setting.getReportType() == 8) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/InvoiceFloatDetails.rep");
                } else if (setting.getReportType() == 18) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/SmallInvoiceFloatDetails.rep");
                } else if (setting.getReportType() == 10) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/InvoiceFloatItemTotal.rep");
                } else if (setting.getReportType() == 11) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/disc_rate_challan.rep");
                } else if (setting.getReportType() == 19) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/discGroupRateChallan.rep");
                } else if (setting.getReportType() == 16) {
                    if (setting.getFontSize() > 0) {
                        report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/big_font_grp_summry_challan.rep");
                    } else {
                        report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/grp_summry_challan.rep");
                    }
                } else if (setting.getReportType() == 17) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/grp_summry_disc_challan.rep");
                } else if (setting.getReportType() == 9) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/invoice_retail.rep");
                } else if (setting.getReportType() == 15) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/invoice_retail_long.rep");
                } else if (setting.getReportType() == 7) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/invoice_tax.rep");
                } else if (setting.getReportType() == 14) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/invoice_tax_22.rep");
                } else if (setting.getReportType() == 162) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/discGroupRateChallan_A5.rep");
                } else if (setting.getReportType() == 257) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/ItemGroupDiscDeliveryChallan.rep");
                } else if (setting.getReportType() == 234) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/234_discGroupRateChallan_A5_F.rep");
                } else if (setting.getReportType() == 136) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/grp_summry_challan_qty.rep");
                }
            } else {
                // Report types of 0 or less use invoice_tax.rep.
                if (setting.getReportType() == 136) {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/grp_summry_challan_qty.rep");
                } else {
                    report = new com.as.report.ReportLoader().loadReportFromResource(setting, "/com/as/report/objects/invoice_tax.rep");
                }
            }

            // Report parameters shared by the first copy, the extra copies and the annexure.
            HashMap hm = new HashMap();
            // Tax prefix plus invoice number, trimmed so an empty prefix leaves only the number.
            this.invoiceNo = this.context.client.getPrefix(this.invoice.getTaxId()) + " " + this.invoice.getNumber();
            this.invoiceNo = this.invoiceNo.trim();
            Party cp = context.getTaxById(this.invoice.getTaxId());
            // A failure while building parameters is only printed, so the report is still filled
            // with whatever parameters were set before it.
            try {
                // With a logo the company name and address parameters are not set.
                if (setting.isPrintLogo()) {
                    hm.put("logo", context.client.getLogo());
                } else {
                    hm.put("compname", context.client.getCompanyName());
                    hm.put("compaddress", context.client.getCompanyAddress());
                }
                // Mode 5 builds the summary column in this order: excise, tax, discount or
                // round-off, then the invoice total in bold.
                if (setting.getTaxPrintMode() == 5) {
                    htmlLabels = "<HTML>";
                    htmlValues = "<HTML>";
                    // The invoice's own ledger id is used when positive, otherwise the one found
                    // in the rows.
                    if (exciseLedgerId > 0 || invoice.getExciseLedgerId() > 0) {
                        appendDiscountRows(invoice.getExciseLedgerId() > 0 ? invoice.getExciseLedgerId() : exciseLedgerId, this.invoice.getExciseAmount());
                    }
                    if (taxLedgerId > 0 || invoice.getTaxLedgerId() > 0) {
                        appendDiscountRows(invoice.getTaxLedgerId() > 0 ? invoice.getTaxLedgerId() : taxLedgerId, this.invoice.getTaxAmount());

                    }
                    if (ValueFormatter.compare(this.invoice.getDiscount(), null) != 0) {
                        htmlLabels += "<TR><TD> Disc./ Roundoff </TD>";

                        BigDecimal bigdecimal = BigDecimal.ZERO;
                        bigdecimal = this.invoice.getDiscount();
                        htmlValues += ("<TR><TD>" + (AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + "</TD>");

                    }
                    htmlLabels += "<TR><TD><B> Invoice Total </B></TD></HTML>";
                    BigDecimal bigdecimal = BigDecimal.ZERO;
                    bigdecimal = this.invoice.getTotal();
                    htmlValues += ("<TR><TD><B>" + (AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + "</B></TD></HTML>");
                    hm.put("exp1", htmlLabels);
                    hm.put("exp3", this.htmlValues);
                }

                hm.put("Seprator", setting.getSeparator());
                hm.put("pageNumber", setting.getPageNumber());
                hm.put("printTime", this.formatter.formatPrintTime(setting.getTimeFormat(), this.invoice.getDate(), this.invoice.getTime()));
                // Without notes in the options, a fixed default list of terms is printed.
                hm.put("notes", setting.getNotes() != null ? setting.getNotes() : "<html> <li>Our responsibility ceases as soon as goods leave our  premises.</li> <li>Goods once "
                        + "sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of "
                        + "goods.</li><li>Interest @ 24% will be charged if payment not received within 30 days.\u00a0 </li> <li>All disputes subject to"
                        + "\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>");
                // The stamp name is trimmed and passed only when stamp printing is on; otherwise
                // the parameter is null.
                hm.put("forStamp", setting.isPrintStamp() ? context.client.getCompanyInfo().getStampName().trim() : null);
                hm.put("excise_no", context.client.getCompanyInfo().getRegistration().getExciseNo());
                hm.put("vat_no", context.client.getCompanyInfo().getRegistration().getVatNo());
                hm.put("cst_no", context.client.getCompanyInfo().getRegistration().getCstNo());
                // A missing station prints as a blank line to fill in by hand.
                hm.put("comp_station", (context.client.getCompanyInfo().getStation() == null ? "____________________" : context.client.getCompanyInfo().getStation()));
                hm.put("pterms", this.invoice.getDespatch().getPaymentTerms());
                hm.put("office_no", context.client.getCompanyInfo().getOfficeNo());
                hm.put("fax", context.client.getCompanyInfo().getFax());
                hm.put("CreditDays", this.invoice.getCreditDays());
                hm.put("email", context.client.getCompanyInfo().getEmail());
                // The page count worked out during padding.
                hm.put("totalPages", pages);
                hm.put("reg_office", context.client.getCompanyInfo().getRegOffice());
                // Both tax labels use the same fallback as the mode 5 summary: the invoice's
                // ledger id when positive, otherwise the id seen in the rows.
                hm.put("Tax_1", this.formatter.getTaxLabel(setting, this.invoice.getExciseLedgerId() > 0 ? this.invoice.getExciseLedgerId() : this.exciseLedgerId));
                hm.put("Tax_2", this.formatter.getTaxLabel(setting, this.invoice.getTaxLedgerId() > 0 ? this.invoice.getTaxLedgerId() : this.taxLedgerId));
                hm.put("name", this.formatter.getPartyName(this.invoice.getAgentId(), this.invoice.getPartyId()));
                hm.put("OrderNo", this.invoice.getOrderNo());

                // The invoice's delivery address is used when delivery info is present; otherwise
                // an HTML address is built from the party record, and it stays "<HTML>" with no
                // party.
                String delAdd = "";
                if (this.invoice.getDeliveryInfo() != null) {
                    delAdd = this.invoice.getDeliveryAddress();
                } else {
                    delAdd = "<HTML>";
                    long partyId;
                    if ((partyId = this.invoice.getPartyId()) > 0) {
                        Party ptnp;
                        if ((ptnp = this.context.getTaxById(partyId)) != null) {
                            // When party codes are printed, the party's address header replaces
                            // the opening content.
                            if (setting.isPartyCodePrinted()) {
                                delAdd = ptnp.getAddressHeader() == null ? "" : ptnp.getAddressHeader();
                            }
                            // Type 16 in large font prints only the city and pin code.
                            if (setting.getReportType() == 16 && setting.getFontSize() > 0) {
                                delAdd = (delAdd
                                        + (((ptnp.getCity() == null ? "" : ("<b> " + ptnp.getCity() + "</b>")
                                                + (ptnp.getPinCode() == null ? "" : " - " + ptnp.getPinCode()))))).trim();
                                delAdd += "</HTML>";
                            } else {
                                // For example, address "12 Main St", city "Town", pin "1000" and
                                // no state or phone give "<HTML>12 Main St<b> Town</b> -
                                // 1000</HTML>".
                                delAdd = (delAdd
                                        + (((ptnp.getAddress() == null ? "" : " " + ptnp.getAddress())
                                                + (ptnp.getCity() == null ? "" : ("<b> " + ptnp.getCity() + "</b>")
                                                + (ptnp.getPinCode() == null ? "" : " - " + ptnp.getPinCode()))).trim()
                                                + (ptnp.getState() == null ? "" : "<b> " + ptnp.getState() + "</b> ")).trim()
                                        + (ptnp.getPhone() == null ? "" : " " + ptnp.getPhone())).trim();
                                delAdd += "</HTML>";
                            }
                        }
                    }
                }
                hm.put("address", (delAdd));
                hm.put("destination", this.invoice.getDespatch().getDestination());
                hm.put("partyvat", rp != null ? rp.getRegistration().getVatNo() : null);
                hm.put("despatch_mode", this.invoice.getDespatch().getDespatchMode());
                hm.put("i_date", this.formatter.formatDate(this.invoice.getDate()));
                hm.put("no_of_cases", this.invoice.getDespatch().getNoOfCases());
                BigDecimal bigdecimal = BigDecimal.ZERO;
                bigdecimal = this.invoice.getDespatch().getGrossWeight();
                hm.put("gross_wt", AdcNumberFormatter.getDefault().setAmount(bigdecimal));

                BigDecimal bigdecimal1 = BigDecimal.ZERO;
                bigdecimal1 = totalAmount;
                hm.put("total_amount", AdcNumberFormatter.getDefault().setAmount(bigdecimal1));

                bigdecimal1 = BigDecimal.ZERO;
                bigdecimal1 = this.invoice.getExciseAmount();
                hm.put("excise_amount", AdcNumberFormatter.getDefault().setAmount(bigdecimal1));

                bigdecimal1 = BigDecimal.ZERO;
                bigdecimal1 = this.invoice.getTaxAmount();
                hm.put("tax_amount", AdcNumberFormatter.getDefault().setAmount(bigdecimal1));

                // Grand total is the converted row total plus discount, excise and tax, each
                // formatted first; for example 1000 + (-5) + 50 + 100 = 1145.
                bigdecimal = BigDecimal.ZERO;
                bigdecimal = this.invoice.getDiscount();
                BigDecimal temp_a = AdcNumberFormatter.getDefault().setAmount(bigdecimal);
                bigdecimal = BigDecimal.ZERO;
                bigdecimal = (this.invoice.getExciseAmount());
                BigDecimal temp_b = AdcNumberFormatter.getDefault().setAmount(bigdecimal);
                bigdecimal = BigDecimal.ZERO;
                bigdecimal = this.invoice.getTaxAmount();
                BigDecimal temp_c = AdcNumberFormatter.getDefault().setAmount(bigdecimal);
                bigdecimal = BigDecimal.ZERO;
                bigdecimal = totalAmount.add(temp_a.add(temp_b.add(temp_c)));
                hm.put("grand_total", AdcNumberFormatter.getDefault().setAmount(bigdecimal));

                hm.put("gr_no", this.invoice.getDespatch().getGrNo());
                bigdecimal1 = this.invoice.getDiscount();
                hm.put("discount", AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
                hm.put("PartyCstNo", rp != null ? rp.getRegistration().getCstNo() : null);
                hm.put("delivery_terms", this.invoice.getDespatch().getDeliveryTerms());
                hm.put("remarks", this.invoice.getRemarks());
                // ITC availability text is looked up from the trimmed ITC code of the invoice's
                // tax party.
                hm.put("itc_available", context.lookupString(cp.getItcCode().trim()));
                hm.put("invoice_no", this.invoiceNo);
                // Agent name is printed only for a positive agent id.
                hm.put("agent", this.invoice.getAgentId() > 0 ? context.getTaxById(this.invoice.getAgentId()).getName() : null);
                if (context.client.getCompanyInfo().isHideQty()) {
                    hm.put("printQty", false);
                } else {
                    hm.put("printQty", true);
                }
                hm.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(setting, cp, false));
                // Types 2 and 6 show the invoice number with the challan number in brackets, for
                // example "A 5 [ C1 ]", or the invoice number alone when there is no challan
                // number.
                if (setting.getReportType() == 2 || setting.getReportType() == 6) {
                    if (this.invoice.getChallanNo() != null && !this.invoice.getChallanNo().trim().equals("")) {
                        hm.put("challan_no", this.invoiceNo + " [ " + this.invoice.getChallanNo() + " ]");
                    } else {
                        hm.put("challan_no", this.invoiceNo);
                    }
                } else {
                    hm.put("challan_no", this.invoice.getChallanNo());
                }
                // Amount in words covers row total plus discount, excise and tax, except for type
                // 2, where it is the row total alone.
                if (setting.getReportType() != 2) {
                    bigdecimal = this.invoice.getDiscount();
                    BigDecimal amount1 = AdcNumberFormatter.getDefault().setAmount(bigdecimal);

                    bigdecimal1 = this.invoice.getExciseAmount();
                    BigDecimal amount2 = AdcNumberFormatter.getDefault().setAmount(bigdecimal1);

                    bigdecimal = this.invoice.getTaxAmount();
                    BigDecimal amount3 = AdcNumberFormatter.getDefault().setAmount(bigdecimal);

                    bigdecimal1 = amount1.add(amount2.add(amount3));

                    totalAmount = totalAmount.add(bigdecimal1);

                    bigdecimal1 = AdcNumberFormatter.getDefault().setAmount(totalAmount);
                    hm.put("Amt_word", ValueFormatter.amountInWords(bigdecimal1, false, null));
                } else {
                    hm.put("Amt_word", ValueFormatter.amountInWords(totalAmount, false, null));
                }
                // The first copy carries heading "D"; extra copies replace it from the matching
                // headings or with null.
                hm.put("rep_heading", "D");
                // Pack columns are on only when the company pack mode is 4.
                hm.put("packs", (context.client.getCompanyInfo().getSettings().getPackMode() == 4));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The first copy is filled with the first data source; a failure here goes to the
            // outer catch and the method returns null.
            jasperPrint = JasperFillManager.fillReport(report, hm, datasource);
            if (setting.getCopies() > 1) {
                for (int idx = 1; idx < setting.getCopies(); idx++) {
                    if (idx < h_header.size()) {
                        hm.put("rep_heading", ((ReportHeading) h_header.elementAt(idx)).getHeading());
                    } else {
                        hm.put("rep_heading", null);
                    }
                    // Extra copies use fillReport, which returns null on failure; a null copy is
                    // skipped and printing goes on with the other copies.
                    JasperPrint print = fillReport(report, hm, datasource1[idx]);
                    if (idx > 0) {
                        if (print != null) {
                            for (Iterator it = print.getPages().iterator(); it.hasNext();) {
                                JRPrintPage prpg = (JRPrintPage) it.next();
                                jasperPrint.addPage(prpg);
                            }
                        }
                    }
                }
            }

            // The annexure is filled last because it overwrites the name and address in the shared
            // parameter map.
            JasperPrint annexure = buildAnnexurePrint(setting, hm);
            if (annexure != null) {
                for (Iterator it = annexure.getPages().iterator(); it.hasNext();) {
                    JRPrintPage prpg = (JRPrintPage) it.next();
                    jasperPrint.addPage(prpg);
                }

            }
        } catch (Exception e) {
            // Any failure in loading or filling shows an error dialog and gives null to the
            // caller.
            e.printStackTrace();
            MessageDialogs.showError(context.client.getFrame(), "Error in compilation of sale printing.");
            return null;
        }
        return jasperPrint;
    }

    /**
     * Fills qtychallan.rep with every invoice row as a verification list and returns its print, or
     * null after an error dialog. It changes the invoice rows in place: description, quantity
     * text, quantity set to 1 and rate remarks.
     */
    private JasperPrint buildAnnexurePrint(DocumentOptions setting, HashMap params) {
        // Replaces the rows built for the invoice print; they are no longer needed once its fills
        // are done.
        this.rows = new Vector();
        params.put("name", "Customer Verification List");
        params.put("address", "");

        for (SaleRow srow : (Vector<SaleRow>) invoice.getRows()) {
            srow.setDescription(formatItemDescription(setting, srow.getGroupId(), srow.getSubGroupId(), srow.getItemId()));
            // Quantity text uses the group's item type as its decimal count.
            srow.setQuantityText(formatter.formatDecimal(context.getItemType(srow.getGroupId()), srow.getQuantity()));
            // The quantity is set to 1 for each row.
            srow.setQuantity(BigDecimal.ONE);
            String rate_remarks = "";
             // Without a usable prefix and suffix, the scaled rate is formatted. Otherwise the
             // unscaled rate is printed between the prefix and suffix, with '#' in each replaced
             // by random digits. A null prefix gives only "". A null suffix with a non-empty
             // prefix counts as an empty one.
             if(setting.getCodePrefix()==null? true:(setting.getCodePrefix().isEmpty() && setting.getCodeSuffix()==null? true: setting.getCodeSuffix()==null || setting.getCodeSuffix().isEmpty())) {
                 rate_remarks = ValueFormatter.formatRate(ValueFormatter.toDecimal(srow.getRate()).multiply(ValueFormatter.toDecimal(setting.getExchangeRate())).toString(), setting.getFormatPattern()); 
             } else {
                 // For example, prefix "R#" and suffix "#" print as "R" and one random digit, then
                 // the rate formatted by AdcNumberFormatter, then another random digit.
                 rate_remarks = setting.getCodePrefix()==null ? "": (replaceHashes(setting.getCodePrefix()) + 
                         AdcNumberFormatter.getDefault().setAmount(srow.getRate()) + (setting.getCodeSuffix()==null ? "": replaceHashes(setting.getCodeSuffix())));
                 
             }            
             
            srow.setRateRemarks(rate_remarks);
            rows.add(srow);
        }

        try {
            // Sorted with NameComparator before the fill.
            Collections.sort(rows, new NameComparator(this, true));
            VectorDataSource datasource = new VectorDataSource(this.rows);
            // Loaded without the document options, unlike the main layouts.
            JasperReport report = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/qtychallan.rep");
            JasperPrint print = JasperFillManager.fillReport(report, params, datasource);
            return print;
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(context.client.getFrame(), "Error in compilation of sale printing of Annexure.");
            return null;
        }
    }
    
    /**
     * Copies text with each '#' replaced by a random digit from 0 to 9, then trims the result;
     * "A#B" could become "A7B". A new Random is made on each call.
     */
    private static String replaceHashes(String text){
        Random r = new Random();
        String dec = "";
        String input = text;
        int n = text.length();;
        for(int i=0;i<n;i++){
            if (input.charAt(i) != '#'){
                dec += input.charAt(i);
            }
            else{
                dec += String.valueOf(r.nextInt(10));
            }
        }
        return dec.trim();
    }

    /**
     * Appends one label row and one value row for a ledger, then one pair for each of its
     * sub-taxes. htmlLabels and htmlValues must already be started, as buildInvoicePrint does in
     * mode 5. An id of 0 or less, or an id not found among the ledger accounts, adds nothing.
     */
    private void appendDiscountRows(long ledgerId, BigDecimal amount) {
        LedgerAccount discLedger = null;
        Vector conversions = null;

        if (ledgerId > 0) {
            discLedger = context.client.getLedgerAccountsById().get(ledgerId);
            if (discLedger != null) {
                if (ValueFormatter.compare(discLedger.getPerUnit(), null) != 0) {
                    // Type "A" ledgers show the invoice's taxable amount and the rate as a
                    // percentage; other ledgers show the per-unit value.
                    if (discLedger.getType().trim().equals("A")) {
                        htmlLabels += "<TR><TD>" + discLedger.getName() + " on " + formatter.formatAmount((this.invoice.getTaxableAmount().toString().trim())) + " @ " + formatter.formatDecimal(1, discLedger.getRate()) + "%</TD>";

                        BigDecimal bigdecimal = BigDecimal.ZERO;
                        // The value is amount times rate divided by the per-unit value, at 4
                        // decimals rounded half up; amount 200, rate 5 and per-unit 100 give
                        // 10.0000.
                        bigdecimal = (amount.multiply(ValueFormatter.toDecimal(discLedger.getRate())).divide(discLedger.getPerUnit(), 4, RoundingMode.HALF_UP));
                        htmlValues += ("<TR><TD>" + (AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + "</TD>");
                    } else {
                        htmlLabels += "<TR><TD>" + discLedger.getName() + " @ " + formatter.formatDecimal(1, discLedger.getPerUnit()) + " Per unit</TD>";
                        BigDecimal bigdecimal = BigDecimal.ZERO;
                        bigdecimal = (amount.multiply(ValueFormatter.toDecimal(discLedger.getRate())).divide(discLedger.getPerUnit(), 4, RoundingMode.HALF_UP));
                        htmlValues += ("<TR><TD>" + (AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + "</TD>");
                    }
                } else {
                    // Without a per-unit value the amount passed in is printed as it stands.
                    BigDecimal bigdecimal = BigDecimal.ZERO;
                    bigdecimal = this.invoice.getTaxableAmount();
                    htmlLabels += ("<TR><TD>" + discLedger.getName() + " on " + (AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + " @ "
                            + (AdcNumberFormatter.getDefault().setAmount(amount)) + "</TD>");
                    htmlValues += "<TR><TD>" + (AdcNumberFormatter.getDefault().setAmount(amount)) + "</TD>";
                }
                // Sub-taxes of the ledger each get a row based on the parent's value.
                conversions = context.getChildren(ledgerId);
                if (conversions != null && conversions.size() > 0) {
                    // The same parent value the ledger row printed: scaled by rate and per-unit
                    // when a per-unit value exists, otherwise the amount itself.
                    BigDecimal parentValue = ValueFormatter.compare(discLedger.getPerUnit(), null) != 0
                            ? amount.multiply(ValueFormatter.toDecimal(discLedger.getRate())).divide(discLedger.getPerUnit(), 4, RoundingMode.HALF_UP) : amount;
                    for (int idx = 0; idx < conversions.size(); idx++) {
                        SubTax conv = (SubTax) conversions.elementAt(idx);
                        htmlLabels += ("<TR><TD>" + conv.getName() + " on ");

                        BigDecimal bigdecimal = BigDecimal.ZERO;
                        bigdecimal = parentValue;
                        htmlLabels += ((AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + " @ " + formatter.formatDecimal(1, conv.getRate()) + "</TD>");

                        bigdecimal = BigDecimal.ZERO;
                        // Each sub-tax value is the parent value divided by the sub-tax rate at 4
                        // decimals; 10 divided by 2 gives 5.0000.
                        bigdecimal = parentValue.divide(conv.getRate(), 4, RoundingMode.HALF_UP);
                        htmlValues += ("<TR><TD>" + (AdcNumberFormatter.getDefault().setAmount(bigdecimal)) + "</TD>");
                    }
                }
            }
        }
    }

    /**
     * Fills a report and logs a JRException instead of throwing it, returning null in that case.
     */
    private static JasperPrint fillReport(JasperReport report, HashMap parameters, JRDataSource datasource) {
        JasperPrint jasperPrint = null;
        try {
            jasperPrint = JasperFillManager.fillReport(report, parameters, datasource);
        } catch (JRException ex) {
            Logger.getLogger(InvoicePrinter2.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jasperPrint;
    }

    /**
     * Scans the party's rate list for the first entry matching both the party and the item, and
     * returns its formatted amount. It returns zero when the list is null, empty or has no match.
     */
    private BigDecimal findItemAmount(long pTaxSno, long gSno) {
        Vector siblings = null;
        siblings = context.getSubItems(pTaxSno);
        if (siblings != null && siblings.size() > 0) {
            for (int idx = 0; idx < siblings.size(); idx++) {
                PartyItemRate mSibling = (PartyItemRate) siblings.elementAt(idx);
                if (pTaxSno == mSibling.getPartyId() && (mSibling.getItemId() == gSno)) {

                    BigDecimal largs = BigDecimal.ZERO;
                    largs = mSibling.getAmount();
                    return (AdcNumberFormatter.getDefault().setAmount(largs));

                }
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Builds a row description from the group name, adding the alias when aliases are printed, and
     * chooses the parts by description style. Style 1 gives the name, 2 adds the sub-group, 3 adds
     * sub-group and item, 4 adds the item, and any other style gives the name. A group id of 0 or
     * less gives "".
     */
    private String formatItemDescription(DocumentOptions setting, long groupId, long subGroupId, long itemId) {

        String subGroupName = null;
        if (subGroupId > 0) {
            subGroupName = ValueFormatter.getSubGroupName(subGroupId, true);
        }

        String itemName = null;
        if (itemId > 0) {
            itemName = ValueFormatter.getItemName(itemId, true);
        }
        if (groupId > 0) {
            ItemGroup group = context.getItemById(groupId);
            // Name "Shirt" with alias "S1" gives "Shirt S1"; without an alias, the trailing space
            // is trimmed away to give "Shirt".
            String bname = group.getName() + ((setting.isPrintAlias() && group.getAlias() != null && group.getAlias().trim().length() > 0) ? " " + group.getAlias() : " ");
            bname = bname.trim();
            if (setting.getDescriptionStyle() == 1) {
                return bname;
            }
            if (setting.getDescriptionStyle() == 2) {
                return ValueFormatter.joinNames(bname, subGroupName, null);
            }
            if (setting.getDescriptionStyle() == 4) {
                // Style 4 passes the sub-group slot as null when there is no sub-group name, and
                // as "" when there is one, so the sub-group itself is never shown.
                if (subGroupName == null) {
                    return ValueFormatter.joinNames(bname, null, itemName);
                } else {
                    return ValueFormatter.joinNames(bname, "", itemName);
                }
            }

            if (setting.getDescriptionStyle() == 3) {
                return ValueFormatter.joinNames(bname, subGroupName, itemName);
            }
            return bname;
        }
        return "";
    }

}
