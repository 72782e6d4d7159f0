/*
 * Builds a JasperReports print of a sale invoice from the invoice's item lines and the
 * application's stored settings. printSale turns each line into a display row with the exchange
 * rate applied, and may merge rows under a key. It pads the rows so the last page is full, picks a
 * report resource by format code and fills one shared parameter map with company, party, tax and
 * total values. It then fills the first copy, appends the pages of any further copies and finally
 * appends a verification annexure built by printAnnexure. The fields rows, firstTaxId,
 * secondTaxId, exp1Rows and exp3Rows carry state between printSale, addTaxRows and printAnnexure.
 */
package com.as.restprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.ItemReportDataSource;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.report.VectorDataSource;
import com.as.common.SaleItem;
import com.as.common.SubTax;
import com.as.common.messages.LedgerAccount;
import com.as.common.Unit;
import com.as.common.messages.Item;
import com.as.common.messages.Party;
import com.as.common.messages.RateEntry;
import com.as.common.messages.ReportHeading;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.SaleInvoice;
import com.as.report.ReportLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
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

public class SaleInvoicePrinter {

    /**
     * Display rows for the current print. printSale fills it with one row per invoice line and,
     * when items are not grouped, pads it with blank rows and hands it to the report.
     * printAnnexure later replaces it with a new vector.
     */
    private Vector rows;
    private SaleInvoice invoice = null;
    /**
     * Last positive first-tax id seen on an item line during printSale. It is used in place of the
     * invoice's own tax id when that id is not positive, both for the tax rows and for the Tax_1
     * label.
     */
    private long firstTaxId;
    /**
     * Same role as firstTaxId for the second tax, feeding the tax rows and the Tax_2 label.
     */
    private long secondTaxId;
    private String invoiceNo;
    private AppContext app = AppContext.getInstance();
    private ValueFormatter amountFormatter;
    /**
     * Parallel HTML fragments for layout 5: exp1Rows holds the row labels and exp3Rows the
     * matching amounts, one table row each. printSale starts them and addTaxRows appends to them,
     * so they must be initialised before addTaxRows runs.
     */
    private String exp1Rows, exp3Rows;

    /**
     * The invoice stored here is replaced by the argument of printSale, so only printSale's
     * invoice is printed.
     */
    public SaleInvoicePrinter(SaleInvoice invoice) {
        amountFormatter = app.getFormatter();
        this.invoice = invoice;
        invoiceNo = "";
    }

    /**
     * Returns the filled print with all copies and the annexure appended, or null after showing an
     * error dialog when anything outside the parameter-building block fails.
     */
    public final JasperPrint printSale(SaleInvoice invoice, DocumentOptions settings) {

        this.invoice = invoice;
        BigDecimal totalAmount = new BigDecimal(0);
        rows = new Vector();
        // Party lookup may yield null. The party VAT and CST parameters check for that, while the
        // invoice party used for itc_available and the heading is dereferenced directly.
        Party party = app.getGodownById(this.invoice.getPartyId());
        // check if there are some heading required to be printed on the invoice
        Vector headings = new Vector();
        // Pending report headings whose format id matches the chosen format are collected in
        // order. Copy i (counting from 0) later takes the title at index i, so index 0 is never
        // printed because the first copy always uses "D".
        if (app.getPendingEntries() != null && app.getPendingEntries().size() > 0) {
            for (int k = 0; k < app.getPendingEntries().size(); k++) {
                ReportHeading rat = (ReportHeading) app.getPendingEntries().elementAt(k);
                if (settings.getFormatId() == rat.getFormatId()) {
                    headings.add(rat);
                }
            }
        }
        // prepare the hash table where the key is string formed from the required values
        Hashtable tempSaleItemHash = new Hashtable();
        // Per-key count of merged lines, starting at 1 when a key first appears.
        Hashtable groupCounts = new Hashtable();

        // Counts lines whose pack is printed when items are not grouped. Each such line is added
        // once more to the row count when pages are computed, so it takes an extra row.
        int challanItemCounter = 0;
        // Counts group keys whose first line had a printed pack. It plays the same role as
        // challanItemCounter when items are grouped.
        int invoiceItemCounter = 0;

        // Each invoice line becomes a new SaleItem, so the display row can be changed without
        // touching the line. The only write back to the line is the formatted amount at the end of
        // the loop.
        for (SaleItem oldsale : (Vector<SaleItem>) this.invoice.getItems()) {
            final Item item = app.getItemById(oldsale.getItemId());
            final Unit tax1 = app.getUnitById(oldsale.getUnitId());
            SaleItem sale = new SaleItem();
            // describeItem builds the printed name from the item and both tax refs according to
            // the description style.
            sale.setItemName(this.describeItem(settings, oldsale.getItemId(), oldsale.getFirstTaxRef(), oldsale.getSecondTaxRef()));
            sale.setGroupName(app.getItemTable().get(item.getGroupId()).getName());
            // The group discount is the first party rate entry for the item's group, or zero when
            // there is none.
            sale.setGroupDiscount(lookupItemAmount(this.invoice.getPartyId(), item.getGroupId()));
            sale.setItemId(oldsale.getItemId());
            sale.setFirstTaxRef(oldsale.getFirstTaxRef());
            sale.setSecondTaxRef(oldsale.getSecondTaxRef());
            sale.setUnitName(tax1.getName());

            // rate column multiplied by exchange rate
            final BigDecimal rate = ValueFormatter.toDecimal(oldsale.getRate()).multiply(ValueFormatter.toDecimal(settings.getExchangeRate()));
            sale.setRate(AdcNumberFormatter.getDefault().setAmount(rate));

            // amount column multiplied by exchange rate
            BigDecimal qty = oldsale.getAmount();
            // The amount is converted by the exchange rate the same way as the rate. The extra
            // rate and the discount below are copied without conversion.
            BigDecimal price = ValueFormatter.toDecimal(oldsale.getAmount()).multiply(ValueFormatter.toDecimal(settings.getExchangeRate()));
            sale.setAmount(AdcNumberFormatter.getDefault().setAmount(price));

            BigDecimal extraRate = oldsale.getExtraRate();
            sale.setExtraRate(AdcNumberFormatter.getDefault().setAmount(extraRate));

            BigDecimal discPerc = oldsale.getDiscPerc();
            sale.setDiscPerc(AdcNumberFormatter.getDefault().setAmount(discPerc));

            // The unconverted amount, extra rate and discount are summed here.
            BigDecimal amount = ValueFormatter.toDecimal(oldsale.getAmount()).add(ValueFormatter.toDecimal(oldsale.getExtraRate())).add(ValueFormatter.toDecimal(oldsale.getDiscPerc()));
            sale.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(amount));

            sale.setUnitId(oldsale.getUnitId());
            boolean packRequired = false;
            // A pack is kept only when it has non-blank text and the settings print packs.
            // Otherwise it is set to null, so a whitespace-only pack counts as no pack.
            if (oldsale.getPack() != null && oldsale.getPack().trim().length() > 0 && settings.isPacksPrinted()) {
                packRequired = true;
                sale.setPack(oldsale.getPack().trim());
            } else {
                sale.setPack(null);
            }
            // Only positive ids overwrite the fields, so a line without a tax does not clear an id
            // remembered from an earlier line.
            if (oldsale.getFirstTaxId() > 0) {
                this.firstTaxId = oldsale.getFirstTaxId();
            }
            sale.setFirstTaxId(oldsale.getFirstTaxId());

            if (oldsale.getSecondTaxId() > 0) {
                this.secondTaxId = oldsale.getSecondTaxId();
            }
            // The tax text is the first tax's ledger name followed by the second in brackets, for
            // example names X and Y give "X [ Y ]". It is only the bracket part when just the
            // second tax is set, and null when neither id is positive.
            String taxPercStr = oldsale.getFirstTaxId() > 0 || oldsale.getSecondTaxId() > 0 ? ((oldsale.getFirstTaxId() > 0 ? amountFormatter.getLedgerName(oldsale.getFirstTaxId()) : "")
                    + (oldsale.getSecondTaxId() > 0 ? " [ " + amountFormatter.getLedgerName(oldsale.getSecondTaxId()) + " ]" : "")).trim() : null;
            sale.setTaxText(taxPercStr);
            sale.setSecondTaxId(oldsale.getSecondTaxId());

            BigDecimal netAmount = oldsale.getNetAmount();
            sale.setNetAmount(AdcNumberFormatter.getDefault().setAmount(netAmount));
            sale.setTotalAmount(oldsale.getTotalAmount());

            // The quantity text uses the unit's decimal count, so quantities in the same unit
            // print with the same precision.
            final String taxStr = amountFormatter.formatDecimal(tax1.getDecimals(), oldsale.getQty());
            sale.setQtyText(taxStr);
            sale.setBaseQty(oldsale.getBaseQty());

            if (packRequired) {
                challanItemCounter++;
            }

            rows.add(sale);
            // The running total adds every line's converted amount, grouped or not. It feeds
            // total_amount, grand_total and the amount in words.
            totalAmount = totalAmount.add(sale.getAmount());

            // Grouping merges lines that share item, tax refs, pack, rate and both tax unit rates.
            // The first line with a key is stored by reference and receives the later quantities
            // and amounts. A tax id that has no TaxSetting entry adds no unit rate to the key.
            if (settings.isGroupItems()) {
                LedgerAccount taxSetting1 = app.getAccountTable().get(oldsale.getFirstTaxId());
                LedgerAccount taxSetting2 = app.getAccountTable().get(oldsale.getSecondTaxId());
                // The key is built before the pack may be cleared below, so lines with different
                // packs still form separate groups even when the pack is not printed.
                String uniqueKey = amountFormatter.buildGroupKey(sale.getItemId(), sale.getFirstTaxRef(), sale.getSecondTaxRef(), sale.getPack(), sale.getRate(), taxSetting1 == null ? null : taxSetting1.getUnitRate(), taxSetting2 == null ? null : taxSetting2.getUnitRate());
                // Unless remark mode is 4, the grouped row shows no pack.
                if (app.getSettings().getRemarkMode() != 4) {
                    sale.setPack(null);
                }
                if (tempSaleItemHash.get(uniqueKey) == null) {
                    if (packRequired) {
                        invoiceItemCounter++;
                    }
                    tempSaleItemHash.put(uniqueKey, sale);
                    groupCounts.put(uniqueKey, BigDecimal.ONE);
                } else {
                    SaleItem tempSale = (SaleItem) tempSaleItemHash.get(uniqueKey);
                    // Merging sums the base quantities and reformats the total with this line's
                    // unit decimals. For example, base quantities 2.5 and 1.5 with 2 decimals give
                    // "4.00".
                    tempSale.setQtyText(amountFormatter.formatDecimal(tax1.getDecimals(), ValueFormatter.toDecimal(tempSale.getBaseQty()).add(ValueFormatter.toDecimal(sale.getBaseQty()))));
                    tempSale.setBaseQty(ValueFormatter.toDecimal(tempSale.getBaseQty()).add(ValueFormatter.toDecimal(sale.getBaseQty())));
                    qty = ValueFormatter.toDecimal(tempSale.getAmount()).add(ValueFormatter.toDecimal(sale.getAmount()));
                    tempSale.setAmount(AdcNumberFormatter.getDefault().setAmount(qty));
                    // The count stored on the merged row is the number of lines merged so far. A
                    // key seen only once never has setCount called on its row.
                    groupCounts.put(uniqueKey, ((BigDecimal) groupCounts.get(uniqueKey)).add(BigDecimal.ONE));
                    tempSale.setCount((BigDecimal) groupCounts.get(uniqueKey));
                }
            }
            // The quantity text is reset from the source line after grouping. A row merged into
            // another keeps its own quantity, while a stored group row keeps the text from the
            // merges.
            final String totalTaxStr = amountFormatter.formatDecimal(tax1.getDecimals(), oldsale.getQty());
            sale.setQtyText(totalTaxStr);
            qty = oldsale.getAmount();
            oldsale.setAmount(AdcNumberFormatter.getDefault().setAmount(qty));
        }
        // now calculate the number of page required to print this sale
        try {
            // pageNo holds the number of item rows per page, not a page number.
            int pageNo = 0;

            // rows per page for the chosen print format
            if (settings != null && settings.getFormat() > 0) {
                // Fixed rows per page per format, for example 23 for format 1 and 7 for format 4.
                // The listed formats instead use a single page sized to the row count (or the
                // group count when grouping), at least 1. Other positive formats use 17.
                pageNo = settings.getFormat() == 1 ? 23
                        : settings.getFormat() == 12 ? 22
                        : settings.getFormat() == 2 ? 22
                        : settings.getFormat() == 6 ? 23
                        : settings.getFormat() == 5 ? 22
                        : settings.getFormat() == 4 ? 7
                        : settings.getFormat() == 13 ? 7
                        : settings.getFormat() == 9 ? 7
                        : settings.getFormat() == 15 ? 14
                        : settings.getFormat() == 7 ? 16
                        : settings.getFormat() == 14 ? 28
                        : (settings.getFormat() == 8
                        || settings.getFormat() == 18
                        || settings.getFormat() == 11
                        || settings.getFormat() == 19
                        || settings.getFormat() == 162
                        || settings.getFormat() == 257
                        || settings.getFormat() == 234
                        || settings.getFormat() == 16
                        || settings.getFormat() == 17
                        || settings.getFormat() == 10) ? Math.max(1, !settings.isGroupItems() ? rows.size() : tempSaleItemHash.size()) : 17;
            } else {
                pageNo = 17;
            }
            Vector data = new Vector();
            int remainder;
            int paginationCounter;

            // Without grouping the data vector is the rows field itself, so blank padding added
            // below also lands in rows.
            if (!settings.isGroupItems()) {

                // Formats not in this list count each printed pack as an extra row, while the
                // listed formats count item rows only.
                if (settings.getFormat() != 4 && settings.getFormat() != 13 && settings.getFormat() != 16
                        && settings.getFormat() != 17 && settings.getFormat() != 19
                        && settings.getFormat() != 162 && settings.getFormat() != 234 && settings.getFormat() != 11) {
                    remainder = (rows.size() + challanItemCounter) % pageNo;
                    paginationCounter = (rows.size() + challanItemCounter) / pageNo;
                    data = rows;
                } else {
                    paginationCounter = rows.size() / pageNo;
                    remainder = rows.size() % pageNo;
                    data = rows;
                }

            } else {
                tempSaleItemHash.size();

                paginationCounter = (tempSaleItemHash.size() + invoiceItemCounter) / pageNo;
                remainder = (tempSaleItemHash.size() + invoiceItemCounter) % pageNo;

                // Hashtable enumeration has no defined order, so grouped rows reach the report in
                // hash order unless the format is sorted further down.
                final Enumeration e = tempSaleItemHash.elements();
                while (e.hasMoreElements()) {
                    data.add(e.nextElement());
                }
            }

            // These formats recompute the page arithmetic without the pack counters, overriding
            // the values set above.
            if (settings.getFormat() == 6 || settings.getFormat() == 9
                    || settings.getFormat() == 15 || settings.getFormat() == 1
                    || settings.getFormat() == 14 || settings.getFormat() == 7) {
                if (!settings.isGroupItems()) {
                    remainder = rows.size() % pageNo;
                    paginationCounter = rows.size() / pageNo;
                } else {
                    remainder = tempSaleItemHash.size() % pageNo;
                    paginationCounter = tempSaleItemHash.size() / pageNo;
                }
            }


            // Example: format 1 with 30 ungrouped rows gives 30 % 23 = 7 and 30 / 23 = 1. The
            // remainder raises the page count to 2 and adds 16 blank rows (indexes 7 to 22), for
            // 46 rows in all.
            if (remainder > 0) {
                // add blank items to fill the last page completely
                paginationCounter++;
                for (int lastPage = remainder; lastPage < pageNo; lastPage++) {
                    data.add(new SaleItem());
                }
            }

            // The sort runs after the blank rows are appended, so they are ordered together with
            // the item rows.
            if (settings.getFormat() == 19
                    || settings.getFormat() == 234
                    || settings.getFormat() == 162
                    || settings.getFormat() == 257) {
                Collections.sort(data, new ItemCodeComparator(this, true));
            }
            // The first copy reads from this source. Each further copy gets its own source in the
            // array because a data source is read forward once per fill.
            VectorDataSource getDataFromSale = new VectorDataSource(data);
            VectorDataSource[] getDataFromSale1 = new VectorDataSource[settings.getCopies()];
            // Slot 0 of the array is never filled. The loop starts at 1 to match the copy loop
            // below.
            for (int i = 1; i < settings.getCopies(); i++) {
                getDataFromSale1[i] = new VectorDataSource(data);
            }

            // stays null when no report matches the format
            JasperReport jasperReport = null;
            // Format 3 selects tax_invoice.rep here, and a format of zero or below falls back to
            // invoice_tax.rep.
            if (settings.getFormat() > 0) {

                if (settings.getFormat() == 1) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/only_invoice.rep");
                } else if (settings.getFormat() == 12) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/only_invoice_remarks.rep");
                } else if (settings.getFormat() == 3) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/tax_invoice.rep");
                } else if (settings.getFormat() == 2) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/newchallan.rep");
                } else if (settings.getFormat() == 6) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/qtychallan.rep");
                } else if (settings.getFormat() == 5) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/pack_invoice.rep");
                } else if (settings.getFormat() == 4) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/H_invoice.rep");
                } else if (settings.getFormat() == 13) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/Slip_invoice.rep");
                } else if (settings.getFormat() == 8) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/InvoiceFloatDetails.rep");
                } else if (settings.getFormat() == 18) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/SmallInvoiceFloatDetails.rep");
                } else if (settings.getFormat() == 10) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/InvoiceFloatItemTotal.rep");
                } else if (settings.getFormat() == 11) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/disc_rate_challan.rep");
                } else if (settings.getFormat() == 19) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/discGroupRateChallan.rep");
                } else if (settings.getFormat() == 16) {
                    if (settings.getFontSize() > 0) {
                        jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/big_font_grp_summry_challan.rep");
                    } else {
                        jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/grp_summry_challan.rep");
                    }
                } else if (settings.getFormat() == 17) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/grp_summry_disc_challan.rep");
                } else if (settings.getFormat() == 9) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/invoice_retail.rep");
                } else if (settings.getFormat() == 15) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/invoice_retail_long.rep");
                } else if (settings.getFormat() == 7) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/invoice_tax.rep");
                } else if (settings.getFormat() == 14) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/invoice_tax_22.rep");
                } else if (settings.getFormat() == 162) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/discGroupRateChallan_A5.rep");
                }else if (settings.getFormat() == 257) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/ItemGroupDiscDeliveryChallan.rep");
                }else if (settings.getFormat() == 234) {
                    jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/234_discGroupRateChallan_A5_F.rep");
                }
            } else {//tax invoice by default
                jasperReport = new ReportLoader().loadReportFromResource(settings, "/com/as/report/objects/invoice_tax.rep");
            }


            // One parameter map serves every fill. Only rep_heading changes between copies, and
            // printAnnexure later overwrites name and address in it.
            HashMap parameterMap = new HashMap();
            // The invoice number is the header text for the invoice party plus the invoice number,
            // trimmed so an empty header leaves no leading space.
            invoiceNo = (app.getHeaderText(invoice.getInvoicePartyId()) + " " + invoice.getNumber()).trim();
            Party invoiceParty = app.getGodownById(invoice.getInvoicePartyId());
            // Any exception while building parameters is caught at the end of this block. The
            // report is then still filled with whatever parameters were put before the failure.
            try {
                //print logo or company name and address
                if (settings.isPrintLogo()) {
                    // With a logo only the prefix is passed. Otherwise the company name and
                    // address are passed and no logo parameter is set.
                    parameterMap.put("logo", app.getPrefix());
                } else {
                    parameterMap.put("compname", app.getCompanyName());
                    parameterMap.put("compaddress", app.getCompanyAddress());
                }

                // Layout 5 builds a totals table as HTML: tax rows first, then an optional
                // discount row, then the bold invoice total. The labels go to exp1 and the amounts
                // to exp3.
                if (settings.getLayout() == 5) {
                    exp1Rows = "<HTML>";
                    exp3Rows = "<HTML>";

                    if (firstTaxId > 0 || invoice.getTax1Id() > 0) {
                        // The invoice's own tax id takes precedence, and the last tax id seen on
                        // the lines is the fallback.
                        addTaxRows(invoice.getTax1Id() > 0 ? invoice.getTax1Id() : firstTaxId, invoice.getExciseAmount());
                    }

                    if (secondTaxId > 0 || invoice.getTax2Id() > 0) {
                        addTaxRows(invoice.getTax2Id() > 0 ? invoice.getTax2Id() : secondTaxId, invoice.getTaxAmount());
                    }

                    BigDecimal dd = invoice.getDiscount();
                    // The discount row appears only when the discount compares unequal to null
                    // under ValueFormatter.compare.
                    if (ValueFormatter.compare(invoice.getDiscount(), null) != 0) {
                        exp1Rows = exp1Rows + "<TR><TD> Disc./ Roundoff </TD>";
                        dd = invoice.getDiscount();
                        exp3Rows = exp3Rows + "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(dd) + "</TD>";
                    }
                    exp1Rows = exp1Rows + "<TR><TD><B> Invoice Total </B></TD></HTML>";
                    dd = invoice.getTotal();
                    exp3Rows = exp3Rows + "<TR><TD><B>" + AdcNumberFormatter.getDefault().setAmount(dd) + "</B></TD></HTML>";
                    parameterMap.put("exp1", exp1Rows);
                    parameterMap.put("exp3", exp3Rows);
                }
                parameterMap.put("Seprator", settings.getSeparator());
                parameterMap.put("pageNumber", settings.getPageNumber());
                parameterMap.put("printTime", amountFormatter.formatPrintTime(settings.getTimeFormat(), invoice.getDate(), invoice.getTime()));

                String notes;
                if (settings.getNotes() != null) {
                    notes = settings.getNotes();
                } else {
                    notes = "<html> <li>Our responsibility ceases as soon as goods leave our  premises.</li>"
                            + " <li>Goods once sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of goods.</li>"
                            + "<li>Interest @ 24% will be charged if payment not received within 30 days.\u00a0 </li>"
                            + " <li>All disputes subject to\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>";
                }

                parameterMap.put("notes", notes);
                // The stamp name is passed only when stamp printing is on, otherwise null.
                parameterMap.put("forStamp", settings.isPrintStamp() ? app.getPrintSettings().getStampName().trim() : null);
                parameterMap.put("excise_no", app.getPrintSettings().getTaxNumbers().getExciseNo());
                parameterMap.put("vat_no", app.getPrintSettings().getTaxNumbers().getVatNo());
                parameterMap.put("cst_no", app.getPrintSettings().getTaxNumbers().getCstNo());
                // A line of underscores stands in for a missing station so the printed field stays
                // visible.
                parameterMap.put("comp_station", app.getPrintSettings().getStation() == null ? "____________________" : app.getPrintSettings().getStation());
                parameterMap.put("pterms", this.invoice.getDispatchDetails().getPaymentTerms());
                parameterMap.put("office_no", app.getPrintSettings().getOfficeNo());
                parameterMap.put("fax", app.getPrintSettings().getFax());
                parameterMap.put("CreditDays", invoice.getCreditDays());
                parameterMap.put("email", app.getPrintSettings().getEmail());
                // The page count passed to the report is the one worked out by the padding step,
                // including the extra page for a remainder.
                parameterMap.put("totalPages", paginationCounter);
                parameterMap.put("reg_office", app.getPrintSettings().getRegisteredOffice());
                // The tax labels follow the same choice of id as the layout 5 tax rows: the
                // invoice's id if positive, else the remembered line id.
                String taxName1 = this.amountFormatter.getTaxLabel(settings, invoice.getTax1Id() > 0 ? invoice.getTax1Id() : firstTaxId);
                String taxName2 = this.amountFormatter.getTaxLabel(settings, invoice.getTax2Id() > 0 ? invoice.getTax2Id() : secondTaxId);
                parameterMap.put("Tax_1", taxName1);
                parameterMap.put("Tax_2", taxName2);

                parameterMap.put("name", amountFormatter.formatPartyName(invoice.getAgentId(), invoice.getPartyId()));


                parameterMap.put("OrderNo", this.invoice.getOrderNo());

                // A consignee's address is used as is. Otherwise the text is built from the
                // party's optional prefix, title, bold name, station, bold contact person and
                // address, and ends with "</HTML>".
                String address = "<HTML>";
                if (invoice.getConsignee() != null) {
                    address = invoice.getConsigneeAddress();
                } else {

                    if (invoice.getPartyId() > 0) {
                        final Party r2 = app.getGodownById(invoice.getPartyId());
                        if (r2 != null) {
                            if (settings.isPartyCodePrinted()) {
                                address = r2.getPrefixText() == null ? "" : r2.getPrefixText();
                            }
                            // Format 16 with a font size above zero prints only the bold party
                            // name and station, leaving out title, contact and address.
                            if (settings.getFormat() == 16 && settings.getFontSize() > 0) {
                                address = (address + (r2.getPartyName() == null ? "" : "<b> " + r2.getPartyName() + "</b>"
                                        + (r2.getStation() == null ? "" : " - " + r2.getStation()))).trim();
                                address += "</HTML>";
                            } else {
                                address = (address + (((r2.getTitle() == null ? "" : " " + r2.getTitle())
                                        + (r2.getPartyName() == null ? "" : "<b> " + r2.getPartyName() + "</b>"
                                        + (r2.getStation() == null ? "" : " - " + r2.getStation()))).trim()
                                        + (r2.getContactPerson() == null ? "" : "<b> " + r2.getContactPerson() + "</b> ")).trim()
                                        + (r2.getAddress() == null ? "" : " " + r2.getAddress())).trim();
                                address += "</HTML>";
                            }
                        }
                    }
                }

                parameterMap.put("address", address);
                parameterMap.put("destination", invoice.getDispatchDetails().getDestination());
                parameterMap.put("partyvat", party != null ? party.getTaxNumbers().getVatNo() : null);
                parameterMap.put("despatch_mode", invoice.getDispatchDetails().getDespatchMode());
                parameterMap.put("i_date", amountFormatter.formatDate(invoice.getDate()));
                parameterMap.put("no_of_cases", invoice.getDispatchDetails().getNoOfCases());
                BigDecimal grossWt = BigDecimal.ZERO;
                grossWt = invoice.getDispatchDetails().getGrossWeight();
                grossWt = AdcNumberFormatter.getDefault().setAmount(grossWt);
                parameterMap.put("gross_wt", grossWt);
                BigDecimal totalAmt = totalAmount;
                totalAmt = AdcNumberFormatter.getDefault().setAmount(totalAmt);
                parameterMap.put("total_amount", totalAmt);
                BigDecimal exciseAmt = invoice.getExciseAmount();
                exciseAmt = AdcNumberFormatter.getDefault().setAmount(exciseAmt);
                parameterMap.put("excise_amount", exciseAmt);
                BigDecimal taxAmt = invoice.getTaxAmount();
                taxAmt = AdcNumberFormatter.getDefault().setAmount(taxAmt);
                parameterMap.put("tax_amount", taxAmt);
                BigDecimal discAmt = AdcNumberFormatter.getDefault().setAmount(invoice.getDiscount());
                BigDecimal exciseTotal = AdcNumberFormatter.getDefault().setAmount(invoice.getExciseAmount());
                BigDecimal taxTotal = AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount());
                // The grand total is the item total plus the formatted discount, excise and tax.
                // For example, 1000 + (-5) + 50 + 120 = 1165.
                BigDecimal grand_total = totalAmount.add(discAmt.add(exciseTotal.add(taxTotal)));
                grand_total = AdcNumberFormatter.getDefault().setAmount(grand_total);
                parameterMap.put("grand_total", grand_total);
                parameterMap.put("gr_no", invoice.getDispatchDetails().getGrNo());
                BigDecimal discount = invoice.getDiscount();
                discount = AdcNumberFormatter.getDefault().setAmount(discount);
                parameterMap.put("discount", discount);
                parameterMap.put("PartyCstNo", party != null ? party.getTaxNumbers().getCstNo() : null);
                parameterMap.put("delivery_terms", invoice.getDispatchDetails().getDeliveryTerms());
                parameterMap.put("remarks", invoice.getRemarks());
                parameterMap.put("itc_available", app.getTaxCodeByName(invoiceParty.getTaxType().trim()));
                parameterMap.put("invoice_no", invoiceNo);
                // The agent name is looked up only for a positive agent id, otherwise null.
                String agent_name = invoice.getAgentId() > 0 ? app.getGodownById(invoice.getAgentId()).getName() : null;
                parameterMap.put("agent", agent_name);
                // printQty is the inverse of the quantity-hidden print setting.
                if (app.getPrintSettings().isQtyHidden()) {
                    parameterMap.put("printQty", false);
                } else {
                    parameterMap.put("printQty", true);
                }
                parameterMap.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(settings, invoiceParty, false));

                // Formats 2 and 6 print the invoice number, adding the challan number in brackets
                // when it is non-blank, for example "S 12 [ 7 ]". Other formats print the challan
                // number alone.
                if (settings.getFormat() == 2 || settings.getFormat() == 6) {
                    if (invoice.getChallanNo() == null || invoice.getChallanNo().trim().equals("")) {
                        parameterMap.put("challan_no", invoiceNo);
                    } else {
                        parameterMap.put("challan_no", invoiceNo + " [ " + invoice.getChallanNo() + " ]");
                    }
                } else {
                    parameterMap.put("challan_no", invoice.getChallanNo());
                }
                // The amount in words uses the same sum as grand_total except for format 2, which
                // uses the item total alone.
                if (settings.getFormat() != 2) {
                    BigDecimal wordDisc = AdcNumberFormatter.getDefault().setAmount(invoice.getDiscount());
                    BigDecimal wordExcise = AdcNumberFormatter.getDefault().setAmount(invoice.getExciseAmount());
                    BigDecimal wordTax = AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount());
                    BigDecimal wordTotal = AdcNumberFormatter.getDefault().setAmount(totalAmount.add(wordDisc.add(wordExcise.add(wordTax))));
                    parameterMap.put("Amt_word", ValueFormatter.toWords(wordTotal, false, null));
                } else {
                    parameterMap.put("Amt_word", ValueFormatter.toWords(totalAmount, false, null));
                }
                // The first copy is headed "D". Later copies replace this with the matching
                // pending heading title or null.
                parameterMap.put("rep_heading", "D");
                if (app.getSettings().getPackMode() == 4) {
                    parameterMap.put("packs", true);
                } else {
                    parameterMap.put("packs", false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // qtychallan.rep and pack_invoice.rep (formats 6, 5) read the item source's fields (i_name ...)
            final JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameterMap, settings.getFormat() == 5 || settings.getFormat() == 6 ? new ItemReportDataSource(data) : getDataFromSale);
            // Copies after the first are filled separately and their pages appended to the first
            // copy's print. A copy whose fill fails returns null from fillReport and adds no
            // pages.
            if (settings.getCopies() > 1) {
                for (int i = 1; i < settings.getCopies(); i++) {
                    JasperPrint jrPrint = null;
                    // Copy i takes heading i when there are enough matching headings, otherwise
                    // its heading is null.
                    if (i < headings.size()) {
                        ReportHeading h = (ReportHeading) headings.elementAt(i);
                        parameterMap.put("rep_heading", h.getTitle());
                    } else {
                        parameterMap.put("rep_heading", null);
                    }
                    jrPrint = fillReport(jasperReport, parameterMap, settings.getFormat() == 5 || settings.getFormat() == 6 ? new ItemReportDataSource(data) : getDataFromSale1[i]);
                    if (i > 0 && jrPrint != null) {
                        for (JRPrintPage page : (List<JRPrintPage>) jrPrint.getPages()) {
                            jasperPrint.addPage(page);
                        }
                    }
                }
            }

            // The annexure must be filled last because it overwrites name and address in the
            // shared map and replaces rows. A null result leaves the invoice print without
            // annexure pages.
            JasperPrint qtyList = printAnnexure(settings, parameterMap);
            if (qtyList != null) {
                for (JRPrintPage page : (List<JRPrintPage>) qtyList.getPages()) {
                    jasperPrint.addPage(page);
                }
            }

            return jasperPrint;
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(app.getMainFrame(), "Error in compilation of sale printing.");
            return null;
        }
    }

    /**
     * Fills qtychallan.rep with one row per invoice line, headed "Customer Verification List" with
     * an empty address, sorted by ItemNameComparator. Returns null after an error dialog when
     * loading or filling fails.
     */
    private JasperPrint printAnnexure(DocumentOptions settings, HashMap parameterMap) {
        rows = new Vector();
        parameterMap.put("name", "Customer Verification List");
        parameterMap.put("address", "");

        for (SaleItem os : (Vector<SaleItem>) invoice.getItems()) {
            // The rows are the invoice's own item objects, so the name, quantity text, count and
            // code set here stay on the invoice lines.
            SaleItem sale = os;
            sale.setItemName(this.describeItem(settings, os.getItemId(), os.getFirstTaxRef(), os.getSecondTaxRef()));
            // Quantity decimals come from the item's decimal places here, not from the unit as in
            // printSale.
            sale.setQtyText(amountFormatter.formatDecimal(app.getDecimalPlaces(os.getItemId()), os.getQty()));
            sale.setCount(BigDecimal.ONE);

            String itemCode = null;
            // The effective test is a non-null prefix together with a non-empty suffix. In that
            // case the code is the prefix, the formatted rate and the suffix, with each '#' in the
            // prefix and suffix replaced by a random digit. Otherwise the code is the converted
            // rate, formatted.
            if (settings.getCodePrefix() != null && (!settings.getCodePrefix().isEmpty() || settings.getCodeSuffix() != null)
                    && settings.getCodeSuffix() != null && !settings.getCodeSuffix().isEmpty()) {
                itemCode = settings.getCodePrefix() == null ? "" : new StringBuilder().append(randomizeDigits(settings.getCodePrefix())).append(AdcNumberFormatter.getDefault().setAmount(os.getRate())).append(randomizeDigits(settings.getCodeSuffix())).toString();
            }else{
                // Without a usable prefix and suffix the code is the rate converted by the
                // exchange rate and formatted with the settings' pattern. For example, rate 50 at
                // exchange rate 2 gives 100 formatted.
                itemCode = ValueFormatter.formatRate(ValueFormatter.toDecimal(os.getRate()).multiply(ValueFormatter.toDecimal(settings.getExchangeRate())).toString(), settings.getFormatPattern());
            }
            sale.setItemCode(itemCode);
            rows.add(sale);
        }

        try {
            Collections.sort(rows, new ItemNameComparator(this, true));
            JRDataSource data = new ItemReportDataSource(rows);
            JasperReport jasperReport;

            // This report is loaded by path alone, not through the settings-based loader used in
            // printSale.
            jasperReport = new ReportLoader().loadReport("/com/as/report/objects/qtychallan.rep");

            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameterMap, data);
            return jasperPrint;

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(app.getMainFrame(), "Error in compilation of sale printing of Annexure.");
            return null;
        }
    }

    // fills one copy of the report; returns null when filling fails
    private static JasperPrint fillReport(JasperReport report, HashMap parameters, JRDataSource dataSource) {
        JasperPrint jasPrint = null;
        try {
            jasPrint = JasperFillManager.fillReport(report, parameters, dataSource);
        } catch (JRException ex) {
            Logger.getLogger(SaleInvoicePrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jasPrint;
    }

    // replaces every '#' with a random digit
    private static String randomizeDigits(String str) {
        // Each '#' draws a fresh digit from 0 to 9 and other characters are copied as they are, so
        // "AB##" becomes "AB" plus two random digits. The result is trimmed, so leading or
        // trailing spaces in the pattern are dropped.
        final Random rand = new Random();
        String randomizedDigit = "";
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '#') {
                randomizedDigit = randomizedDigit + str.charAt(i);
                continue;
            }
            randomizedDigit = randomizedDigit + String.valueOf(rand.nextInt(10));
        }
        return randomizedDigit.trim();
    }

    /**
     * Appends one label row to exp1Rows and one amount row to exp3Rows for the tax, plus a pair
     * for each child account. It does nothing when the id is not positive or the ledger is
     * missing.
     */
    private void addTaxRows(long taxId, BigDecimal taxValue) {
        if (taxId > 0) {
            final LedgerAccount taxSetting1 = app.getAccountTable().get(taxId);
            if (taxSetting1 != null) {
                // When the unit rate is set, the printed amount is taxValue × percent ÷ unit rate,
                // rounded to 4 places half up. For example, 100 × 12 ÷ 100 = 12.0000.
                if (ValueFormatter.compare(taxSetting1.getUnitRate(), null) != 0) {
                    // Type "A" ledgers describe the tax as a percent of the invoice's taxable
                    // amount. Other types describe it as a rate per unit.
                    if (!taxSetting1.getType().trim().equals("A")) {
                        exp1Rows = exp1Rows + "<TR><TD>" + taxSetting1.getName() + " @ " + amountFormatter.formatDecimal(1, taxSetting1.getUnitRate()) + " Per unit</TD>";
                        exp3Rows = exp3Rows + "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxValue.multiply(ValueFormatter.toDecimal(taxSetting1.getPercent()))
                                .divide(taxSetting1.getUnitRate(), 4, RoundingMode.HALF_UP)) + "</TD>";
                    } else {
                        exp1Rows = exp1Rows + "<TR><TD>" + taxSetting1.getName() + " on " + amountFormatter.formatAmountText(invoice.getTaxableAmount().toString().trim()) + " @ " + amountFormatter.formatDecimal(1, taxSetting1.getPercent()) + "%</TD>";
                        exp3Rows = exp3Rows + "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxValue.multiply(ValueFormatter.toDecimal(taxSetting1.getPercent()))
                                .divide(taxSetting1.getUnitRate(), 4, RoundingMode.HALF_UP)) + "</TD>";
                    }
                } else {
                    // Without a unit rate the label shows the taxable amount and the tax value,
                    // and the amount column shows the tax value unchanged.
                    exp1Rows = exp1Rows + "<TR><TD>" + taxSetting1.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableAmount()) + " @ " + AdcNumberFormatter.getDefault().setAmount(taxValue) + "</TD>";
                    exp3Rows = exp3Rows + "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxValue) + "</TD>";
                }

                // Each child account adds a row whose amount is the parent's computed amount
                // divided again by the child's rate. For example, 12.0000 ÷ 2 = 6.0000.
                Vector ssacTaxes = app.getChildAccounts(taxId);
                if (ssacTaxes != null && ssacTaxes.size() > 0) {
                    for (int j = 0; j < ssacTaxes.size(); j++) {
                        final SubTax ssac = (SubTax) ssacTaxes.elementAt(j);
                        exp1Rows = exp1Rows + "<TR><TD>" + ssac.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(taxValue.multiply(ValueFormatter.toDecimal(taxSetting1.getPercent()))
                                .divide(taxSetting1.getUnitRate(), 4, RoundingMode.HALF_UP)) + " @ " + amountFormatter.formatDecimal(1, ssac.getRate()) + "</TD>";
                        exp3Rows = exp3Rows + "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxValue.multiply(ValueFormatter.toDecimal(taxSetting1.getPercent()))
                                .divide(taxSetting1.getUnitRate(), 4, RoundingMode.HALF_UP)
                                .divide(ssac.getRate(), 4, RoundingMode.HALF_UP)) + "</TD>";
                    }
                }
            }
        }
    }

    /**
     * Scans the party's ledger entries in order and returns the formatted discount of the first
     * entry whose group matches. Returns zero when the list is null, empty or has no match.
     */
    private BigDecimal lookupItemAmount(long partyId, long groupId) {
        final Vector y = app.getLedgerEntries(partyId);
        if (y != null && y.size() > 0) {
            for (int i = 0; i < y.size(); i++) {
                RateEntry amt = (RateEntry) y.elementAt(i);
                if (amt.getGroupId() == groupId) {
                    BigDecimal r = amt.getDiscount();
                    r = AdcNumberFormatter.getDefault().setAmount(r);
                    return r;
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Returns an empty string for a non-positive item id. Otherwise the name has the packing
     * appended when alias printing is on and the packing is non-blank.
     */
    private String describeItem(DocumentOptions settings, long itemId, long tax1, long tax2) {
        final String taxName1 = (tax1 > 0) ? ValueFormatter.getSubGroupName(tax1, true) : null;
        final String taxName2 = (tax2 > 0) ? ValueFormatter.getItemName(tax2, true) : null;
        String itemName = null;
        if (itemId > 0) {
            final Item i = app.getItemById(itemId);
            itemName = (i.getName() + ((settings.isPrintAlias() && i.getPacking() != null && i.getPacking().trim().length() > 0) ? (" " + i.getPacking()) : " ")).trim();
        } else {
            return "";
        }
        // Style 1 gives the name alone, 2 adds the first tax name, 3 adds both names, and 4 passes
        // an empty string in place of a present first tax name together with the second. Any other
        // style falls back to the name alone.
        if (settings.getDescriptionStyle() == 1) {
            return itemName;
        }
        if (settings.getDescriptionStyle() == 2) {
            return ValueFormatter.joinNames(itemName, taxName1, null);
        }
        if (settings.getDescriptionStyle() == 4) {
            return ValueFormatter.joinNames(itemName, taxName1 == null ? null : "", taxName2);
        }
        if (settings.getDescriptionStyle() == 3) {
            return ValueFormatter.joinNames(itemName, taxName1, taxName2);
        }
        return itemName;
    }
}
