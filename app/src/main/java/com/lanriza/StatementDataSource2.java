/*
 * Supplies JasperReports with statement rows, one MessageRow at a time from a vector.
 * getFieldValue maps trimmed field names to row values, formatting amounts through the shared
 * number formatter and dates and texts through the parent's amounts formatter. The parent printer
 * also provides reportKey, which flips the sign of some discounts, and consolidated, which
 * switches overdue and interest sources. It also supplies services for account lookups and
 * computeInterest. Unknown field names yield null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRow;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StatementDataSource2 implements JRDataSource {

  private Iterator<MessageRow> iterator;
  private MessageRow current;
  private StatementPrinter2 parent;

  public StatementDataSource2(StatementPrinter2 statementInfoParent, Vector vector) {

    parent = statementInfoParent;
    iterator = vector.iterator();
  }

  /**
   * Field names are trimmed before matching, so names with stray spaces in the layout still match.
   */
  public final Object getFieldValue(JRField jrfield) {
    if (jrfield.getName().trim().equals("vno")) {
      return this.current.getInvoiceNo();
    } else if (jrfield.getName().trim().equals("date")) {
      // The entry date takes precedence over the invoice date.
      return this.parent.amounts.format(this.current.getEntryDate() == null ? this.current.getInvoiceDate() : this.current.getEntryDate());
    } else if (jrfield.getName().trim().equals("particulars")) {
      return this.current.getParticulars();
    } else if (jrfield.getName().trim().equals("due")) {
      // Once a row has an adjusted date, the due days, due date and discount percent fields all
      // turn blank.
      return this.current.getAdjustedDate() == null ? "" + this.current.getDueDays() : "";
    } else if (jrfield.getName().trim().equals("overdue")) {
      return "" + this.current.getOverdueDays();
    } else if (jrfield.getName().trim().equals("duedate")) {
      return this.current.getAdjustedDate() == null ? this.parent.amounts.format(this.current.getDueDate()) : "";
    } else if (jrfield.getName().trim().equals("nett")) {
      // A positive adjusted nett wins; a zero or negative one falls back to the plain nett. For
      // example, adjusted 0 with nett 500 shows 500.
      if ((long) ValueFormatter.compare(this.current.getAdjustedNett(), BigDecimal.ZERO) > 0L) {
        BigDecimal amount = this.current.getAdjustedNett();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      } else {
        BigDecimal amount = this.current.getNett();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
    } else if (jrfield.getName().trim().equals("discamt")) {
      // For the listed report keys, a row whose old name is "S" shows its interest negated. Every
      // other case shows the interest as is.
      if (this.parent.reportKey != null && (this.parent.reportKey.equals("Account_Print_41")
          || this.parent.reportKey.equals("Agency_Print_48") || this.parent.reportKey.equals("sale_WithOutAdj_Print")
            || this.parent.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print") || this.parent.reportKey.equals("sale_Adj_Print_GR")
            || this.parent.reportKey.equals("sale_Adj_Nett_Print_GR")
            || this.parent.reportKey.equals("sale_Adj_PrintWithComBal")
            || this.parent.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))
          && this.current.getOldName() != null && this.current.getOldName().equals("S")) {
        BigDecimal amount = this.current.getInterest();
        return AdcNumberFormatter.getDefault().setAmount(amount).negate();
      } else {
        BigDecimal amount = this.current.getInterest();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
    } else if (jrfield.getName().trim().equals("others")) {
      BigDecimal amount = this.current.getDeduction();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("receipt")) {
      BigDecimal amount = this.current.getReceiptAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("balance")) {
      BigDecimal amount = this.current.getBalance();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("netamt")) {
      BigDecimal amount = this.current.getNetAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("receipt")) {
      BigDecimal amount = this.current.getReceiptAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("overdays")) {
      // A zero balance gives null so the cell stays empty. Otherwise consolidated reports show
      // overdue days and others show days outstanding.
      return (long) ValueFormatter.compare(this.current.getBalance(), BigDecimal.ZERO) == 0L ?
          null : (this.parent.consolidated ? this.current.getOverdueDays() : this.current.getDaysOutstanding());
    } else if (jrfield.getName().trim().equals("discper")) {
      return this.current.getAdjustedDate() == null ? this.current.getDiscountPercent() : "";
    } else if (jrfield.getName().trim().equals("deleviery")) {
      // Opening balance rows and rows without a fail message show an empty string.
      return (this.current.getParticulars() != null && this.current.getParticulars().equals("Opening Balance"))
          || this.current.getFailMessage() == null ? "" :
          this.current.getFailMessage();
    } else if (jrfield.getName().trim().equals("interest")) {
      // Consolidated statements show the stored credit; otherwise interest is computed by the
      // parent for this row.
      return this.parent.consolidated ? this.current.getCredit() :
          this.parent.computeInterest(this.current);
    } else if (jrfield.getName().trim().equals("remarks")) {
      return this.current.getOldName() != null ? this.current.getOldName() : "";
    } else if (jrfield.getName().trim().equals("amt")) {
      // The signed amount is split into two columns: amt keeps positive values and amtN keeps
      // negative ones, with zero in the other. For example, -200 gives amt 0 and amtN -200.
      BigDecimal amount = this.current.getSignedAmount().compareTo(BigDecimal.ZERO) > 0 ? this.current.getSignedAmount() : BigDecimal.ZERO;
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("amtN")) {
      BigDecimal amount = this.current.getSignedAmount().compareTo(BigDecimal.ZERO) < 0 ? this.current.getSignedAmount() : BigDecimal.ZERO;
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("debit")) {
      BigDecimal amount = this.current.getDebit();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("credit")) {
      BigDecimal amount = this.current.getCredit();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().trim().equals("tax")) {
      // Tax, freight, packing and other-negative columns are read from message text fields and
      // passed through the amounts formatter.
      return this.parent.amounts.format(this.current.getFailMessage());
    } else if (jrfield.getName().trim().equals("freight")) {
      return this.parent.amounts.format(this.current.getFlagMessage());
    } else if (jrfield.getName().trim().equals("packing")) {
      return this.parent.amounts.format(this.current.getUserName());
    } else if (jrfield.getName().trim().equals("otherneg")) {
      return this.parent.amounts.format(this.current.getMsg_key());
    } else if (jrfield.getName().trim().equals("SaleReturn")) {
      return this.current.getModuleName();
    } else if (jrfield.getName().trim().equals("isReceiptBank")) {
      // The row's rows value is looked up as an account; a missing account gives false. Otherwise
      // the result is membership in group 14 here, and group 12 for the cash flag.
      LedgerAccount account = this.parent.services.getAccount(this.current.getRows());
      return account == null ? false : ValueFormatter.isInGroup(account.getGroupId(), 14L);
    } else if (jrfield.getName().trim().equals("isReceiptCash")) {
      LedgerAccount account = this.parent.services.getAccount(this.current.getRows());
      return account == null ? false : ValueFormatter.isInGroup(account.getGroupId(), 12L);
    } else if (jrfield.getName().trim().equals("discNett")) {
      // The nett discount is negated only for the commission-balance key when old name is "S".
      if (this.parent.reportKey != null && this.parent.reportKey.equals("sale_Adj_PrintWithComBal")
          && this.current.getOldName() != null && this.current.getOldName().equals("S")) {
        BigDecimal amount = this.current.getDiscountNett();
        return AdcNumberFormatter.getDefault().setAmount(amount).negate();
      } else {
        BigDecimal amount = this.current.getDiscountNett();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
    } else {
      // The remaining names are handled in one chained expression: cases and qty both format the
      // quantity, and isNett returns the background-task flag.
      return jrfield.getName().trim().equals("cases") ? this.parent.amounts.format(this.current.getQuantity()) :
          (jrfield.getName().trim().equals("qty") ? this.parent.amounts.format(this.current.getQuantity()) :
              (jrfield.getName().trim().equals("isNett") ? this.current.isBackgroundTask() : null));
    }
  }

  public final boolean next() {

    if (iterator.hasNext()) {
      current = iterator.next();
      return true;
    } else {
      return false;
    }
  }

}
