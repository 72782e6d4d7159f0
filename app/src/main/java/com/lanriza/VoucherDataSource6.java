/*
 * Feeds voucher lines from a Vector to a JasperReports fill, like GroupedVoucherDataSource but
 * with its own rules. next advances current and, only for lines whose quantity has signum 1,
 * fetches a rate entry into gstRate. getFieldValue answers each field from current, gstRate, the
 * withDmode flag and the shared FinanceStatementPrinter. Signum-1 lines fill the name, amt,
 * invoice and ledger columns, and the rest fill particulars, v_amt, v_type and chq.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.InvoiceLine;
import com.as.common.messages.RateEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class VoucherDataSource6
  implements JRDataSource
{
  private InvoiceLine current;
  private RateEntry gstRate;
  private Iterator<InvoiceLine> iterator;
  private boolean withDmode;
  private FinanceStatementPrinter group;
  
  /**
   * A withDmode of true drops the "(%)" and "(Q)" suffix from the name field.
   */
  public VoucherDataSource6(FinanceStatementPrinter record, Vector items,boolean withDmode)
  {
    this.group = record;
    this.withDmode=false;
    this.withDmode=withDmode;
    this.iterator = items.iterator();
  }
  
  public final Object getFieldValue(JRField field)
  {
    BigDecimal value;
    AdcNumberFormatter formatter = null;
    if (field.getName().trim().equals("name")) {
      // A signum-1 line shows its account name or, when that is null, the primary item name found
      // through its item's bill summary; other lines show an empty string. Without withDmode, a
      // rate entry adds "(%)" when its percent rate has signum 1, else "(Q)".
      return (ValueFormatter.signum(this.current.getQuantity()) == 1 ? (this.current
        .getAccountName() != null ? this.current
        .getAccountName() : this.group.app.getPrimaryItem(this.group.app.getBillSummary(this.current.getItemId()).getId()).getName()) : 
        "") + (
        this.withDmode ? "" : (this.gstRate != null ? ValueFormatter.signum(this.gstRate.getPercentRate()) != 1 ? "(Q)" : "(%)" : ""));
    }
    if (field.getName().trim().equals("amt"))
    {
      // When the request's trimmed old name is "G_Virtual_Flow_Cons_Incl", the stored amount is
      // shown for every line, before the quantity check; otherwise a signum-1 line shows quantity
      // times rate, so 3 at 20 gives 60.
      if ((this.group.request.getOldName() != null) && (this.group.request.getOldName().trim().equals("G_Virtual_Flow_Cons_Incl")))
      {
        value = this.current.getAmount();
        
        return AdcNumberFormatter.getDefault().setAmount(value);
      }
      if (ValueFormatter.signum(this.current.getQuantity()) == 1)
      {
        value = ValueFormatter.toDecimal(this.current.getQuantity()).multiply(ValueFormatter.toDecimal(this.current.getRate()));
        formatter = AdcNumberFormatter.getDefault();
        return formatter.setAmount(value);
      }
      return null;
    }
    if (field.getName().trim().equals("ledger"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) == 1) {
        // Only the ready flag chooses between an account-with-agent label and an agent-only label
        // here.
        return 
          this.group.ready ? 
          this.group.amountHelper.partyLabelWithReference(this.current
          .getAccountId(), null, this.current.getAgentId()) : 
          this.group.amountHelper.partyLabelWithReference(this.current
          .getAgentId(), null, 0L);
      }
      return null;
    }
    if (field.getName().trim().equals(
      "qty")) {
      return ValueFormatter.toDecimal(this.current.getQuantity());
    }
    if (field.getName().trim().equals(
      "particulars"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) == 1) {
        return null;
      }
      return this.current.getAccountName();
    }
    if (field.getName().trim()
      .equals("v_amt"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) == 1) {
        return BigDecimal.ZERO;
      }
      value = this.current.getAmount();
      formatter = AdcNumberFormatter.getDefault();
      return formatter.setAmount(value);
    }
    if (field.getName().trim().equals("v_type"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) == 1) {
        return null;
      }
      
      return this.current.getVoucherType();
    }
    if (field.getName().trim().equals(
      "gType"))
    {
      // With no rate entry the type is null; voucher type id 11 has no special case in this class.
      if (this.gstRate != null) {
        return ValueFormatter.signum(this.gstRate.getPercentRate()) == 1 ? "A" : "S";
      }
      
      return null;
    }
    if (field.getName().trim().equals("gRate"))
    {
      if (this.gstRate != null) {
        return ValueFormatter.signum(this.gstRate.getPercentRate()) == 1 ? this.gstRate
          .getPercentRate() : this.gstRate
          .getQuantityRate();
      }
      return null;
    }
    if (field.getName().trim().equals(
      "i_date")) {
      return this.current.getDate();
    }
    if (field.getName().trim().equals(
      "invoice"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) != 1) {
        return null;
      }
      return this.group.amountHelper.formatInvoice(this.current
        .getInvoiceNo(), this.current.getChequeNo(), 
        
        false);
    }
    if (field.getName().trim().equals("chq"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) == 1) {
        return null;
      }
      return this.current.getChequeNo();
    }
    if (field.getName().trim().equals("dmode"))
    {
       String mode = "";
       // The description in square brackets comes first when the setting allows it, then the
       // trimmed payment mode in braces; description "bulk" and mode "UPI" give "[ bulk ] {UPI}".
       mode =  this.group.app.session.getSettings().isShowItemDescription()? 
                        (this.current.getDescription() == null ? "" : "[ " + this.current.getDescription()+" ]"):"";
                                
       mode+= (this.current.getPaymentMode() == null ? "" : (this.current.getPaymentMode().trim().isEmpty() ? "" : " {" +this.current.getPaymentMode().trim()+"}"));
        return mode;
    }
    // This name is compared without trimming; a null, "B" or unrecognised voucher type yields
    // "Opening Balance".
    if (field.getName().equals("voucherName"))
    {
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("R"))) {
        return "Receipt";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("S"))) {
        return "Sale";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("I"))) {
        return "Purchase";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("J"))) {
        return "Journal";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("P"))) {
        return "Payment";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("P"))) {
        return "Payment";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("PR"))) {
        return "Purchase Return";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("SR"))) {
        return "Sale Return";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("G"))) {
        return "Service Invoice";
      }
      if ((this.current.getVoucherType() != null) && (this.current.getVoucherType().equals("B"))) {
        return "Opening Balance";
      }
      
      return "Opening Balance";
    }
    if (field.getName().trim().equals("pname"))
    {
      // A line without an account name is labelled "Amt".
      return this.current.getAccountName() != null ? this.current.getAccountName() : "Amt";
    }
    if (field.getName().trim().equals("taxName"))
    {
      return this.current.getOldName();
    }
    return null;
  }
  
  public final boolean next()
  {
    if (this.iterator.hasNext())
    {
      this.current = ((InvoiceLine)this.iterator.next());
      // Lines whose quantity signum is not 1 get no rate entry, so their gType and gRate are null
      // and their name carries no suffix.
      this.gstRate = (ValueFormatter.signum(this.current.getQuantity()) == 1 ? BillCalculator.getInstance().calculateRate(this.current.getItemId(), this.current.getAccountId(), this.current.getBookId(), this.current.getDate()) : null);
      
      return true;
    }
    return false;
  }
}
