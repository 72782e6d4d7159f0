/*
 * Feeds InvoiceLine rows from a Vector to a JasperReports fill, one line per call to next. next
 * advances the iterator and, for every line whose voucher type id is not 11, fetches a rate entry
 * from BillCalculator into gstRate. getFieldValue then answers each field name from current,
 * gstRate and the shared FinanceStatementPrinter's app, amountHelper, ready and grouped members.
 * Lines whose quantity has signum 1 fill the name, amt, invoice and ledger columns, while the
 * others fill particulars, v_amt, v_type and chq, so each row shows one side only.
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

final class GroupedVoucherDataSource
  implements JRDataSource
{
  private InvoiceLine current;
  private Iterator<InvoiceLine> iterator;
  private RateEntry gstRate;
  private FinanceStatementPrinter group;
  
  public GroupedVoucherDataSource(FinanceStatementPrinter record, Vector items)
  {
    this.group = record;
    this.iterator = items.iterator();
  }
  
  public final Object getFieldValue(JRField field)
  {
    BigDecimal value;
    AdcNumberFormatter formatter = null;
    // With a rate entry, the name is the entry item's primary item name plus "(%)" when its
    // percent rate has signum 1, else "(Q)". Without one, a signum-1 line shows its account name,
    // or "Agency Sale" for voucher type id 11, or "Nett"; other lines show an empty string.
    if (field.getName().trim().equals("name")) {
      return 
        (this.gstRate == null ? 
        ValueFormatter.signum(this.current.getQuantity()) == 1 ? this.current
        .getAccountName() != null ? this.current
        .getAccountName() : this.current
        .getVoucherTypeId() == 11 ? "Agency Sale" : "Nett" : "" : this.group.app.getPrimaryItem(this.gstRate.getItemId()).getName()) + (this.gstRate != null ? ValueFormatter.signum(this.gstRate.getPercentRate()) == 1 ? "(%)" : "(Q)" : "");
    }
    if (field.getName().trim().equals("amt"))
    {
    
      // Quantity and rate are both converted by ValueFormatter.toDecimal before multiplying, so 4
      // at 12.50 gives a value of 50 before formatting.
      if (ValueFormatter.signum(this.current.getQuantity()) == 1)
      {
        value = ValueFormatter.toDecimal(this.current.getQuantity()).multiply(ValueFormatter.toDecimal(this.current.getRate()));
        formatter = AdcNumberFormatter.getDefault();
        return formatter.setAmount(value);
      }
      return null;
    }
    if (field.getName().trim().equals(
      "invoice"))
    {
      if (ValueFormatter.signum(this.current.getQuantity()) != 1) {
        return null;
      }
      return this.group.amountHelper.formatInvoice(this.current
        .getInvoiceNo(), this.current.getChequeNo(), false);
    }
    if (field.getName().trim().equals(
      "i_date")) {
      return this.current.getDate();
    }
    if (field.getName().trim().equals("ledger"))
    {
      // When the printer is ready or grouped, the label is built from the account with its agent;
      // otherwise it is built from the agent alone, with 0 as the third argument.
      if (ValueFormatter.signum(this.current.getQuantity()) == 1) {
        return 
          (this.group.ready) || (this.group.grouped) ? 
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
        // Signum-1 lines get an unformatted zero here rather than null, unlike the other
        // voucher-side fields.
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
      // "A" comes from a percent rate with signum 1 or, when no rate entry exists, from voucher
      // type id 11; "S" marks a rate entry whose percent rate has any other signum.
      if (this.gstRate != null) {
        return ValueFormatter.signum(this.gstRate.getPercentRate()) == 1 ? "A" : "S";
      }
      if (this.current.getVoucherTypeId() == 11) {
        return "A";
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
      
      // Joins the trimmed payment mode in braces, the description in square brackets when the
      // item-description setting is on, and the remarks in braces; mode " Cash ", setting off and
      // remarks "late" give " {Cash}{late}".
      mode = (this.current.getPaymentMode() == null ? "" : (this.current.getPaymentMode().trim().isEmpty() ? "" : " {" +this.current.getPaymentMode().trim()+"}"));
      mode += (this.group.app.session.getSettings().isShowItemDescription()? 
                        (this.current.getDescription() == null ? "" : "[ " + this.current.getDescription()+" ]"):"");
      mode += (this.current.getRemarks()==null?"":"{"+this.current.getRemarks()+"}");
      return mode;
    }
    return null;
  }
  
  public final boolean next()
  {
    if (this.iterator.hasNext())
    {
      // The rate lookup runs here, once per line, so the name, gType and gRate fields see the
      // entry that matches current.
      this.current = ((InvoiceLine)this.iterator.next());
      this.gstRate = (this.current.getVoucherTypeId() != 11 ? BillCalculator.getInstance().calculateRate(
        this.current.getItemId(), this.current.getAccountId(), this.current
        .getBookId(), this.current.getDate()) : 
        null);
      
      return true;
    }
    return false;
  }
}
