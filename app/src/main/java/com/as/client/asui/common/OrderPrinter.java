/*
 * Turns one Invoice, or a list of them, into a filled JasperReports print and then shows it in a
 * ReportViewer or writes it to a PDF that the desktop opens. For each order the same steps run in
 * the same order: prepareRows converts OrderItems into SaleItem rows and builds per-tax subtotals,
 * mergeRows can fold similar rows together, padRows tops up the last page with blank rows, and
 * buildParams fills the report's parameter map. These steps pass data through instance fields
 * (rows, runningTotal, groupedTotals, t1Id, t2Id, totalPages, printRate and the two HTML buffers),
 * so buildParams must run after the row steps that set them. A format number taken from
 * DocumentOptions picks the report layout and many branches; the sale format is used when the
 * order type counts as a sale. printAll reuses one instance across orders by swapping the current
 * order and appending the pages of each later print to the first one.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.Currency;
import com.as.common.OrderItem;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.TaxRule;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;
import com.as.report.ReportViewer;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class OrderPrinter {

    /**
     * Raw Vector of SaleItem rows that is handed to ItemReportDataSource. prepareRows rebuilds it
     * for every order, mergeRows may collapse and reorder it, and padRows may extend it with blank
     * SaleItems.
     */
    private Vector rows;
    /**
     * Formatter taken from the cache's menu state in the instance initializer. It supplies amount
     * text, labels, dates, merge keys and amount-in-words for every step.
     */
    private final ValueFormatter util;
    /**
     * Assigned the ClientDataCache singleton by the initializer block below. Field initializers
     * and initializer blocks run in textual order, so this null is replaced before either
     * constructor body runs.
     */
    private ClientDataCache app = null;
    /**
     * The order being printed. printAll reassigns it for every entry of orders, and all helper
     * methods read the order from here.
     */
    private Invoice order = null;
    /**
     * When true, printOrder and printAll open ReportViewer(print, true) instead of the configured
     * viewer or the PDF path. It has to be set before printing to take effect.
     */
    private boolean preview = false;
    /**
     * Reset to false at the start of prepareRows and set there by any item whose rate compares
     * above 0.01. It is passed to the report under the key printRate.
     */
    private boolean printRate = false;
    /**
     * Label column of the tax summary. exp3Html holds the matching amount column, and rows are
     * appended to the two buffers in step. buildParams recreates both buffers on every call.
     */
    private StringBuffer exp1Html;
    private StringBuffer exp3Html;
    private Vector<Invoice> orders;
    /**
     * Per-tax subtotals (Adjustment) keyed by tax id, or by 0 for the pooled case in tax print
     * mode 9. prepareRows replaces it with a new table only outside simple tax mode, and
     * buildSummaryHtml reads it.
     */
    private Hashtable<Long, Adjustment> groupedTotals = null;
    /**
     * Tax ids of the last item with a positive first or second tax id. prepareRows does not reset
     * them, so in printAll they keep an earlier order's ids when the current order has no such
     * item. buildParams sends them as T1_type and T2_type.
     */
    private long t1Id;
    private long t2Id;
    /**
     * Page count written by padRows for paged formats. buildParams sends it only for formats that
     * padRows also pads; every other format gets 1.
     */
    private int totalPages;
    /**
     * Number of rows given non-blank remarks during the current prepareRows pass. It is reset to
     * zero at the start of each pass.
     */
    private int remarkCount = 0;
    /**
     * Sum of the row amounts for the current order. In simple tax mode the order's excise and tax
     * amounts are added on top. It is written to the order's items total and passed to buildParams
     * as the grand total.
     */
    private BigDecimal runningTotal = new BigDecimal(0);

    {
        // Runs before both constructor bodies, so either constructor gets the cache and the
        // formatter without repeating this code.
        app = ClientDataCache.getInstance();
        util = app.getMenuState();
    }

    /**
     * Single-order constructor, used with printOrder, print and display.
     */
    public OrderPrinter(Invoice om) {
        this.order = om;

    }

    /**
     * Multi-order constructor for printAll. The order field stays null until printAll assigns each
     * entry in turn.
     */
    public OrderPrinter(Vector<Invoice> orders) {
        this.orders = orders;

    }

    public final void printOrder() {
        // Uses the DocumentOptions stored under key -1 in the cache's orders-by-id map.
        DocumentOptions dp = (DocumentOptions) app.getOrdersById().get(-1L);
        printOrder(dp);
    }

    /**
     * Runs prepareRows, mergeRows, padRows and buildParams in that order, then fills the report.
     * If preview is set the print is shown in a preview viewer. Otherwise it goes either to the
     * configured ReportViewer or to a PDF under a prints folder inside the netbeans.user
     * directory, which the desktop's default application then opens. Any exception from the steps
     * or the fill shows a generic error dialog. Errors while writing or opening the PDF show the
     * exception's own message instead.
     */
    public final void printOrder(DocumentOptions dp) {
        try {
            prepareRows(dp);
            mergeRows(dp);
            padRows(dp);
            ItemReportDataSource ids = new ItemReportDataSource(rows);
            JasperReport report = loadReport(dp);
            // The trimmed order number is used for the report parameters, the viewer title and the
            // PDF file name.
            String orderNo = order.getOrderNo().trim();
            // runningTotal is final here because prepareRows has already added the rows and, in
            // simple tax mode, the excise and tax amounts.
            HashMap params = buildParams(dp, orderNo, runningTotal);
            JasperPrint jp = JasperFillManager.fillReport(report, params, ids);
            if (preview) {
                new ReportViewer(jp, true);
            } else {
                if (app.useReportViewer()) {
                    ReportViewer vw = new ReportViewer(app.getViewerOwner("V"), app.getViewerOption("V"), jp);
                    vw.setTitle("O # " + orderNo);
                    vw.setVisible(true);
                } else {
                    // The prints folder is created on first use. mkdir creates only that last
                    // directory level.
                    File dumpdir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                    if (!dumpdir.exists()) {
                        dumpdir.mkdir();
                    }
                    File temp;
                    try {
                        // The file is named O_ plus the order number plus .pdf. FileOutputStream
                        // truncates an existing file, so printing the same order again overwrites
                        // it.
                        temp = new File(dumpdir.getAbsolutePath(), "\\O_" + orderNo + ".pdf");
                        // try-with-resources closes the stream before Desktop.open runs, so the
                        // viewer opens a completely written PDF.
                        try (OutputStream out = new FileOutputStream(temp)) {
                            JasperExportManager.exportReportToPdfStream(jp, out);
                        }
                        Desktop.getDesktop().open(temp.getAbsoluteFile());
                    } catch (IOException | JRException ex) {
                        ex.printStackTrace();
                        MessageDialogs.showError(null, ex.getMessage());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(app.getFrame(), "Error in compilation of sale printing.");
        }
    }

    /**
     * Resets the per-order state, then builds one SaleItem per OrderItem: description, codes,
     * currency, rate, quantity and amount. Tax amounts and labels are set only for tax-bearing
     * formats. Outside simple tax mode, groupedTotals is built for those formats at the same time.
     * At the end the accumulated total is stored back on the order.
     */
    private void prepareRows(DocumentOptions dp) {
        // These resets let printAll reuse the instance: each order starts with no rows, no
        // remarks, a zero total and, outside simple tax mode, empty subtotals.
        printRate = false;
        if (!AppHelper.isSimpleTaxMode()) {
            groupedTotals = new Hashtable<>();
        }
        rows = new Vector();
        remarkCount = 0;
        runningTotal = new BigDecimal(0);
        int docType = getDocType(dp);
        for (Object object : (Vector) order.getItems()) {
            OrderItem item = (OrderItem) object;
            // When compareAmounts returns 1 for any item's rate against 0.01, printRate is set and
            // stays true for the rest of this order.
            if (ValueFormatter.compareAmounts(item.getRate(), new BigDecimal(0.01)) == 1) {
                printRate = true;
            }
            boolean shouldPrintRemarks = false;
            Item di;
            // Head-office order types POM_HO and SOM_HO look the item up by its code instead of
            // its id. The description check below then prints that code as the whole description.
            if (order.getOrderType() != null && (order.getOrderType().trim().equals("POM_HO") || order.getOrderType().trim().equals("SOM_HO"))) {
                di = (Item) app.getItemsByCode().get(item.getItemCode());
            } else {
                di = (Item) app.getItemsById().get(item.getItemId());
            }
            SaleItem row = new SaleItem();
            if (order.getOrderType() != null && (order.getOrderType().trim().equals("POM_HO") || order.getOrderType().trim().equals("SOM_HO"))) {
                row.setDescription(item.getItemCode());
            } else if (dp.isRemarksInDescription()) {
                row.setDescription( buildLine(dp, item.getItemId(), item.getTypeId(), item.getStyleId()) + (item.getRemarks() != null ? " " + item.getRemarks() : ""));
            } else if (dp.isDueDateInDescription()) {
                // The due date is the order date plus dueDays days. Format 166 also prints the day
                // count; for example, dueDays 15 gives the formatted date followed by " (15 Days)
                // )".
                if (docType == 166) {
                    row.setDescription( buildLine(dp, item.getItemId(), item.getTypeId(), item.getStyleId()) + "( D. Date "+AppHelper.getDateFormat().format(AppHelper.addToDate(order.getOrderDate(), item.getDueDays(), "D")) + " (" + item.getDueDays() + " Days) )");

                } else {
                    row.setDescription( buildLine(dp, item.getItemId(), item.getTypeId(), item.getStyleId()) + "( D. Date "+AppHelper.getDateFormat().format(AppHelper.addToDate(order.getOrderDate(), item.getDueDays(), "D")) +" )");

                }
            } else {
                row.setDescription( buildLine(dp, item.getItemId(), item.getTypeId(), item.getStyleId()));
            }
            row.setItemId(item.getItemId());
            row.setTypeId(item.getTypeId());
            row.setStyleId(item.getStyleId());
            // The currency name is looked up from the item master's currency id only when currency
            // printing is enabled. Otherwise an empty string is printed.
            row.setCurrency(dp.isCurrencyPrinted() ? ((Currency) app.entriesById().get(di.getCurrencyId())).getName() : "");
            BigDecimal amt = item.getListPrice();
            row.setListPrice( AdcNumberFormatter.getDefault().setAmount(amt));
            // Format 110 prints the item master's code in the account code column. Every other
            // format prints the item's account reference passed through
            // AddressFormatter.formatCode.
            if (docType == 110) {
                row.setAccountCode(di.getCode());
            } else {
                AddressFormatter.getInstance();
                row.setAccountCode(AddressFormatter.formatCode(di.getAccountRef(), null));
            }
            BigDecimal rate = item.getRate();
            row.setRate( AdcNumberFormatter.getDefault().setAmount(rate));
            row.setQty(item.getQuantity());
            // The line amount is rate times quantity, for example 12.50 × 4 = 50.00, passed
            // through setAmount. runningTotal is later built from this value.
            BigDecimal qty = item.getRate().multiply(item.getQuantity());
            row.setAmount( AdcNumberFormatter.getDefault().setAmount(qty));
            // Both tax amounts default to zero text. Only the tax formats in the next check
            // overwrite them with the item's amounts.
            row.setTax1Amount(util.formatAmountText("0.0"));
            row.setTax2Amount(util.formatAmountText("0.0"));
            // Formats 113, 224, 157, 119, 95, 82 and 110 carry per-item taxes, tax labels and,
            // outside simple tax mode, grouped subtotals.
            if ((docType == 113) || (docType == 224) || (docType == 157) || (docType == 119) || (docType == 95) || (docType == 82) || (docType == 110)) {
                if (item.getTax1Id() > 0) {
                    t1Id = item.getTax1Id();
                    if (!AppHelper.isSimpleTaxMode()) {
                        // Subtotal key: when compareAmounts of the tax-1 amount against null
                        // returns -1 and the tax print mode is 9, the item is pooled under key 0.
                        // Otherwise it is grouped under its own tax-1 id. The put below has to use
                        // this same key expression.
                        Adjustment subt = groupedTotals.get((ValueFormatter.compareAmounts(item.getTax1Amount(), null) == -1) && (dp.getTaxPrintMode() == 9) ? 0L : t1Id);
                        if (subt == null) {
                            // First item of a group. The tax amount is taken as is, and the
                            // taxable amount comes from the item's own taxable amount. The item's
                            // line amount is also overwritten here with formatted quantity times
                            // formatted rate.
                            subt = new Adjustment();
                            subt.setTaxId(t1Id);
                            subt.setType(1);
                            subt.setTaxAmount(item.getTax1Amount());
                            BigDecimal qty1 = item.getQuantity();
                            BigDecimal qtys = AdcNumberFormatter.getDefault().setAmount(qty1);
                            BigDecimal rate1 = item.getRate();
                            item.setLineAmount(qtys.multiply(AdcNumberFormatter.getDefault().setAmount(rate1)));
                            BigDecimal rate2 = item.getTaxableAmount();
                            subt.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(rate2));
                            groupedTotals.put((ValueFormatter.compareAmounts(item.getTax1Amount(), null) == -1) && (dp.getTaxPrintMode() == 9) ? 0L : t1Id, subt);
                        } else {
                            // Later items add their tax-1 amount. The taxable amount grows by
                            // formatted quantity times rate, not by the item's taxable amount. For
                            // example, a group starting at 100 that gets an item of 3 × 20 becomes
                            // 160.
                            subt.setTaxAmount(subt.getTaxAmount().add(item.getTax1Amount()));
                            BigDecimal qty1 = subt.getTaxableAmount();
                            BigDecimal amtt = item.getQuantity();
                            BigDecimal amtts = AdcNumberFormatter.getDefault().setAmount(amtt);
                            BigDecimal rate3 = item.getRate();
                            subt.setTaxableAmount(qty1.add(amtts.multiply(AdcNumberFormatter.getDefault().setAmount(rate3))));
                        }
                    }
                }
                if (item.getTax2Id() > 0) {
                    // The second tax's base is the row amount plus the tax-1 amount. For example,
                    // 50.00 + 6.00 gives 56.00, which becomes this item's contribution to the
                    // tax-2 taxable amount.
                    BigDecimal tot = row.getAmount();
                    BigDecimal totv = AdcNumberFormatter.getDefault().setAmount(tot);
                    BigDecimal t2tot = item.getTax1Amount();
                    BigDecimal totk = AdcNumberFormatter.getDefault().setAmount(t2tot);
                    BigDecimal total = totv.add(totk);
                    BigDecimal totalv = AdcNumberFormatter.getDefault().setAmount(total);
                    t2Id = item.getTax2Id();
                    if (!AppHelper.isSimpleTaxMode()) {
                        // Uses the same keying rule as for tax 1, but tests the tax-2 amount.
                        // Pooled entries for both taxes share key 0, so they accumulate in one
                        // Adjustment.
                        Adjustment subt = groupedTotals.get((ValueFormatter.compareAmounts(item.getTax2Amount(), null) == -1) && (dp.getTaxPrintMode() == 9) ? 0L : t2Id);
                        if (subt == null) {
                            subt = new Adjustment();
                            subt.setTaxId(t2Id);
                            subt.setType(2);
                            // The first entry stores the raw tax-2 amount. Later items add
                            // formatted amounts to both the tax amount and the taxable amount.
                            subt.setTaxAmount(item.getTax2Amount());
                            subt.setTaxableAmount(totalv);
                            groupedTotals.put((ValueFormatter.compareAmounts(item.getTax2Amount(), null) == -1) && (dp.getTaxPrintMode() == 9) ? 0L : t2Id, subt);
                        } else {
                            BigDecimal stot = subt.getTaxAmount();
                            BigDecimal stotv = AdcNumberFormatter.getDefault().setAmount(stot);
                            BigDecimal ta2tot = item.getTax2Amount();
                            BigDecimal tk2tot = AdcNumberFormatter.getDefault().setAmount(ta2tot);
                            BigDecimal tconTot = stotv.add(tk2tot);
                            subt.setTaxAmount(tconTot);
                            BigDecimal stot2 = subt.getTaxableAmount();
                            subt.setTaxableAmount( stot2.add(totalv));
                        }
                    }
                }// Tax labels
                BillCalculator pcalc = BillCalculator.getInstance();
                // The tax-1 label is stored in the row's oldName field and the tax-2 label in
                // tax2Label. Both may be replaced by halved rates below.
                row.setOldName(pcalc.getTaxLabel(item.getTax1Id()));
                BillCalculator pcalc1 = BillCalculator.getInstance();
                row.setTax2Label(pcalc1.getTaxLabel(item.getTax2Id()));

                if (docType != 110) {
                    // Split rates print half of the rate in each label
                    TaxRate2 dt = ClientDataCache.getInstance().getDetailById(item.getTax1Id());
                    // The tax rule is resolved from the party chosen by resolvePartyId, the
                    // contact and the place of supply. The labels change only when the rule is not
                    // inter-state.
                    TaxRule tr1 = TaxCalculator.getInstance().getTaxRule(resolvePartyId(), false, order.getContactId(), order.getDispatchInfo().getPlaceOfSupply());
                    if (!tr1.isInterState()) {
                        TaxRate2 dt1 = ClientDataCache.getInstance().getDetailById(item.getTax2Id());
                        if (TaxCalculator.getInstance().isSplitRate(dt)) {
                            // Example: a split tax detail with rate 18 prints as 9. The halving is
                            // done in double and then formatted by formatDoubleAmount.
                            row.setOldName(util.formatDoubleAmount(dt.getRate().doubleValue() / 2).toString());
                        }
                        if (TaxCalculator.getInstance().isSplitRate(dt1)) {
                            row.setTax2Label(util.formatDoubleAmount(dt1.getRate().doubleValue() / 2).toString());
                        }
                    }
                }

                // The row shows the item's own tax amounts after formatting. mergeRows later adds
                // these up for merged rows.
                BigDecimal tktot = item.getTax2Amount();
                BigDecimal tktotv = AdcNumberFormatter.getDefault().setAmount(tktot);
                row.setTax2Amount( tktotv);
                BigDecimal ttot = item.getTax1Amount();
                BigDecimal ttotv = AdcNumberFormatter.getDefault().setAmount(ttot);
                row.setTax1Amount( ttotv);
            }
            // The taxable value is recomputed as rate times quantity, so it equals the row amount
            // before any merge.
            BigDecimal total = item.getRate().multiply(item.getQuantity());
            BigDecimal totval = AdcNumberFormatter.getDefault().setAmount(total);
            row.setTaxableValue( totval);
            row.setCurrencyId(di.getCurrencyId());

            // Formats 44 and 266 never set remarks. For the others, blank or whitespace-only
            // remarks become null, and only non-blank ones count towards remarkCount.
            if (docType != 44 && docType != 266) {
                if ((item.getRemarks() != null) && (item.getRemarks().trim().length() > 0)) {
                    row.setRemarks( item.getRemarks().trim());
                    shouldPrintRemarks = true;
                } else {
                    row.setRemarks((String) null);
                }
            }
            // The factor amount is percentAmount of the item master's factor and the quantity. It
            // is set again with the same arguments after the row is added.
            row.setFactorAmount(util.percentAmount(di.getFactor(), item.getQuantity()));
            row.setPackCount(util.scaleText(0, String.valueOf(item.getPackCount())));
            if (shouldPrintRemarks) {
                remarkCount = remarkCount + 1;
            }
            // The item code is printed only when enabled. Formats 89, 179, 206 and 88 later
            // replace it with the short name regardless of this option.
            row.setItemCode((dp.isItemCodePrinted()) ? di.getCode() : "");
            row.setGroupName( app.getGroupsById().get(di.getGroupId()).getName());
            // Format 224 adds the price-list rate and, when that rate is not zero, a price
            // variance. The variance is (list − rate) × 100 / list. For example, list 200 and rate
            // 180 give 20 × 100 / 200 = 10.
            if (docType == 224) {
                BigDecimal ptot = BillCalculator.getInstance().getPrice(item.getItemId(), item.getTypeId(), item.getStyleId());
                BigDecimal pprice = AdcNumberFormatter.getDefault().setAmount(ptot);
                row.setPriceListRate( pprice);
                BigDecimal totp = row.getPriceListRate();
                BigDecimal rateV=AdcNumberFormatter.getDefault().setAmount(totp);
            
                if (rateV.doubleValue() != 0) {
                      BigDecimal totp2 = row.getPriceListRate();
                    BigDecimal priceDelta = AdcNumberFormatter.getDefault().setAmount(totp2);
                    BigDecimal priceDelta2 = row.getRate();
                    priceDelta = priceDelta.subtract(AdcNumberFormatter.getDefault().setAmount(priceDelta2));
                    if (AdcNumberFormatter.getDefault().setAmount(priceDelta).doubleValue() != 0) {
                        BigDecimal PriceH = AdcNumberFormatter.getDefault().setAmount(priceDelta).multiply(util.formatAmountText("100"));
                         BigDecimal priceH2 = row.getPriceListRate();
                        // divide(divisor, 3) uses rounding mode 3, which is
                        // BigDecimal.ROUND_FLOOR, at the dividend's scale before the result is
                        // passed through setAmount.
                        PriceH = PriceH.divide(AdcNumberFormatter.getDefault().setAmount(priceH2), 3);
                        PriceH = AdcNumberFormatter.getDefault().setAmount(PriceH);
                        row.setPriceVariance(PriceH);

                    } else {
                        // A rate equal to the list price gets an explicit zero variance. When the
                        // list price is zero, the variance is left unset.
                        row.setPriceVariance( BigDecimal.ZERO);
                    }
                }
            }
            // The row is added before runningTotal is updated. runningTotal therefore reflects the
            // unmerged, unpadded rows, and later merging or padding does not change it.
            rows.add(row);
            // runningTotal adds each row's line amount (rate times quantity). It is reset at the
            // start of prepareRows, so each order starts from zero.
            runningTotal = runningTotal.add(row.getAmount());
            row.setFactorAmount(util.percentAmount(di.getFactor(), item.getQuantity()));
            // These formats replace the description with the plain item description, use the short
            // name as both short name and item code, add type and style labels with codes, the
            // number of cases (or empty), and the due date followed by the day count in braces.
            if (docType == 89 || docType == 179 || docType == 206 || docType == 88) {
                row.setShortName(di.getShortName());
                row.setDescription(util.itemDescription(item.getItemId(), 0, 0));
                row.setItemCode(di.getShortName());
                row.setTypeLabel( ValueFormatter.typeLabel(item.getTypeId(), true));
                row.setStyleLabel( ValueFormatter.styleLabel(item.getStyleId(), true));
                row.setNoOfCases(order.getDispatchInfo().getNoOfCases() != null ? order.getDispatchInfo().getNoOfCases() : "");
                row.setDueDateText(AppHelper.getDateFormat().format(AppHelper.addToDate(order.getOrderDate(), item.getDueDays(), "D")) + " { " + item.getDueDays() + " }");
            }
            // Format 188 shows the type label without its code.
            if (docType == 188) {
                row.setTypeLabel( ValueFormatter.typeLabel(item.getTypeId(), false));
            }
        }
        // In simple tax mode no grouped subtotals exist. Instead, the order's excise and tax
        // amounts are added to the row total; for example, 1000 + 50 + 120 gives 1170.
        if(AppHelper.isSimpleTaxMode()){
           BigDecimal IncExcis=runningTotal;
            BigDecimal IncExc1=order.getExciseAmount();
             IncExcis=IncExcis.add(AdcNumberFormatter.getDefault().setAmount(IncExc1));
            runningTotal= IncExcis;
            BigDecimal IncExc2=runningTotal;
            BigDecimal IncExc5=order.getTaxAmount();
            runningTotal=IncExc2.add(AdcNumberFormatter.getDefault().setAmount(IncExc5));
          
        }
        // Writes the computed total back into the order itself, so the Invoice is modified by
        // printing.
        order.setItemsTotal(runningTotal);
    }

    /**
     * Builds a print for every order. The first non-null print becomes the base document, and the
     * pages of later prints are appended to it in order. Unlike printOrder, the result is always
     * shown in a ReportViewer; it is never exported to PDF.
     */
    public final void printAll() {
        JasperPrint orderPrint = null;
        // The loop variable shadows the field, so it is copied into this.order for the helper
        // methods that read the field.
        for (Invoice order : orders) {
            this.order = order;
            if (orderPrint == null) {
                orderPrint = buildPrint();
            } else {
                JasperPrint toMerge = buildPrint();
                // A failed print contributes an empty page list, so the loop below adds nothing
                // for it.
                List pages = toMerge == null ? Collections.emptyList() : toMerge.getPages();
                for (Object page : pages) {
                    JRPrintPage page1 = (JRPrintPage) page;
                    orderPrint.addPage(page1);
                }
            }
        }
        if (preview) {
            new ReportViewer(orderPrint, true);
        } else {
            ReportViewer vw = new ReportViewer(app.getViewerOwner("V"), app.getViewerOption("V"), orderPrint);
            vw.setTitle("Multiple Orders");
            vw.setVisible(true);
        }
    }

    /**
     * Returns null on failure after showing an error. printAll then leaves that order out of the
     * merged print.
     */
    private JasperPrint buildPrint() {
        // Always uses the options stored under key -1, then runs the same sequence as printOrder
        // but returns the print instead of showing it.
        DocumentOptions dp = (DocumentOptions) app.getOrdersById().get(-1L);
        try {
            prepareRows(dp);
            mergeRows(dp);
            padRows(dp);
            ItemReportDataSource ids = new ItemReportDataSource(rows);
            JasperReport report = loadReport(dp);
            String orderNo = order.getOrderNo().trim();
            HashMap params = buildParams(dp, orderNo, runningTotal);
            JasperPrint jp = JasperFillManager.fillReport(report, params, ids);
            return jp;
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(app.getFrame(), "Error in compilation of sale printing.");
        }
        return null;
    }

    /**
     * Runs only when merging is enabled. Rows whose mergeKey matches (item, type, style, short
     * name, rate and both tax rates) collapse into the first such row, which gets the others'
     * factor amount, pack count, amount and both tax amounts added. For example, two rows of one
     * item at rate 10 with amounts 30 and 20 become one row of 50.
     */
    private void mergeRows(DocumentOptions dp) {
        Hashtable htable = new Hashtable();
        if (dp.isMergeSimilarItems()) {
            for (Object row1 : rows) {
                SaleItem row = (SaleItem) row1;
                TaxRate2 dt = (TaxRate2) app.getDetailsById().get(row.getTax1Id());
                TaxRate2 dt1 = (TaxRate2) app.getDetailsById().get(row.getTax2Id());
                // A missing tax detail counts as rate zero in the key, so rows whose tax details
                // cannot be found merge only with rows in the same situation.
                String code = util.mergeKey(row.getItemId(), row.getTypeId(), row.getStyleId(), row.getShortName(), row.getRate(), dt != null ? dt.getRate() : BigDecimal.ZERO, dt1 != null ? dt1.getRate() : BigDecimal.ZERO);
                if (htable.get(code) == null) {
                    htable.put(code, row);
                } else {
                    SaleItem oldSaleItem = (SaleItem) htable.get(code);
                    oldSaleItem.setFactorAmount(oldSaleItem.getFactorAmount().add(ValueFormatter.nonNullAmount(row.getFactorAmount())));
                    oldSaleItem.setPackCount(oldSaleItem.getPackCount().add(ValueFormatter.nonNullAmount(row.getPackCount())));
                    oldSaleItem.setAmount(oldSaleItem.getAmount().add(ValueFormatter.nonNullAmount(row.getAmount())));
                    BigDecimal oldSaleItemT1 = oldSaleItem.getTax2Amount();
                    BigDecimal rowT1 = row.getTax2Amount();
                    oldSaleItem.setTax2Amount(oldSaleItemT1.add(AdcNumberFormatter.getDefault().setAmount(rowT1)));
                    BigDecimal oldSaleItemT2 = oldSaleItem.getTax1Amount();
                    BigDecimal rowTs = row.getTax1Amount();
                    oldSaleItem.setTax1Amount(oldSaleItemT2.add(AdcNumberFormatter.getDefault().setAmount(rowTs)));
                }
            }
            if (rows != null) {
                rows.clear();
            }
            // Hashtable enumeration order is unspecified, so the rows are rebuilt from the table
            // and then sorted by description to give a stable order.
            Enumeration mergedRows = htable.elements();
            while (mergedRows.hasMoreElements()) {
                SaleItem object = (SaleItem) mergedRows.nextElement();
                rows.add(object);
            }
            Collections.sort(rows, (SaleItem saleItem1, SaleItem saleItem2) -> saleItem1.getDescription().compareTo(saleItem2.getDescription()));
        }

    }

    /**
     * Sale-type orders use the sale format id and all other orders use the plain format id. Every
     * format-number check in this class goes through this.
     */
    private int getDocType(DocumentOptions dp) {
        return isSalesType() ? dp.getSaleFormatId() : dp.getFormatId();
    }

    /**
     * Order types beginning with SO (for example SOM or SOM_HO) and the exact types F and S count
     * as sales. POM, POM_HO and a null type do not.
     */
    private boolean isSalesType() {
        return (order.getOrderType() != null && (order.getOrderType().startsWith("SO") || order.getOrderType().equals("F") || order.getOrderType().equals("S")));
    }

    // Fills the last page of paged formats with empty rows
    private void padRows(DocumentOptions dp) {
        // The outer condition lists exactly the fourteen formats covered by the switch, so
        // max_lines is never zero when the modulo runs.
        int added = 0;
        int max_lines = 0;
        int docType = getDocType(dp);
        if (docType == 113 || docType == 152 || docType == 44 ||docType == 266|| docType == 247 || docType == 260 || docType == 160 || docType == 110 || docType == 157 || docType == 224 || docType == 6 || docType == 206 || docType == 166 || docType == 228) {
            switch (docType) {
                case 113:
                    max_lines = 28;
                    break;
                case 44:
                case 247:
                case 260:
                case 266:
                    max_lines = 12;
                    break;
                case 110:
                    max_lines = 13;
                    break;
                case 6:
                case 152:
                    max_lines = 22;
                    break;
                case 160:
                    max_lines = 5;
                    break;
                case 157:
                    max_lines = 22;
                    break;
                case 166:
                    max_lines = 12;
                    break;
                case 206:
                    max_lines = 33;
                    break;
                case 224:
                    max_lines = 14;
                    break;
                case 228:
                    max_lines = 27;
                    break;
            }
            // Example for format 113 with 30 rows: 30 % 28 = 2 and 30 / 28 = 1, so 26 blank rows
            // are added and totalPages becomes 2. With exactly 28 rows nothing is added and
            // totalPages is 1. With no rows, totalPages is 0.
            added = rows.size() % max_lines;
            totalPages = rows.size() / max_lines;
            if (added > 0) {
                for (; added < max_lines; added++) {
                    SaleItem temp = new SaleItem();
                    rows.add(temp);
                }
                totalPages = totalPages + 1;
            }
        }
    }

    /**
     * Builds the report parameter map from the company info, the party ledger, the order, its
     * dispatch info and the DocumentOptions, together with the tax summary HTML. Some keys are put
     * more than once (discount, notes, despatch_mode and grand_total). HashMap.put replaces the
     * value, so the report sees the last one written.
     */
    private HashMap buildParams(DocumentOptions dp, String orderNo, BigDecimal grandTotal) {
        LedgerAccount pt = app.getLedgerAccountsById().get(order.getPartyId());
        // This runs before the contact person lookup further down, which reads the same contact
        // id.
        AppCache2.getInstance().loadContactPerson(order.getContactId());
        HashMap params = new HashMap();
        exp1Html = new StringBuffer();
        exp3Html = new StringBuffer();
        // A logo replaces the printed company name, address and tax numbers. Those keys are left
        // out when the logo is used.
        if (dp.isLogoPrinted()) {
            params.put("logo", app.getLogo());
        } else {
            params.put("compname", app.getCompanyInfo().getName());
            params.put("compaddress", app.getAddressText());
            params.put("vat_no", app.getCompanyInfo().getTaxInfo().getVatNo());
            params.put("cst_no", app.getCompanyInfo().getTaxInfo().getCstNo());
            params.put("excise_no", app.getCompanyInfo().getTaxInfo().getExciseNo());
        }
        // The tax summary is built only for tax print modes 5 and 6 or format ids 61, 64, 68 and
        // 69. Otherwise exp1 and exp3 are not put at all.
        if (dp.getTaxPrintMode() == 5 || dp.getTaxPrintMode() == 6 || dp.getFormatId() == 61 || dp.getFormatId() == 64 || dp.getFormatId() == 68 || dp.getFormatId() == 69) {
            if (!AppHelper.isSimpleTaxMode()) {
                // Formats 82 and 182 pass the raw grand total. The others pass the grand total
                // plus excise plus tax, formatted.
                if (dp.getFormatId() != 82 && dp.getFormatId() != 182) {
                    DocumentPrintHelper.getInstance().appendTaxSummary(dp, exp1Html, exp3Html, order.getTax1Id(), order.getTax2Id(), ValueFormatter.nonNullAmount(order.getTaxAmount()), order.getExciseAmount(), null, null, AdcNumberFormatter.getDefault().setAmount(order.getGrandTotal().add(ValueFormatter.nonNullAmount(order.getExciseAmount())).add(ValueFormatter.nonNullAmount(order.getTaxAmount()))), AdcNumberFormatter.getDefault().setAmount(order.getNetAmount()), AdcNumberFormatter.getDefault().setAmount(order.getNetAmount()), order.getPartyId(), order.getContactId(), order.getDispatchInfo().getPlaceOfSupply());
                } else {
                    DocumentPrintHelper.getInstance().appendTaxSummary(dp, exp1Html, exp3Html, order.getTax1Id(), order.getTax2Id(), ValueFormatter.nonNullAmount(order.getTaxAmount()), order.getExciseAmount(), null, null, order.getGrandTotal(), AdcNumberFormatter.getDefault().setAmount(order.getNetAmount()), AdcNumberFormatter.getDefault().setAmount(order.getNetAmount()), order.getPartyId(), order.getContactId(), order.getDispatchInfo().getPlaceOfSupply());
                }
            }
            // For sale formats 113, 110 and 224, or tax print mode 5, the appendTaxSummary output
            // is discarded and rebuilt by buildSummaryHtml from groupedTotals. When groupedTotals
            // is null, both parameters end up as empty strings.
            if (dp.getSaleFormatId() == 113 || dp.getTaxPrintMode() == 5 || dp.getSaleFormatId() == 110 || dp.getSaleFormatId() == 224) {
                exp1Html.setLength(0);
                exp3Html.setLength(0);
                if (groupedTotals != null) {
                    buildSummaryHtml(dp);
                }
            }
            params.put("exp1", exp1Html.toString());
            params.put("exp3", exp3Html.toString());
        }

        BillCalculator pcalc = BillCalculator.getInstance();
        params.put("contact", pcalc.getContactText());
        params.put("Description", pt.getDescription());
        params.put("GroupName", app.getGroupsById().get(pt.getGroupId()).getName());
        params.put("printTime", util.formatTimestampByMode(dp.getTimeFormatMode(), order.getOrderDate(), order.getOrderTime()));
        params.put("Cust_Type", dp.getCustomerType());
        params.put("notes", dp.getNotes());
        params.put("Seprator", dp.getSeparator());
        // When the company has no station, a line of underscores is printed as a blank to fill in.
        params.put("comp_station", ((app.getCompanyInfo().getStation() == null) ? "____________________" : app.getCompanyInfo().getStation()));
        // For example, 30 credit days gives "Credit of 30 days ". Zero or negative values give an
        // empty string.
        params.put("pterms", (order.getCreditDays() > 0) ? "Credit of " + order.getCreditDays() + " days " : "");
        params.put("office_no", app.getCompanyInfo().getOfficeNo());
        params.put("fax", app.getCompanyInfo().getFax());
        params.put("email", app.getCompanyInfo().getEmail());
        params.put("reg_office", app.getCompanyInfo().getRegisteredOffice());
        params.put("Tax_1", util.rateTextByType(dp, order.getTax1Id()));
        params.put("Tax_2", util.rateTextByType(dp, order.getTax2Id()));
        params.put("name", pt.getName());
        params.put("OrderNo", orderNo);
        params.put("address", DocumentPrintHelper.getInstance().getAddressTextWithOption(dp, order.getPartyId(), order.getRemarks(), order.getContactId(), false));
        ContactPerson cp=AppCache2.getInstance().getContactPersonCollection().findById(order.getContactId());
        if(cp!=null){
            params.put("c_person",  cp.getName());
        }
        params.put("destination", order.getDispatchInfo().getDestination());
        params.put("D.Mode", order.getDispatchInfo().getDespatchMode());
        params.put("partyvat", pt.getTaxInfo().getVatNo());
        params.put("despatch_mode", (order.getAgentId() > 0) ? app.getLedgerAccountsById().get(order.getAgentId()).getName() : "");
        params.put("i_date", util.formatDate(order.getOrderDate()));
        params.put("PartyCstNo", pt.getTaxInfo().getCstNo());
        params.put("delivery_terms", order.getDispatchInfo().getDeliveryTerms());
        params.put("remarks", order.getRemarks());
        // City with remarks is switched off only for city mode 922.
        params.put("isCitywithRemarks", dp.getCityMode() != 922);
        params.put("cDays", order.getCreditDays());

        int docType = getDocType(dp);

        // Paged formats get the order number as invoice number, the tariff head, the page count
        // from padRows, and despatch_mode overwritten with the dispatch mode text instead of the
        // agent name.
        if (docType == 113 || docType == 224 || docType == 44 || docType == 266 || docType == 247 || docType == 260 || docType == 110 || docType == 157 || docType == 166) {
            params.put("invoice_no", orderNo);
            params.put("eTarrifHead", (dp.getTariffHead() != null) ? dp.getTariffHead() : "");
            params.put("totalPages", totalPages);
            params.put("discount",new BigDecimal( 0.0));
            params.put("despatch_mode", order.getDispatchInfo().getDespatchMode());
        } else {
            // Format 160 gets a null invoice number; every other non-paged format gets an empty
            // string. All of them report a single page.
            params.put("invoice_no", (docType == 160) ? null : "");
            params.put("totalPages", 1);
        }
        BigDecimal ord=order.getAdjustmentTotal();
        params.put("Adjustments", AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(ord)));
        BigDecimal totord=order.getGrandTotal();
        params.put("grand_total", AdcNumberFormatter.getDefault().setAmount(totord));
        params.put("total_amt", AdcNumberFormatter.getDefault().setAmount(totord));
        params.put("total_amount", AdcNumberFormatter.getDefault().setAmount(totord));
        params.put("gr_no", (order.getDispatchInfo().getGrNo() != null ? order.getDispatchInfo().getGrNo() : "") + (order.getDispatchInfo().getGrDate() != null ? " Dt: " + util.formatDate(order.getDispatchInfo().getGrDate()) : ""));
        params.put("agent", order.getAgentId() > 0 ? app.getLedgerAccountsById().get(Long.valueOf(order.getAgentId())).getName() : "");
        // Sale orders read the sale heading option and others read the plain one. Zero falls back
        // to orderTitle.
        int docOptionId = isSalesType() ? dp.getSaleHeadingOption() : dp.getHeadingOption();
        if (docOptionId == 0) {
            params.put("invoice_heading", orderTitle(order.getOrderType(), order.getOrderMode()));
        } else {
            params.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(dp, pt, isSalesType()));
        }
        params.put("challan_no", "");
        // For these sale formats, the per-item tax amounts are added to the passed-in total for
        // the amount in words, and grand_total is replaced by the order's grand total plus both
        // tax sums. For example, with 1000 and taxes 60 and 60, the words are for 1120.
        // Reassigning grandTotal changes only this local.
        if (dp.getSaleFormatId() == 113 ||dp.getSaleFormatId() == 224 || dp.getSaleFormatId() == 44||dp.getSaleFormatId() == 266 || dp.getSaleFormatId() == 247 || dp.getSaleFormatId() == 260 || dp.getSaleFormatId() == 82 || dp.getSaleFormatId() == 110 ||dp.getSaleFormatId()==160||dp.getSaleFormatId()==166) {
            BigDecimal itemTotal = new BigDecimal("0.00");
            BigDecimal ts = new BigDecimal("0.00");

            for (int k = 0; k < order.getItems().size(); k++) {
                OrderItem item1 = (OrderItem) order.getItems().elementAt(k);
                BigDecimal temp = item1.getTax1Amount();
                BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(temp);
                itemTotal = itemTotal.add(temp2);
                BigDecimal temp1 = item1.getTax2Amount();
                BigDecimal temp3 = AdcNumberFormatter.getDefault().setAmount(temp1);
                ts = ts.add(temp3);
            }
            grandTotal = grandTotal.add( AdcNumberFormatter.getDefault().setAmount( itemTotal));
            grandTotal = grandTotal.add( AdcNumberFormatter.getDefault().setAmount(ts));
            params.put("Amt_word", util.formatAmountOptions(grandTotal,false,null));
            BigDecimal excise = AdcNumberFormatter.getDefault().setAmount(order.getGrandTotal());
            BigDecimal extiseTotal = excise.add(ValueFormatter.nonNullAmount(ts));
            extiseTotal=extiseTotal.add(itemTotal);
            params.put("grand_total", extiseTotal);
        } else {
            params.put("Amt_word", util.formatAmountOptions(grandTotal,false,null));
        }
        BigDecimal disc=order.getDiscount();
       
        params.put("discount", AdcNumberFormatter.getDefault().setAmount(disc));
        params.put("printRate", printRate);
        params.put("groupsummary", dp.getGroupSummary());
        BigDecimal total=order.getExciseAmount();
        params.put("excise_amount", AdcNumberFormatter.getDefault().setAmount(total));
        BigDecimal tax_total=order.getTaxAmount();
        params.put("tax_amount", AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(tax_total)));
        params.put("PayTerm", order.getDispatchInfo().getPaymentTerms());
        params.put("no_of_cases", order.getDispatchInfo().getNoOfCases());
        params.put("title", orderTitle(order.getOrderType(), order.getOrderMode()));
        params.put("compVat", app.getCompanyInfo().getTaxInfo().getVatNo());
        params.put("compCst", app.getCompanyInfo().getTaxInfo().getCstNo());
        // The company GST number is sent only when isCompDetailPrinted(30) is true; otherwise the
        // value is null.
        params.put("Comp_Gst_no", DocumentPrintHelper.isCompDetailPrinted(30) ? app.getCompanyInfo().getTaxInfo().getGstNo() : null);
        params.put("PartyGstNo", pt.getTaxInfo().getGstNo());
        BillCalculator pcalc1 = BillCalculator.getInstance();
        // The tax types come from the last taxed item's ids recorded by prepareRows.
        params.put("T1_type", pcalc1.getTaxType(t1Id));
        BillCalculator pcalc2 = BillCalculator.getInstance();
        params.put("T2_type", pcalc2.getTaxType(t2Id));
        params.put("notes", util.buildInvoiceFooter(dp,pt.getNotes()));
        // The company name for the stamp is sent only when that option is on.
        params.put("forStamp", dp.isForStampPrinted()?app.getCompanyInfo().getName().trim():null);
        params.put("packs", dp.getPacks());
      
        params.put("compCurrSymb", app.getCompanyInfo().getCurrencySymbol());
        params.put("compCurrSymUniCode", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(app.getCompanyInfo().getCurrencySymbol()));
        BigDecimal ordRound=order.getDiscount();
        // This last put of discount is the value the report sees.
        params.put("discount", AdcNumberFormatter.getDefault().setAmount(ordRound));
        return params;
    }

    /** PurchaseOrderPanel's name of printOrder(). */
    public final void print() {
        printOrder();
    }

    /**
     * Takes effect only for later calls to printOrder or printAll.
     */
    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    /** AppContext's name of setPreview (head-office orders: display(false), then print()). */
    public final void display(boolean preview) {
        setPreview(preview);
    }

    /**
     * Callers pass the item, type and style ids in that order. Type and style become labels that
     * include their codes only when the matching display options are set, and they are joined
     * using the configured description format and separator.
     */
    private String buildLine(DocumentOptions dp, long stockId, long qualityId, long TypeId) {
        return util.itemLineText(dp.getDescriptionFormat(), dp.getDescriptionSeparator(), stockId, ValueFormatter.typeLabel(qualityId, dp.isTypeCodeShown()), ValueFormatter.styleLabel(TypeId, dp.isStyleCodeShown()));
    }

    /**
     * The sale format or the plain format is picked the same way as in getDocType, then passed
     * through resolveDocType before the report is selected.
     */
    private JasperReport loadReport(DocumentOptions dp) {
        if (isSalesType()) {
            return ReportSelector.selectBasicReport(dp, resolveDocType(dp.getSaleFormatId()));
        }
        return ReportSelector.selectBasicReport(dp, resolveDocType(dp.getFormatId()));
    }

    /**
     * Exact order types map to fixed titles. Any other non-null type, for example POM_HO, falls
     * out of the switch to "Order". A null type uses the mode instead: F or S gives Sale Order and
     * O or P gives Purchase Order.
     */
    private static String orderTitle(String orderType, String isDirectOrder) {
        if (orderType != null) {
            switch (orderType) {
                case "Quotes":
                    return "Quotes";
                case "Enquiry":
                    return "Enquiry";
                case "POM":
                    return "Purchase Order";
                case "SOM":
                    return "Sale Order";
            }
        } else if (isDirectOrder != null) {
            if (isDirectOrder.equals("F") || isDirectOrder.equals("S")) {
                return "Sale Order";
            } else if (isDirectOrder.equals("O") || isDirectOrder.equals("P")) {
                return "Purchase Order";
            }
        }
        return "Order";
    }

    /**
     * Mode Y uses the consignee when its id is positive and otherwise the party. Mode A uses the
     * agent. Any other mode, or no mode, uses the party.
     */
    private long resolvePartyId() {
        if (order.getOrderMode() != null) {
            if (order.getOrderMode().equals("Y")) {
                if (order.getConsigneeId() > 0) {
                    return order.getConsigneeId();
                }
                return order.getPartyId();
            } else if (order.getOrderMode().equals("A")) {
                return order.getAgentId();
            }
        }
        return order.getPartyId();
    }

    /**
     * Format 113 becomes 114 when the tax rule for the resolved party is inter-state. Every other
     * format, and 113 within the state, is returned unchanged.
     */
    private int resolveDocType(int docType) {
        TaxRule tr = TaxCalculator.getInstance().getTaxRule(resolvePartyId(), false, order.getContactId(), order.getDispatchInfo().getPlaceOfSupply());
        if (tr.isInterState() && docType == 113) {
            return 114;
        }
        return docType;
    }

    /**
     * Appends parallel HTML rows to the label and amount buffers. It adds an optional amount
     * before tax, then one line per grouped tax or ledger-combined tax amounts, then adjustments
     * and the discount, and finally the invoice total. Both buffers are opened here and closed by
     * the total lines at the end.
     */
    private void buildSummaryHtml(DocumentOptions dp) {
        exp1Html.append("<HTML>");
        exp3Html.append("<HTML>");

        int docType = getDocType(dp);

        BigDecimal totalArrearAmount = BigDecimal.ZERO;
        Vector totals = new Vector();
        // Negative subtotals are also summed into totalArrearAmount, which lowers the amount
        // before tax shown for special document types.
        for (Enumeration e = groupedTotals.elements(); e.hasMoreElements();) {
            Object key = e.nextElement();
            Adjustment adj = (Adjustment) key;
            if (ValueFormatter.compareAmounts(adj.getTaxAmount(), BigDecimal.ZERO)== -1) {
                totalArrearAmount = totalArrearAmount.add(adj.getTaxAmount());
            }
            totals.add(adj);
        }
        // The subtotals are sorted by SubtotalComparator, which receives this printer instance.
        Collections.sort(totals, new SubtotalComparator(this));
        BigDecimal amt=new BigDecimal("0.00");
        BigDecimal txAmt=new BigDecimal("0.00");
        BigDecimal T2AMT=new BigDecimal("0.00");
        // The totals are recomputed from the order items, not from rows, so merging and padding do
        // not affect them. The base is formatted quantity times formatted rate, and both tax sums
        // are formatted.
        for (int k = 0; k < order.getItems().size(); k++) {
                    OrderItem item1 = (OrderItem) order.getItems().elementAt(k);
                    BigDecimal totlav = item1.getQuantity();
                    BigDecimal totlavv = AdcNumberFormatter.getDefault().setAmount(totlav);
                    BigDecimal tot = item1.getRate();
                    BigDecimal amtx = totlavv.multiply(AdcNumberFormatter.getDefault().setAmount(tot));
                    amt = amt.add(amtx);
                    BigDecimal txamtx = item1.getTax1Amount();
                    txAmt=txAmt .add(AdcNumberFormatter.getDefault().setAmount(txamtx));
                    BigDecimal txamt2 = item1.getTax2Amount();
                    T2AMT=T2AMT.add(AdcNumberFormatter.getDefault().setAmount(txamt2));
        }
        // For special document types, the amount before tax is the item base plus any negative
        // subtotals. For example, 1000 + (−20) shows 980.
        if (DocumentPrintHelper.getInstance().isSpecialDocType(docType)) {
            exp1Html.append("<TR><TD> Amount Before Tax </TD>");
            exp3Html.append("<TR><TD>");
            BigDecimal itemtotal = amt.add(totalArrearAmount);
            exp3Html.append( AdcNumberFormatter.getDefault().setAmount(itemtotal)).append("</TD>");
        }

        Hashtable taxRatees = new Hashtable();
        TaxRule taxRule = TaxCalculator.getInstance().getTaxRule(resolvePartyId(), false, order.getContactId(), order.getDispatchInfo().getPlaceOfSupply());

        LedgerAccount taxLedger = TaxCalculator.getInstance().getTaxLedger(resolvePartyId(), false, order.getContactId(), order.getDispatchInfo().getPlaceOfSupply());
        LedgerAccount cdLedger = TaxCalculator.getInstance().getSecondaryTaxLedger();

        for (Object ob : totals) {
            Adjustment adj = (Adjustment) ob;
            TaxRate2 dt = app.getDetailById(adj.getTaxId());
            // A tax id with no detail record is printed directly with its label and grouped tax
            // amount.
            if (dt == null) {
                exp1Html.append("<TR><TD>").append(BillCalculator.getInstance().getTaxLabel(adj.getTaxId())).append("</TD>");
                exp3Html.append("<TR><TD>");
                BigDecimal ii=adj.getTaxAmount();
                exp3Html.append(AdcNumberFormatter.getDefault().setAmount(ii)).append("</TD>");
            } else {
                if (DocumentPrintHelper.getInstance().isSpecialDocType(docType)) {
                    // Only positive subtotals count here. Amounts are collected by ledger name, so
                    // two entries whose ledgers share a name are combined.
                    if (ValueFormatter.compareAmounts(adj.getTaxAmount(), BigDecimal.ZERO)== 1) {
                        // Inter-state tax goes entirely to the tax ledger. Otherwise each half
                        // goes to one ledger; for example, 120 becomes 60 and 60, each halved in
                        // double and formatted by formatDoubleAmount.
                        if (taxRule.isInterState()) {
                            BigDecimal tax = (BigDecimal) taxRatees.get(taxLedger.getName());
                            tax=AdcNumberFormatter.getDefault().setAmount(tax);
                            tax = tax.add(adj.getTaxAmount());
                            taxRatees.put(taxLedger.getName(), tax);
                        } else {
                            // Split tax is shared equally between both ledgers
                            BigDecimal tax1 = (BigDecimal) taxRatees.get(taxLedger.getName());
                            tax1=AdcNumberFormatter.getDefault().setAmount(tax1);
                            BigDecimal add1= util.formatDoubleAmount(adj.getTaxAmount().doubleValue() / 2);
                            tax1 = tax1.add(add1);
                            taxRatees.put(taxLedger.getName(), tax1);
                            BigDecimal tax2 = (BigDecimal) taxRatees.get(cdLedger.getName());
                            tax2=AdcNumberFormatter.getDefault().setAmount(tax2);
                            add1 = util.formatDoubleAmount(adj.getTaxAmount().doubleValue() / 2);
                            tax2 = tax2.add(add1);
                            taxRatees.put(cdLedger.getName(), tax2);
                        }
                    }
                } else if (dp.getTaxPrintMode() == 5 || dp.getTaxPrintMode() == 6||dp.getTaxPrintMode()==9) {
                    DocumentPrintHelper.getInstance().appendTaxBreakup(adj.getTaxId(), adj.getTaxAmount(), adj.getTaxableAmount(), dp, exp1Html, exp3Html, order.getNetAmount(), order.getRateType(), resolvePartyId(), true, BigDecimal.ONE, order.getContactId(), BigDecimal.ONE, order.getDispatchInfo().getPlaceOfSupply());
                }
            }
        }

        // The ledger lines follow the per-tax lines. Their order is that of the Hashtable, which
        // is unspecified.
        for (Map.Entry entry : (Set<Map.Entry>) taxRatees.entrySet()) {
            exp1Html.append("<TR><TD>").append((String) entry.getKey()).append("</TD>");
            exp3Html.append("<TR><TD>");
            BigDecimal te=(BigDecimal) entry.getValue();
            exp3Html.append(AdcNumberFormatter.getDefault().setAmount(te)).append("</TD>");
        }
        // Adjustments with a positive ledger id are printed as debit minus credit; for example,
        // debit 50 and credit 0 show 50. Hiding adjustments in the options suppresses all of them.
        if (order.getAdjustmentList() != null && !order.getAdjustmentList().isEmpty() && !dp.isAdjustmentsHidden()) {
            for (Object obj : order.getAdjustmentList()) {
                Adjustment adj = (Adjustment) obj;
                if (adj.getLedgerId() > 0) {
                    exp1Html.append("<TR><TD>").append(app.getLedgerAccountsById().get(adj.getLedgerId()).getName()).append("</TD>");
                    exp3Html.append("<TR><TD>");
                    BigDecimal adjup=adj.getDebit();
                    BigDecimal adjup1=AdcNumberFormatter.getDefault().setAmount(adjup);
                    BigDecimal adjlow=adj.getCredit();
                    adjup1=adjup1.subtract(AdcNumberFormatter.getDefault().setAmount(adjlow));
                    exp3Html.append( AdcNumberFormatter.getDefault().setAmount(adjup1)).append("</TD>");
                }
            }
        }
        BigDecimal todord=order.getDiscount();
        // The discount or round-off line appears only when compareAmounts of the discount against
        // null is not 0.
        if (ValueFormatter.compareAmounts(todord, null) != 0) {
            exp1Html.append("<TR><TD>").append(" Disc./ Roundoff ").append("</TD>");
            exp3Html.append("<TR><TD>");
            exp3Html.append( AdcNumberFormatter.getDefault().setAmount(todord)).append("</TD>");
        }
        // The label column closes with the total's label. The amount column is closed by one of
        // the two total branches below.
        exp1Html.append("<TR><TD><B> Invoice Total </B></TD></HTML>");

        BigDecimal subtotal = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : (Set<Map.Entry>) taxRatees.entrySet()) {
            BigDecimal te=(BigDecimal) entry.getValue();
            subtotal = subtotal.add( AdcNumberFormatter.getDefault().setAmount(te));
        }

        // With a multiplier of 1, or format 45, the total is the grand total plus both item tax
        // sums. Otherwise it is the grand total plus net amount × (multiplier − 1); for example,
        // net 1000 with multiplier 1.5 adds 500.
        if (ValueFormatter.compareAmounts(dp.getMultiplier(), BigDecimal.ONE)== 0 || (dp.getFormatId() == 45)) {
            exp3Html.append("<TR><TD><B>");
            BigDecimal Ta= order.getGrandTotal();
            Ta= Ta.add(ValueFormatter.nonNullAmount(txAmt));
            Ta=Ta.add(ValueFormatter.nonNullAmount(T2AMT));
            exp3Html.append( AdcNumberFormatter.getDefault().setAmount(Ta)).append("</B></TD></HTML>");
        } else {
            BigDecimal settotal = order.getNetAmount().multiply(ValueFormatter.nonNullAmount(dp.getMultiplier()).subtract(BigDecimal.ONE));
            exp3Html.append("<TR><TD><B>");
            BigDecimal Ta= order.getGrandTotal();
            Ta= Ta.add(AdcNumberFormatter.getDefault().setAmount(settotal));
            exp3Html.append(AdcNumberFormatter.getDefault().setAmount(Ta)).append("</B></TD></HTML>");
        }
    }
}
