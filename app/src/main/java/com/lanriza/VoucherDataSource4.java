/*
 * Supplies MessageRow rows from a vector to a JasperReports fill for AdjustmentStatementPrinter,
 * answering each field name of the current row. The engine calls next to advance, then
 * getFieldValue per field; names are trimmed before they are compared. Many values depend on owner
 * state: its calculator formats dates and several text fields, printKey sets the sign of two
 * discount columns, consolidated chooses between two sources for overdue days and interest, and
 * context resolves ledger accounts. Unmatched names return null, where the bill data sources
 * return an empty string.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class VoucherDataSource4 implements JRDataSource {

    private Iterator<com.as.common.messages.MessageRow> iterator;
    private com.as.common.messages.MessageRow current;
    /**
     * Read for calculator, printKey, consolidated, context and calcInterest; those must be set
     * before the fill starts.
     */
    private AdjustmentStatementPrinter owner;

    public VoucherDataSource4(AdjustmentStatementPrinter adj, Vector vector) {
        this.owner = adj;
        this.iterator = vector.iterator();
    }

    @Override
    public final Object getFieldValue(JRField jrf) {
        if (jrf.getName().trim().equals("vno")) {
            return this.current.getInvoiceNo();
        } else if (jrf.getName().trim().equals("date")) {
            // Uses the entry date when there is one, otherwise the invoice date.
            return this.owner.calculator.format(this.current.getEntryDate() == null ? this.current.getInvoiceDate() : this.current.getEntryDate());
        } else if (jrf.getName().trim().equals("particulars")) {
            return this.current.getParticulars();
        } else if (jrf.getName().trim().equals("due")) {
            // Due amount is shown only for rows with no settlement date; string concatenation
            // turns the amount into its text form.
            if (this.current.getSettlementDate() == null) {
                return this.current.getDueAmount() + "";
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("overdue")) {
            // Shown for every row, settled or not, as text.
            return this.current.getOverdueDays() + "";
        } else if (jrf.getName().trim().equals("duedate")) {
            if (this.current.getSettlementDate() == null) {
                return this.owner.calculator.format(this.current.getDueDate());
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("nett")) {
            // The nett value is used when above zero; zero or negative falls back to getNett, e.g.
            // a nett value of 0 shows the row's nett instead.
            if (ValueFormatter.compare(this.current.getNettValue(), BigDecimal.ZERO) > 0) {

                BigDecimal decimal = this.current.getNettValue();

                return AdcNumberFormatter.getDefault().setAmount(decimal);
            } else {

                BigDecimal decimal = this.current.getNett();

                return AdcNumberFormatter.getDefault().setAmount(decimal);
            }
        } else if (jrf.getName().trim().equals("discamt")) {

            // Interest is negated only when printKey is one of these eight keys and the remark is
            // "S"; e.g. key Agency_Print_48, remark "S" and interest 25 give -25, and any other
            // key or remark gives 25. A null printKey is checked before any equals call.
            if (this.owner.printKey != null && (this.owner.printKey.equals("Account_Print_41") || this.owner.printKey.equals("Agency_Print_48") || this.owner.printKey.equals("sale_WithOutAdj_Print") || this.owner.printKey.equals("sale_WithOutAdj_WITH_DISC_Print") || this.owner.printKey.equals("sale_Adj_Print_GR") || this.owner.printKey.equals("sale_Adj_Nett_Print_GR") || this.owner.printKey.equals("sale_Adj_PrintWithComBal") || this.owner.printKey.equals("Sale_Adjustment_Print_Without_Summary")) && this.current.getOldName() != null && this.current.getOldName().equals("S")) {
                BigDecimal decimal = this.current.getInterest();
                return AdcNumberFormatter.getDefault().setAmount(decimal).negate();
            } else {
                BigDecimal decimal = this.current.getInterest();
                return AdcNumberFormatter.getDefault().setAmount(decimal);
            }
        } else if (jrf.getName().trim().equals("others")) {
            BigDecimal decimal = this.current.getDeduction();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("receipt")) {
            BigDecimal decimal = this.current.getReceipt();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("balance")) {
            BigDecimal decimal = this.current.getBalance();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("netamt")) {
            BigDecimal decimal = this.current.getNetAmount();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("receipt")) {
            BigDecimal decimal = this.current.getReceipt();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("overdays")) {
            // A zero balance gives null, so a cleared row shows no day count; otherwise
            // consolidated picks getOverdueDays over getDaysOverdue.
            if (ValueFormatter.compare(this.current.getBalance(), BigDecimal.ZERO) != 0) {
                return this.owner.consolidated ? this.current.getOverdueDays() : this.current.getDaysOverdue();
            } else {
                return null;
            }
        } else if (jrf.getName().trim().equals("discper")) {
            // The discount percent is shown only while the row has no settlement date.
            if (this.current.getSettlementDate() == null) {
                return this.current.getDiscountPercent();
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("deleviery")) {
            // && binds tighter than ||, so the result is blank when particulars is "Opening
            // Balance" or when there is no fail message; otherwise it is the fail message.
            if (this.current.getParticulars() != null && this.current.getParticulars().equals("Opening Balance") || this.current.getFailMessage() == null) {
                return "";
            } else {
                return this.current.getFailMessage();
            }
        } else if (jrf.getName().trim().equals("interest")) {
            if (this.owner.consolidated) {
                // Consolidated output uses the credit value unformatted; otherwise the owner
                // computes interest from the row.
                return this.current.getCredit();
            } else {
                return this.owner.calcInterest(this.current);
            }
        } else if (jrf.getName().trim().equals("remarks")) {
            // The same old-name value that, when "S", flips the sign of discamt and discNett is
            // printed here as the remark.
            if (this.current.getOldName() != null) {
                return this.current.getOldName();
            } else {
                return "";
            }
        } else if (jrf.getName().trim().equals("amt")) {
            BigDecimal decimal = this.current.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("debit")) {
            BigDecimal decimal = this.current.getDebit();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("credit")) {
            BigDecimal decimal = this.current.getCredit();
            return AdcNumberFormatter.getDefault().setAmount(decimal);
        } else if (jrf.getName().trim().equals("tax")) {
            // These four fields pass message, flag, user-name and key properties of the row
            // through the owner's calculator, the same formatter used for dates.
            return this.owner.calculator.format(this.current.getFailMessage());
        } else if (jrf.getName().trim().equals("freight")) {
            return this.owner.calculator.format(this.current.getFlagMessage());
        } else if (jrf.getName().trim().equals("packing")) {
            return this.owner.calculator.format(this.current.getUserName());
        } else if (jrf.getName().trim().equals("otherneg")) {
            return this.owner.calculator.format(this.current.getMsg_key());
        } else if (jrf.getName().trim().equals("SaleReturn")) {
            return this.current.getModuleName();
        } else if (jrf.getName().trim().equals("isReceiptBank")) {
            com.as.common.messages.LedgerAccount book;
            // The row's getRows value is used as the ledger id; a missing account gives false,
            // otherwise the result of ValueFormatter.isType on its group with 14L.
            if ((book = this.owner.context.getParty(this.current.getRows())) != null) {
                return ValueFormatter.isType(book.getAccountGroup(), 14L);
            } else {
                return false;
            }
        } else if (jrf.getName().trim().equals("isReceiptCash")) {
            com.as.common.messages.LedgerAccount book;
            // Same lookup as isReceiptBank, tested against group type 12L instead.
            if ((book = this.owner.context.getParty(this.current.getRows())) != null) {
                return ValueFormatter.isType(book.getAccountGroup(), 12L);
            } else {
                return false;
            }
        } else if (jrf.getName().trim().equals("discNett")) {
            // A narrower rule than discamt: only sale_Adj_PrintWithComBal with remark "S" negates
            // the value.
            if (this.owner.printKey != null && this.owner.printKey.equals("sale_Adj_PrintWithComBal") && this.current.getOldName() != null && this.current.getOldName().equals("S")) {
                BigDecimal decimal = this.current.getDiscNett();
                return AdcNumberFormatter.getDefault().setAmount(decimal).negate();
            } else {
                BigDecimal decimal = this.current.getDiscNett();
                return AdcNumberFormatter.getDefault().setAmount(decimal);
            }
        } else if (jrf.getName().trim().equals("cases")) {
            return this.owner.calculator.format(this.current.getCases());
        } else if (jrf.getName().trim().equals("qty")) {
            // qty repeats the cases value.
            return this.owner.calculator.format(this.current.getCases());
        } else if (jrf.getName().trim().equals("isNett")) {
            // These two flags are returned as the row's boolean properties, unformatted.
            return this.current.isBackgroundTask();
        } else if (jrf.getName().trim().equals("isInvoice")) {
            return this.current.canDebug();
        } else {
            // Unmatched field names give null.
            return null;
        }
    }

    @Override
    public final boolean next() {
        // Advances the cursor; current keeps the last row once the iterator is exhausted.
        if (iterator.hasNext()) {
            current = (com.as.common.messages.MessageRow) iterator.next();
            return true;
        } else {
            return false;
        }
    }
}
