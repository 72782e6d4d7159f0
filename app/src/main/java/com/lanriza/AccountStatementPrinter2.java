/*
 * Builds account statements and trader print reports from ledger entries and shows them in a
 * report viewer. printVouchers gathers the entries of each account in a city-wise request and
 * passes them to printStatement. For the two trader print types, printStatement builds the rows
 * itself: it merges item lines by voucher, adds tax, round-off and bill adjustment rows, and
 * totals amounts per voucher type. For other types it copies entry data onto each item line and
 * hands the lines to printGroupSummary. printGroupSummary adds adjustment, tax and round-off rows,
 * appends ledger-only rows, picks a layout by report type, fills it with JasperReports and opens
 * the viewer. printStatement stores the report type and account type in fields that
 * printGroupSummary reads later, so the account-type sort only applies after a printStatement
 * call.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.common.BillAdjustment;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.AccountRequest;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.StatementData;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

/**
 * Keeps the state of the current print in instance fields. Each print call overwrites reportType,
 * accountType and voucherGroup, so an instance handles one print at a time.
 */
public final class AccountStatementPrinter2 {

    /**
     * Report facade singleton, captured when the printer is created; supplies the session,
     * settings and item, tax, party and account lookups.
     */
    ReportFacade appContext = ReportFacade.getInstance();
    /**
     * Session amount formatter, used for tax names, type ordering, amount parsing and the quantity
     * calculation from factor, base and period.
     */
    ValueFormatter amountHelper = appContext.session.getAmountFormatter();
    /**
     * Statement being rendered by printGroupSummary; its invoices and advances are the source rows
     * and its title becomes the report title.
     */
    private StatementData voucherGroup;
    /**
     * Cleared when printGroupSummary begins a print.
     */
    boolean ready = true;
    /**
     * Report type of the current print; selects the layout and decides which extra rows are built
     * and how they are labelled.
     */
    String reportType;
    /**
     * Set only by printStatement. printGroupSummary checks it for "B_Virtual" to choose the type,
     * date and name sort order.
     */
    private String accountType;
    
    /** Creates a new instance of Printer */
    public AccountStatementPrinter2() {
      
    }
 
    /**
     * Turns the group's invoices and advances into report rows and shows them. Each source line
     * can add up to four rows (other adjustment, tax 1, tax 2, round-off) in front of itself. The
     * extra rows copy the line's date, book id and order, with id 0 and quantity 1. The subGroups
     * rows are appended without changes, and the rows are then filled into a layout chosen by
     * reportType. Any exception is printed and shown in an error dialog, so the caller never sees
     * it. from, grouped, flat and index are not read.
     */
    private void printGroupSummary(StatementData group,
            int from,
            Vector subGroups,
            boolean grouped,
            boolean flat,
            int index,
            String reportType) {
        try {
            // Cleared before any work, so it stays false if a later step throws.
            ready = false;

            voucherGroup = group;
            this.reportType = reportType;

            // vector collects the source lines for sorting; lines collects the rows given to the
            // report data source.
            java.util.Vector vector = new java.util.Vector();
            Vector lines = new Vector();

            // Invoices and advances that are null or empty are skipped, so a group with neither
            // shows the no-data message unless subGroups has rows.
            if (voucherGroup.getInvoices() != null && voucherGroup.getInvoices().size() > 0) {
                vector.addAll(voucherGroup.getInvoices());
            }

            if (voucherGroup.getAdvances() != null && voucherGroup.getAdvances().size() > 0) {
                vector.addAll(voucherGroup.getAdvances());
            }

            if (vector.size() > 0) {

                // Sorted by DateVoucherComparator so the generated extra rows follow the order of
                // their source lines.
                Collections.sort(vector, new DateVoucherComparator(this, true));

                InvoiceLine line;

                for (int i = 0, n = vector.size(); i < n; i++) {

                    line = (InvoiceLine) vector.elementAt(i);

                    // A separate "Oth Adj" row is produced only when the comparison of the other
                    // adjustment against null is non-zero.
                    if (ValueFormatter.compare(line.getOtherAdjustment(), null) != 0) {
                        InvoiceLine invoceLine = new InvoiceLine();
                        invoceLine.setItemCode(line.getItemCode());
                        invoceLine.setItemName(line.getItemName());
                        invoceLine.setDate(line.getDate());
                        invoceLine.setItemName(line.getDescription());
                        invoceLine.setRemarks(line.getUnit());
                        invoceLine.setQuantity(line.getQuantity());
                        invoceLine.setBookId(line.getBookId());
                        invoceLine.setId(0);
                        invoceLine.setQuantity(BigDecimal.ONE);
                        invoceLine.setAmount(line.getUnitPrice());
                        invoceLine.setOrder(line.getOrder());
                        
                        BigDecimal adjustmentAmt=null;

                        // Any type starting with "I" has the adjustment sign flipped, for example
                        // an adjustment of 20 becomes -20. Other types keep the stored sign.
                        if (line.getType() != null && line.getType().startsWith("I")) {
                            adjustmentAmt = line.getOtherAdjustment().negate();
                        } else {
                            adjustmentAmt = line.getOtherAdjustment();
                        }

                        // The amount set just before is replaced by the adjustment, run through
                        // AdcNumberFormatter.
                        invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(adjustmentAmt));
                        if (invoceLine.getLabel() == null) {
                            invoceLine.setLabel("Oth Adj");
                        }

                        lines.add(invoceLine);
                    }

                    // Tax 1 gets its own row in two cases: for ONLY_FOR_DISC, or when compare
                    // returns 1. In any other case the tax is folded into the line's own amount
                    // further down.
                    if (ValueFormatter.compare(line.getTax1(), null) != 0) {

                        if ((reportType != null && reportType.equals("ONLY_FOR_DISC")) || (ValueFormatter.compare(line.getTax1(), null) == 1)) {
                            InvoiceLine invoceLine = new InvoiceLine();
                            invoceLine.setItemCode(line.getItemCode());
                            invoceLine.setItemName(line.getItemName());
                            invoceLine.setDate(line.getDate());

                            invoceLine.setItemName(line.getDescription());
                            invoceLine.setRemarks(line.getUnit());
                            invoceLine.setQuantity(line.getQuantity());
                            invoceLine.setBookId(line.getBookId());
                            invoceLine.setId(0);
                            invoceLine.setQuantity(BigDecimal.ONE);
                            invoceLine.setAmount(line.getUnitPrice());
                            invoceLine.setOrder(line.getOrder());
                            BigDecimal tax1=null;

                            if (line.getType() != null && line.getType().startsWith("I")) {
                                tax1 = line.getTax1().negate();
                            } else {
                               tax1 = line.getTax1();
                            }
                            invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(tax1));

                            // ONLY_FOR_DISC rows are labelled with the tax name when a tax id is
                            // set (id above 0), otherwise with the source line's label. All other
                            // report types use the fixed "Tax-1".
                            if (reportType != null && reportType.equals("ONLY_FOR_DISC")) {
                                invoceLine.setLabel(line.getTax1Id() > 0 ? amountHelper.getTaxName(line.getTax1Id()) : line.getLabel());
                            } else {
                                invoceLine.setLabel("Tax-1");
                            }
                            lines.add(invoceLine);
                        } else {
                            // Adds tax 1 divided by the line rate, at scale 3 with HALF_UP
                            // rounding, to the net amount. For example, net 100, tax -5 and rate 2
                            // give 100 + (-2.500) = 97.500. A null rate here would throw, and the
                            // outer catch would then show the error.
                            line.setAmount(line.getNetAmount().add(line.getTax1().divide(line.getRate(), 3, RoundingMode.HALF_UP)));
                        }
                    }

                    // Same rule as tax 1: a separate row when the type is ONLY_FOR_DISC or compare
                    // returns 1, otherwise the tax is folded into the line amount using the rate.
                    if (ValueFormatter.compare(line.getTax2(), null) != 0) {
                        if ((reportType != null && reportType.equals("ONLY_FOR_DISC")) || (ValueFormatter.compare(line.getTax2(), null) == 1)) {
                            InvoiceLine invoceLine = new InvoiceLine();
                            invoceLine.setItemCode(line.getItemCode());
                            invoceLine.setItemName(line.getItemName());
                            invoceLine.setDate(line.getDate());

                            invoceLine.setItemName(line.getDescription());
                            invoceLine.setRemarks(line.getUnit());
                            invoceLine.setQuantity(line.getQuantity());
                            invoceLine.setBookId(line.getBookId());
                            invoceLine.setId(0);
                            invoceLine.setQuantity(BigDecimal.ONE);
                            invoceLine.setAmount(line.getUnitPrice());
                            invoceLine.setOrder(line.getOrder());
                            BigDecimal tax2=null;
                            if (line.getType() != null && line.getType().startsWith("I")) {
                                tax2 = line.getTax2().negate();
                            }else{
                                tax2 = line.getTax2();
                            }
                            invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(tax2));
                            if (reportType != null && reportType.equals("ONLY_FOR_DISC")) {
                                invoceLine.setLabel(line.getTax2Id() > 0 ? amountHelper.getTaxName(line.getTax2Id()) : line.getLabel());
                            } else {
                                invoceLine.setLabel("Tax-2");
                            }
                            lines.add(invoceLine);
                        } else {
                            line.setAmount(line.getNetAmount().add(line.getTax2().divide(line.getRate(), 3, RoundingMode.HALF_UP)));
                        }
                    }

                    // A round-off row is added whenever round-off compares non-zero. The stored
                    // sign is kept whatever the line type.
                    if (ValueFormatter.compare(line.getRoundOff(), null) != 0) {

                        InvoiceLine invoceLine = new InvoiceLine();
                        invoceLine.setItemCode(line.getItemCode());
                        invoceLine.setItemName(line.getItemName());
                        invoceLine.setDate(line.getDate());
                        invoceLine.setItemName(line.getDescription());
                        invoceLine.setRemarks(line.getUnit());
                        invoceLine.setQuantity(line.getQuantity());
                        invoceLine.setBookId(line.getBookId());
                        invoceLine.setId(0);
                        invoceLine.setQuantity(BigDecimal.ONE);
                        invoceLine.setAmount(line.getUnitPrice());
                        invoceLine.setOrder(line.getOrder());
                        BigDecimal roundoffAmt=null;
                        if (line.getType() != null && line.getType().startsWith("I")) {
                            roundoffAmt = line.getRoundOff();
                        }else{
                            roundoffAmt = line.getRoundOff();
                        }
                        invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(roundoffAmt));
                        invoceLine.setLabel("R/Off");
                        lines.add(invoceLine);
                    }

                    // Only type exactly "I" gets its amount reset to the negated net amount, while
                    // the extra rows above were negated for any type starting with "I".
                    if (line.getType() != null && line.getType().equals("I")) {
                        line.setAmount(line.getNetAmount().negate());
                    }

                    // A source line is only listed itself when it has a label or a positive id.
                    // Lines without either are dropped, but their extra rows stay.
                    if (line.getLabel() != null || line.getId() > 0) {
                        lines.add(line);
                    }
                }
            }

            // Ledger-only rows built by printStatement are appended after the expanded invoice
            // rows.
            if (subGroups != null) {
                lines.addAll(subGroups);
            }

            // For "B_Virtual" accounts the rows are reordered by type (using the formatter's type
            // order), then date, then item name ignoring case. A null item name is turned into
            // text first, so it does not break the name comparison.
            if (accountType != null && accountType.equals("B_Virtual")) {
                Collections.sort(lines, Comparator.comparing(InvoiceLine::getType, amountHelper::compareTypes)
                        .thenComparing(InvoiceLine::getDate, AppHelper::compareDates)
                        .thenComparing(line -> StringUtils.toText(line.getItemName()), String::compareToIgnoreCase));
            }

            // An empty row list shows a "There is no data to show." message instead of opening an
            // empty report.
            if (lines.size() > 0) {
                VoucherDataSource2 data = new VoucherDataSource2(this, lines);
                JasperReport jasperReport;

                // ONLY_FOR_DISC and BOOK_WISE_COM_BAL each have their own layout. Any other report
                // type, null included, uses the general book-wise statement layout.
                if (reportType != null && reportType.equals("ONLY_FOR_DISC")) {
                    jasperReport = new ReportLoader().loadReport("/com/as/report/objects/Book_Wise_Stmt.rep");
                } else if (reportType != null && reportType.equals("BOOK_WISE_COM_BAL")) {
                    jasperReport = new ReportLoader().loadReport("/com/as/report/objects/Book_Wise_StatementCom_Bal.rep");
                } else {
                    jasperReport = new ReportLoader().loadReport("/com/as/report/objects/Book_Wise_Statement.rep");
                }

                // Parameter keys such as "seprator" and "OVERRIDE_COMPARATOR" are spelled exactly
                // as the layouts use them, so they must not be renamed.
                HashMap parameters = new HashMap();
                parameters.put("compName", appContext.session.getCompanyName());
                parameters.put("title", voucherGroup.getTitle());
                parameters.put("factor", new BigDecimal(1));
                parameters.put("seprator", appContext.session.getSettings().getSeparator());
                parameters.put("grpDiscount", appContext.session.getSettings().getGroupDiscount());
                parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                // The comparator passed to the report under OVERRIDE_COMPARATOR.
                parameters.put("OVERRIDE_COMPARATOR", new ReverseStringComparator(this));
                JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, data);
                ReportViewer viewer = new ReportViewer(jasperPrint);
                viewer.setTitle("Group Summary Report");
                viewer.setVisible(true);
                // After the viewer opens, the cached "Account_Statement" report is cleared.
                ReportCache.getInstance().clear("Account_Statement");
            } else {
                MessageDialogs.showMessage(appContext.session.getParentWindow(), "There is no data to show.");
            }
        } catch (Exception ex) {
            // Errors from loading, filling or building rows end here, so the caller always returns
            // normally.
            ex.printStackTrace();
            MessageDialogs.showError(appContext.session.getParentWindow(), ex.getMessage());
        }
    }

    /**
     * Puts the ledger entries of every account in the request into one list, in account order, and
     * prints them with the ONLY_FOR_DISC layout. The message key becomes the title, and the
     * request's account type controls the sort.
     */
    public final void printVouchers(CityWiseReportRequest rep) {

        Vector accounts = new Vector();

        // A request without accounts still goes on to printStatement with an empty list, which in
        // the non-trader branch shows nothing.
        if (rep.getAccounts() != null) {

            AccountRequest account;

            for (int i = 0; i < rep.getAccounts().size(); i++) {
                account = (AccountRequest) rep.getAccounts().elementAt(i);

                if (account.getEntries() != null) {
                    accounts.addAll(account.getEntries());
                }
            }
        }

        // Always uses ONLY_FOR_DISC, so this path never reaches the trader print branch.
        printStatement(accounts, true, true, "ONLY_FOR_DISC", rep.getMsg_key(), rep.getAccountType());
    }

    /**
     * Entry point for statement printing. vouchers must hold LedgerEntry2 objects, or the cast
     * fails. The entries and their item lines are changed in place (type defaulted to "B",
     * remarks, amounts and dates overwritten), so callers see those changes afterwards.
     * printInvoices and printTaxes are not read.
     */
    public final void printStatement(Vector vouchers,
            boolean printInvoices,
            boolean printTaxes,
            String reportType,
            String title, String accountType) {

        // Stored before branching, because printGroupSummary reads accountType from the field
        // rather than from a parameter.
        this.reportType = reportType;
        this.accountType = accountType;

        // Trader print branch: builds the report rows here and fills the report directly, without
        // calling printGroupSummary.
        if (reportType != null && (reportType.equals("Trader_Print") || reportType.equals("Trader_Print_ITEM_WISE"))) {

            Vector vector = new Vector();
            Vector list = new Vector();

            // map holds one row per voucher id, namely the first item line seen for that voucher,
            // which absorbs the taxes of the voucher's later items.
            HashMap<Long, InvoiceLine> map = new HashMap();
            // Running absolute amount per voucher type label, later shown through the
            // VoucherWiseAmt parameter.
            HashMap<String, BigDecimal> voucherWiseTotal = new HashMap();

            java.util.Vector vs = new java.util.Vector();

            // Entries with item lines feed the voucher map and adjustment rows; entries without
            // items become ledger-only credit or debit rows in list.
            for (int i = 0; i < vouchers.size(); i++) {

                LedgerEntry2 group = (LedgerEntry2) vouchers.elementAt(i);

                if (group.getItems() != null && group.getItems().size() > 0) {
                    for (int x = 0; x < group.getItems().size(); x++) {

                        // n is the index of the voucher's last item; the bill adjustment block
                        // below runs only when x reaches it.
                        int n = group.getItems().size() - 1;

                        InvoiceLine voucherL = (InvoiceLine) group.getItems().elementAt(x);
                        // v, group2, voucherTotal and printer are aliases of the loop values and
                        // fields; changes through them affect the same objects.
                        InvoiceLine v = voucherL;
                        LedgerEntry2 group2 = group;
                        HashMap<String, BigDecimal> voucherTotal = voucherWiseTotal;
                        AccountStatementPrinter2 printer = this;

                        // running amount per voucher type
                        if (!voucherTypeLabel(group2).isEmpty()) {
                            // voucherTypeLabel only returns text for types "S" and "I", so
                            // whenever this block runs, the type check below also holds and total
                            // is set.
                            BigDecimal amount = (BigDecimal) voucherTotal.get(voucherTypeLabel(group2));
                            BigDecimal total = null;

                            if (group2.getType() != null) {
                                if (group2.getType().equals("S") || group2.getType().equals("I")) {
                                    BigDecimal rate = voucherL.getRate();
                                    BigDecimal subTotal = AdcNumberFormatter.getDefault().setAmount(rate);

                                    BigDecimal value = voucherL.getNetAmount();
                                    // Amount = |rate × net amount|, with both values passed
                                    // through AdcNumberFormatter. For example, rate 2 and net -50
                                    // add 100 to the label's total.
                                    BigDecimal amt = subTotal.multiply(AdcNumberFormatter.getDefault().setAmount(value));
                                    total = AdcNumberFormatter.getDefault().setAmount(amt).abs();

                                }
                            }

                            // The first line of a type starts its total; later lines add to it.
                            // For example, Sale lines of 100 and 40 leave "Sale" at 140.
                            if (amount == null) {
                                voucherTotal.put(voucherTypeLabel(group2), total);
                            } else {
                                total = amount.add(total);
                                voucherTotal.put(voucherTypeLabel(group2), total);
                            }
                        }

                        // Display name of the line's primary item, or an empty string when the id
                        // is 0 or below. Merged lines are compared against this text.
                        String remarks = v.getId() > 0 ? printer.appContext.getPrimaryItem(v.getId()).getDisplayName() : "";

                        // Tax codes are looked up only for positive ids. tax2ID comes from the
                        // secondary id, not a tax 2 id.
                        String tax1ID = v.getTax1Id() > 0 ? String.valueOf(printer.appContext.getDetail(v.getTax1Id()).getCode()) : "";

                        String tax2ID = v.getSecondaryId() > 0 ? String.valueOf(printer.appContext.getDetail(v.getSecondaryId()).getCode()) : "";

                        // Copies entry-level data onto the item line, replacing what the item
                        // held. The second setItemName call wins, so the party name ends up in the
                        // item name.
                        v.setItemCode(group.getTitle());
                        v.setKind(group.getType());
                        v.setItemName(group.getSourceCode());
                        v.setCategory(group.getCode());
                        v.setDate((Date) group.getDate());
                        v.setItemName(group.getPartyName());
                        v.setRemarks(group.getRemarks());
                        // Quantity is derived from the entry's factor, base and period. For a new
                        // voucher row it is replaced by 1 further down.
                        v.setQuantity(printer.amountHelper.calculate(group.getFactor(), group.getBase(), group.getPeriod()));

                        // Narration is copied only when the session setting enables it; otherwise
                        // it is blanked.
                        if (printer.appContext.session.getSettings().isNarrationEnabled()) {
                            v.setNarration(group.getNarrative());
                        } else {
                            v.setNarration("");
                        }

                        // The voucher id groups all items of one entry, and of other entries
                        // sharing that id, into one printed row.
                        long key = group.getVoucherId();
                        // Each tax code found is appended as " # code", so a line with both taxes
                        // gets remarks like "name # c1 # c2".
                        String st1 = !tax1ID.isEmpty() ? (" # " + tax1ID) : "";
                        String st2 = !tax2ID.isEmpty() ? (" # " + tax2ID) : "";

                        // li is non-null from the voucher's second item on.
                        InvoiceLine li = (InvoiceLine) map.get(key);

                        //Voucher Wise Group
                        if (li != null) {
                            // The merged tax 1 sum is written back to the stored line's tax 1,
                            // so each later merge adds to the running sum.
                            li.setTax1(ValueFormatter.orZero(li.getTax1()).add(ValueFormatter.orZero(v.getTax1())));
                            li.setTax2(ValueFormatter.orZero(li.getTax2()).add(ValueFormatter.orZero(v.getTax2())));
                            // Trader_Print keeps the stored remarks only while each later item's
                            // display name matches the text before the first "#". Once one
                            // differs, the remarks are blanked for the whole voucher row.
                            if (reportType != null && reportType.equals("Trader_Print")) {
                                if (li.getRemarks() != null) {
                                    String[] remark = li.getRemarks().split("#");
                                    if (StringUtils.toText(remark[0]).trim().equals(StringUtils.toText(remarks).trim())) {
                                        li.setRemarks(li.getRemarks());
                                        v.setRemarks(li.getRemarks());
                                    } else {
                                        li.setRemarks("");
                                        v.setRemarks("");
                                    }
                                } else {
                                    li.setRemarks(remarks + st1 + st2);
                                    v.setRemarks(remarks + st1 + st2);
                                }
                            } else {
                                // Item-wise prints compare the whole remarks text and keep the tax
                                // codes separately in the sub-remarks. A mismatch blanks both.
                                if (li.getRemarks() != null) {
                                    if (StringUtils.toText(li.getRemarks()).trim().equals(StringUtils.toText(remarks).trim())) {
                                        li.setRemarks(li.getRemarks());
                                        v.setRemarks(li.getRemarks());
                                        v.setSubRemarks(st1 + st2);
                                        li.setSubRemarks(st1 + st2);
                                    } else {
                                        li.setRemarks("");
                                        v.setRemarks("");
                                        v.setSubRemarks("");
                                        li.setSubRemarks("");
                                    }
                                } else {
                                    li.setRemarks(remarks);
                                    v.setRemarks(remarks);
                                    v.setSubRemarks(st1 + st2);
                                    li.setSubRemarks(st1 + st2);
                                }
                            }
                            // li is already the stored value for this key, so the put does not
                            // change the map.
                            map.put(key, li);
                        } else {
                            // First item of a voucher: it becomes the voucher row. Trader_Print
                            // puts the tax codes inside the remarks, and item-wise puts them in
                            // the sub-remarks.
                            if (reportType != null && reportType.equals("Trader_Print")) {
                                v.setRemarks(remarks + st1 + st2);
                            } else {
                                v.setRemarks(remarks);
                                v.setSubRemarks(st1 + st2);
                            }
                            // The voucher row has quantity 1, so the amount stands for the whole
                            // voucher. Trader_Print uses the entry's item amount plus its charge,
                            // item-wise uses the entry total, and null becomes zero in both.
                            v.setQuantity(BigDecimal.ONE);
                            if (reportType != null && reportType.equals("Trader_Print")) {
                                v.setCharge(group.getCharge());
                                v.setAmount(ValueFormatter.orZero(group.getItemAmount()));
                            } else {
                                v.setAmount(ValueFormatter.orZero(group.getTotal()));
                            }
                            map.put(key, v);
                        }

                        // the last item of a voucher carries its bill adjustments
                        if (n == x) {
                            // Adjustment rows are cloned from the last item line v, so they carry
                            // its remarks and group fields and not those of the merged voucher
                            // row.
                            Vector adjustMents = group.getBillAdjustments();
                            if (adjustMents != null && adjustMents.size() > 0) {

                                Iterator iterator = adjustMents.iterator();

                                while (iterator.hasNext()) {
                                    BillAdjustment adjustMent = (BillAdjustment) iterator.next();

                                    // A clone is used so each adjustment row can change its amount
                                    // and label without touching v.
                                    InvoiceLine invoice = (InvoiceLine) v.clone();
                                    invoice.setId(v.getId());
                                    invoice.setRemarks(v.getRemarks());
                                    invoice.setSubRemarks(v.getSubRemarks());
                                    invoice.setQuantity(BigDecimal.ONE);

                                    // For Trader_Print each adjustment becomes a row of amount
                                    // minus deduction. For example, amount 500 and deduction 30
                                    // give 470, labelled "Z " plus the account name of the
                                    // adjustment's party.
                                    if (reportType != null && reportType.equals("Trader_Print")) {
                                        invoice.setAmount(AdcNumberFormatter.getDefault().setAmount(adjustMent.getAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(adjustMent.getDeduction())));

                                        // The amount read back here is the line's net amount,
                                        // negated for type "I".
                                        if (StringUtils.equalsAny(invoice.getType(), new String[]{"I"})) {
                                            invoice.setAmount(invoice.getNetAmount().negate());
                                        }

                                        invoice.setLabel("Z " + printer.appContext.getAccount(printer.appContext.getParty(adjustMent.getItemId()).getItemId()).getName());
                                    }

                                    // When costs are hidden, discount, tax 2 and charge on the
                                    // adjustment row are zeroed.
                                    if (!AppHelper.showCost()) {
                                        invoice.setDiscount(BigDecimal.ZERO);
                                        invoice.setTax2(BigDecimal.ZERO);
                                        invoice.setCharge(BigDecimal.ZERO);
                                    }

                                    // Item-wise prints add a single "Z Other " row per voucher:
                                    // only the last adjustment is kept, with the entry's discount
                                    // plus charge as its amount. Earlier adjustments are set to
                                    // 0.00 and not added.
                                    if (reportType != null && reportType.equals("Trader_Print_ITEM_WISE")) {

                                        invoice.setLabel("Z Other ");

                                        if (!iterator.hasNext()) {
                                            invoice.setAmount(AdcNumberFormatter.getDefault().setAmount(group.getDiscount()).add(AdcNumberFormatter.getDefault().setAmount(group.getCharge())));
                                            vector.add(invoice);
                                        } else {
                                            invoice.setAmount(printer.amountHelper.parseAmount("0.00"));
                                        }

                                    } else {
                                        vector.add(invoice);
                                    }

                                }

                            } else {

                                // With no bill adjustments, item-wise prints add a "Z Others" row
                                // only when the entry charge is non-zero; Trader_Print adds
                                // nothing here.
                                if (reportType != null && reportType.equals("Trader_Print_ITEM_WISE")) {
                                    if (AdcNumberFormatter.getDefault().setAmount(group.getCharge()).doubleValue() != 0.00) {

                                        InvoiceLine inv = (InvoiceLine) v.clone();
                                        inv.setId(v.getId());
                                        inv.setRemarks(v.getRemarks());
                                        inv.setSubRemarks(v.getSubRemarks());

                                        inv.setQuantity(BigDecimal.ONE);
                                        inv.setLabel("Z Others");

                                        if (!AppHelper.showCost()) {
                                            inv.setDiscount(BigDecimal.ZERO);
                                            inv.setTax2(BigDecimal.ZERO);
                                            inv.setCharge(BigDecimal.ZERO);
                                        }

                                        inv.setAmount(AdcNumberFormatter.getDefault().setAmount(group.getCharge()));
                                        vector.add(inv);
                                    }
                                }

                                // When the voucher has no adjustments, the entry discount is
                                // stored as the balance of its last item.
                                v.setBalance(group.getDiscount());
                            }
                        }
                    }
                } else {

                    // Entries without items default to type "B", and the change is kept on the
                    // caller's entry.
                    if (group.getType() == null) {
                        group.setType("B");
                    }

                    // A row is made only when credit or debit compares non-zero against null.
                    if (ValueFormatter.compare(group.getCreditAmount(), null) != 0 || ValueFormatter.compare(group.getDebitAmount(), null) != 0) {
                        InvoiceLine invoce = new InvoiceLine();
                        invoce.setDate(ValueFormatter.toSqlDate(group.getDate()));
                        invoce.setKind(group.getType());
                        invoce.setLabel(group.getNarrative());
                        invoce.setItemName(group.getAccountName());
                        invoce.setBalance(group.getDiscount());
                        // Credit is used when it compares as 1; otherwise the debit is forced
                        // negative. For example, debit 250 or -250 both give -250.
                        invoce.setCreditDebit(ValueFormatter.compare(group.getCreditAmount(), null) == 1 ? group.getCreditAmount() : group.getDebitAmount().abs().negate());
                        list.add(invoce);
                    }
                }
            }

            // Copies the voucher rows out of the HashMap, whose order is not defined; the sort
            // below sets the order.
            map.entrySet().stream().map((entry) -> entry.getValue()).forEachOrdered((l) -> {
                vs.add(l);
            });

            // Adjustment rows join the voucher rows before sorting, so they are placed by date
            // alongside them.
            vs.addAll(vector);

            Vector inv = new Vector();

            if (vs.size() > 0) {

                // Tax and round-off rows are generated after sorting, so each one follows the
                // order of its source row.
                Collections.sort(vs, new DateVoucherComparator(this, true));

                InvoiceLine invoiceLine;
                for (int i = 0, n = vs.size(); i < n; i++) {

                    invoiceLine = (InvoiceLine) vs.elementAt(i);

                    // Unlike printGroupSummary, each non-zero tax 1 always gets its own "Tax-1"
                    // row here, whatever its sign. The voucher row's remarks are carried over (the
                    // later setRemarks replaces the unit).
                    if (ValueFormatter.compare(invoiceLine.getTax1(), null) != 0) {
                        InvoiceLine invoceLine = new InvoiceLine();
                        invoceLine.setItemCode(invoiceLine.getItemCode());
                        invoceLine.setItemName(invoiceLine.getItemName());
                        invoceLine.setDate(invoiceLine.getDate());
                        invoceLine.setItemName(invoiceLine.getDescription());
                        invoceLine.setRemarks(invoiceLine.getUnit());
                        invoceLine.setQuantity(invoiceLine.getQuantity());
                        invoceLine.setBookId(invoiceLine.getBookId());
                        invoceLine.setRemarks(invoiceLine.getRemarks());

                        // Only item-wise prints copy the sub-remarks, where they keep the tax
                        // codes.
                        if (reportType != null && reportType.equals("Trader_Print_ITEM_WISE")) {
                            invoceLine.setSubRemarks(invoiceLine.getSubRemarks());
                        }

                        invoceLine.setId(0);
                        invoceLine.setQuantity(BigDecimal.ONE);
                        invoceLine.setAmount(invoiceLine.getUnitPrice());
                        BigDecimal tax1 = null;

                        // The tax is negated for types starting with "I", for example 18 becomes
                        // -18.
                        if (invoiceLine.getType() != null && invoiceLine.getType().startsWith("I")) {
                            tax1 = invoiceLine.getTax1().negate();
                        } else {
                            tax1 = invoiceLine.getTax1();
                        }

                        invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(tax1));
                        invoceLine.setLabel("Tax-1");
                        inv.add(invoceLine);
                    }

                    if (ValueFormatter.compare(invoiceLine.getTax2(), null) != 0) {
                        InvoiceLine invoceLine = new InvoiceLine();
                        invoceLine.setItemCode(invoiceLine.getItemCode());
                        invoceLine.setItemName(invoiceLine.getItemName());
                        invoceLine.setDate(invoiceLine.getDate());

                        invoceLine.setItemName(invoiceLine.getDescription());
                        invoceLine.setRemarks(invoiceLine.getUnit());
                        invoceLine.setQuantity(invoiceLine.getQuantity());
                        invoceLine.setBookId(invoiceLine.getBookId());
                        invoceLine.setRemarks(invoiceLine.getRemarks());

                        if (reportType != null && reportType.equals("Trader_Print_ITEM_WISE")) {
                            invoceLine.setSubRemarks(invoiceLine.getSubRemarks());
                        }

                        invoceLine.setId(0);
                        invoceLine.setQuantity(BigDecimal.ONE);
                        invoceLine.setAmount(invoiceLine.getUnitPrice());

                        BigDecimal tax2 = null;

                        if (invoiceLine.getType() != null && invoiceLine.getType().startsWith("I")) {
                            tax2 = invoiceLine.getTax2().negate();
                        } else {
                            tax2 = invoiceLine.getTax2();
                        }
                        invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(tax2));
                        invoceLine.setLabel("Tax-2");

                        inv.add(invoceLine);
                    }

                    // Round-off rows are added only for Trader_Print; item-wise prints never show
                    // them.
                    if (reportType != null && reportType.equals("Trader_Print")) {
                        if (ValueFormatter.compare(invoiceLine.getRoundOff(), null) != 0) {
                            InvoiceLine invoceLine = new InvoiceLine();
                            invoceLine.setItemCode(invoiceLine.getItemCode());
                            invoceLine.setItemName(invoiceLine.getItemName());
                            invoceLine.setDate(invoiceLine.getDate());
                            invoceLine.setItemName(invoiceLine.getDescription());
                            invoceLine.setRemarks(invoiceLine.getUnit());
                            invoceLine.setQuantity(invoiceLine.getQuantity());
                            invoceLine.setBookId(invoiceLine.getBookId());
                            invoceLine.setRemarks(invoiceLine.getRemarks());
                            invoceLine.setId(0);
                            invoceLine.setQuantity(BigDecimal.ONE);
                            invoceLine.setAmount(invoiceLine.getUnitPrice());

                            BigDecimal roundoff = null;
                            if (invoiceLine.getType() != null && invoiceLine.getType().startsWith("I")) {
                                roundoff = invoiceLine.getRoundOff();
                            } else {
                                roundoff = invoiceLine.getRoundOff();
                            }

                            invoceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(roundoff));
                            invoceLine.setLabel("R/Off");

                            inv.add(invoceLine);
                        }
                    }

                    // Type "I" rows get the negated net amount as their printed amount.
                    if (invoiceLine.getType() != null && invoiceLine.getType().equals("I")) {
                        invoiceLine.setAmount(invoiceLine.getNetAmount().negate());
                    }

                    // Rows need a label or a positive id to be printed; adjustment rows always
                    // have a label from above.
                    if (invoiceLine.getLabel() != null || invoiceLine.getId() > 0) {
                        // Rows without a rate are forced to quantity 1.
                        if (invoiceLine.getRate() == null) {
                            invoiceLine.setQuantity(BigDecimal.ONE);
                        }
                        inv.add(invoiceLine);
                    }
                }
            }

            // Ledger-only rows go at the end, in entry order, after all sorted voucher rows.
            inv.addAll(list);

            JasperPrint print = null;

            VoucherDataSource2 data = new VoucherDataSource2(this, inv);
            JasperReport jasperReport;

            // Trader_Print has its own layout; the other type reaching this branch,
            // Trader_Print_ITEM_WISE, uses the item-wise layout.
            if (reportType != null && reportType.equals("Trader_Print")) {
                jasperReport = new ReportLoader().loadReport("/com/as/report/objects/Trader_Print.rep");
            } else {
                jasperReport = new ReportLoader().loadReport("/com/as/report/objects/Trader_Print_Item_Wise.rep");
            }

            HashMap parameters = new HashMap();
            parameters.put("compName", appContext.session.getCompanyName());
            parameters.put("title", title);
            parameters.put("seprator", appContext.session.getSettings().getSeparator());
            parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            // The per-type totals are passed as one HTML string built by formatVoucherAmounts.
            parameters.put("VoucherWiseAmt", formatVoucherAmounts(voucherWiseTotal));
            parameters.put("grpDiscount", appContext.session.getSettings().getGroupDiscount());
            // Reverses the natural string order. When either value is null the pair counts as
            // equal (0).
            parameters.put("OVERRIDE_COMPARATOR", (Comparator<String>) (String firstVal, String secondVal) -> {
                if (firstVal != null && secondVal != null) {
                    return -0 - firstVal.compareTo(secondVal);
                }
                return 0;
            });

            // Only a JRException from the fill is caught here; it is shown in an error dialog and
            // nothing is displayed.
            try {
                print = JasperFillManager.fillReport(jasperReport, parameters, data);
            } catch (JRException ex) {
                Exceptions.printStackTrace(ex);
                MessageDialogs.showError(appContext.session.getParentWindow(), ex.getMessage());
                return;
            }
            // The viewer is only built when the fill succeeds.
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Group Summary Report");
            viewer.setVisible(true);

        } else {

            // items collects item lines and adjustment rows; items2 collects ledger-only rows,
            // later passed to printGroupSummary as subGroups.
            Vector items = new Vector();
            Vector items2 = new Vector();

            // Unlike the trader branch, every item line is kept as its own row; nothing is merged
            // by voucher id.
            for (int index = 0; index < vouchers.size(); index++) {
                InvoiceLine invoceLine;
                LedgerEntry2 group = (LedgerEntry2) vouchers.elementAt(index);
                if (group.getItems() != null && group.getItems().size() > 0) {
                    for (int x = 0; x < group.getItems().size(); x++) {
                        invoceLine = (InvoiceLine) group.getItems().elementAt(x);
                        invoceLine.setItemCode(group.getTitle());
                        invoceLine.setKind(group.getType());
                        // The flag is true only when the entry flag equals 1.
                        invoceLine.setFlag(group.getFlag() == 1);

                        // For "B_Virtual" accounts the amount is the absolute net amount, so sign
                        // is not shown by the amount.
                        if (StringUtils.equalsAny(accountType, new String[]{"B_Virtual"})) {
                            invoceLine.setAmount(invoceLine.getNetAmount().abs());
                        }

                        invoceLine.setItemName(group.getSourceCode());
                        invoceLine.setCategory(group.getCode());
                        invoceLine.setDate((Date) group.getDate());
                        invoceLine.setItemName(group.getPartyName());
                        // For ONLY_FOR_DISC the label becomes the line's own unit; elementAt(x) is
                        // the same object as invoceLine.
                        if (this.reportType != null && this.reportType.equals("ONLY_FOR_DISC")) {
                            invoceLine.setLabel(((InvoiceLine) group.getItems().elementAt(x)).getUnit());
                        }

                        invoceLine.setRemarks(group.getRemarks());

                        // Quantity comes from the entry's factor, base and period.
                        invoceLine.setQuantity(amountHelper.calculate(group.getFactor(), group.getBase(), group.getPeriod()));

                        if (appContext.session.getSettings().isNarrationEnabled()) {
                            invoceLine.setNarration(group.getNarrative());
                        } else {
                            invoceLine.setNarration("");
                        }

                        // The entry sort order is copied to the line, and printGroupSummary passes
                        // it on to the extra rows it builds.
                        invoceLine.setOrder(group.getSortOrder());

                        // Only the first item of an entry carries the entry-level amounts. Later
                        // items get zero balance and charge, so a voucher's discount and charge
                        // are counted once.
                        if (x == 0) {
                            Vector<BillAdjustment> adjustMents = group.getBillAdjustments();

                            if (adjustMents != null && adjustMents.size() > 0) {

                                for (BillAdjustment adjustMent : adjustMents) {
                                    // Adjustment rows are cloned before the entry charge and
                                    // discount are set on the first item, so they start from the
                                    // item's own values.
                                    InvoiceLine invoice = (InvoiceLine) invoceLine.clone();
                                    invoice.setId(0);
                                    invoice.setQuantity(BigDecimal.ONE);
                                    // Amount minus deduction, for example 500 - 30 = 470. The row
                                    // is labelled "@ " plus the account name of the adjustment's
                                    // party.
                                    invoice.setAmount(AdcNumberFormatter.getDefault().setAmount(adjustMent.getAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(adjustMent.getDeduction())));
                                    invoice.setLabel("@ " + appContext.getAccount(appContext.getParty(adjustMent.getItemId()).getItemId()).getName());

                                    if (!AppHelper.showCost()) {
                                        invoice.setDiscount(BigDecimal.ZERO);
                                        invoice.setTax2(BigDecimal.ZERO);
                                        invoice.setCharge(BigDecimal.ZERO);
                                    }
                                    items.add(invoice);
                                }
                            } else {
                                // Without adjustments, the entry discount is kept as the first
                                // item's balance.
                                invoceLine.setBalance(group.getDiscount());
                            }

                            invoceLine.setCharge(group.getCharge());

                            // Discount and discount tax are copied to the line only when costs are
                            // shown.
                            if (AppHelper.showCost()) {
                                invoceLine.setDiscount(group.getNetDiscount());
                                invoceLine.setTax2(group.getDiscountTax());
                            }

                        } else {
                            invoceLine.setBalance(BigDecimal.ZERO);
                            invoceLine.setCharge(BigDecimal.ZERO);

                            if (AppHelper.showCost()) {
                                invoceLine.setDiscount(BigDecimal.ZERO);
                                invoceLine.setTax2(BigDecimal.ZERO);
                            }
                        }

                        items.add(invoceLine);
                    }

                } else {
                    if (group.getType() == null) {
                        group.setType("B");
                    }
                    if (ValueFormatter.compare(group.getCreditAmount(), null) != 0 || ValueFormatter.compare(group.getDebitAmount(), null) != 0) {
                        invoceLine = new InvoiceLine();
                        invoceLine.setDate(ValueFormatter.toSqlDate(group.getDate()));
                        invoceLine.setKind(group.getType());
                        invoceLine.setLabel(group.getNarrative());
                        invoceLine.setItemName(group.getAccountName());
                        invoceLine.setBalance(group.getDiscount());
                        invoceLine.setCreditDebit(ValueFormatter.compare(group.getCreditAmount(), null) == 1 ? group.getCreditAmount() : group.getDebitAmount().abs().negate());
                        items2.add(invoceLine);
                    }
                }
            }

            // Prints when there are item rows or ledger-only rows; otherwise nothing happens and
            // no message is shown.
            if (items.size() > 0 || !items2.isEmpty()) {

                StatementData group = new StatementData();
                group.setTitle(title);
                group.setInvoices(items);
                // Ledger-only rows are sorted by VoucherDateComparator when there are two or more.
                if (items2.size() > 1) {
                    Collections.sort(items2, new VoucherDateComparator(this));
                }
                // Item rows go in as the statement's invoices, with no advances; ledger rows go in
                // as subGroups, appended after the expanded invoices.
                printGroupSummary(group, 0, items2, true, true, 1, reportType);
            }

        }
    }

    /**
     * Maps an entry to its running-total label: "S" or "I" with flag 1 give "Purchase Return" and
     * "Sale Return". Otherwise "I" gives "Purchase" and "S" gives "Sale".
     */
    private static String voucherTypeLabel(LedgerEntry2 group) {

        if (group.getType() != null) {
            if (group.getType().equals("S") && group.getFlag() == 1) {
                return "Purchase Return";
            } else if (group.getType().equals("I") && group.getFlag() == 1) {
                return "Sale Return";
            } else if (group.getType().equals("I")) {
                return "Purchase";
            } else if (group.getType().equals("S")) {
                return "Sale";
            }
        }

        // Null or other types give an empty string, which the caller uses to skip the running
        // total.
        return "";

    }

    /**
     * Builds an HTML fragment with one "label : amount" line per entry, separated by <br>. The
     * order follows the HashMap iteration and is not defined.
     */
    private String formatVoucherAmounts(HashMap<String, BigDecimal> map) {

        StringBuilder items = new StringBuilder("<html>");
        for (Map.Entry<String, BigDecimal> entrySet : map.entrySet()) {
            String key = entrySet.getKey();
            BigDecimal value = entrySet.getValue();
            // Each amount is passed through AdcNumberFormatter before it is appended as text.
            items.append(key).append(" : ").append(AdcNumberFormatter.getDefault().setAmount(value)).append("<br>");
        }

        // An empty map gives only "<html></html>".
        return items.append("</html>").toString();
    }
}
