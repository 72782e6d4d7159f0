/*
 * Walks a Vector of InvoiceLine items for a JasperReports fill, with next advancing current and
 * getFieldValue answering each trimmed field name from it. Dates, challan numbers, quantities and
 * item names that need formatting are delegated to the FinanceStatementPrinter's amountHelper;
 * unknown names give null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceLine;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class ItemMovementDataSource
  implements JRDataSource
{
  private InvoiceLine current;
  private Iterator<InvoiceLine> iterator;
  private FinanceStatementPrinter group;
  
  public ItemMovementDataSource(FinanceStatementPrinter record, Vector items)
  {
    this.group = record;
    this.iterator = items.iterator();
  }
  
  public final Object getFieldValue(JRField field)
  {
    BigDecimal value;
    AdcNumberFormatter formatter = null;
    
    switch (field.getName().trim())
    {
    // i_dt and date return the raw date object, while i_date returns the amountHelper's formatted
    // form.
    case "i_dt": 
      return this.current.getDate();
    case "date": 
      return this.current.getDate();
    case "itm_id": 
      return this.current.getItemName();
    case "v_type": 
      return this.current.getVoucherType();
    case "v_amt": 
      // Amounts and rates are formatted with the default AdcNumberFormatter.
      value = this.current.getAmount();
      formatter = AdcNumberFormatter.getDefault();
      return formatter.setAmount(value);
    case "particulars": 
      return this.current.getAccountName();
    case "ledger": 
      return this.current.getLedgerName();
    case "i_date": 
      return this.group.amountHelper.formatEntryDate(this.current
        .getDate());
    case "challan_no": 
      return this.group.amountHelper.formatInvoice(this.current
        .getInvoiceNo(), this.current.getChequeNo(), false);
    case "qty": 
      // Quantity is formatted with the item id passed alongside, and item_id passes the item,
      // batch and location ids to getItemName.
      return this.group.amountHelper.formatQuantity(this.current
        .getItemId(), this.current.getQuantity());
    case "rate": 
      value = this.current.getRate();
      formatter = AdcNumberFormatter.getDefault();
      return formatter.setAmount(value);
    case "item_id": 
      return this.group.amountHelper.getItemName(this.current
        .getItemId(), this.current.getBatchId(), this.current
        .getLocationId());
    }
    return null;
  }
  
  public final boolean next()
  {
    if (this.iterator.hasNext())
    {
      this.current = ((InvoiceLine)this.iterator.next());
      return true;
    }
    return false;
  }
}
