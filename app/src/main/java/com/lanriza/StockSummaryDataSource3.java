/*
 * Feeds InvoiceItem summary rows to a JasperReports fill, with next advancing current and
 * getFieldValue answering each exact field name. Many answers depend on the FinanceReportPrinter's
 * mode, and discounts, adjustments, quantities and parent entries are delegated to that same
 * printer.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.common.InvoiceItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StockSummaryDataSource3
  implements JRDataSource
{
  private InvoiceItem current;
  private Iterator iterator;
  private FinanceReportPrinter group;
  
  public final boolean next()
  {
    if (this.iterator.hasNext())
    {
      this.current = ((InvoiceItem)this.iterator.next());
      return true;
    }
    return false;
  }
  
  public final Object getFieldValue(JRField field)
  {
    AdcNumberFormatter formatter = null;
    BigDecimal x;
    switch (field.getName())
    {
      case "acc_name": 
        // Modes 1 and 2 print the row's own name; every other mode asks the printer for a
        // qualified name by account id.
        return ((this.group.mode == 2) || (this.group.mode == 1)) ? 
          this.current.getName() : 
          this.group.getQualifiedName(this.current.getAccountId());
      case "agent": 
        // The parent entry is looked up twice per call; a missing entry gives an empty string.
        return this.group.getParentEntry(this.current.getAccountId()) != 
          null ? this.group.getParentEntry(this.current
          .getAccountId()).getName() : "";
      case "description": 
        return this.group.getParentEntry(this.current.getAccountId()) != 
          null ? this.group.getParentEntry(this.current
          .getAccountId()).getDescription() : "";
      case "opening": 
        x = this.current.getOpeningAmount();
        formatter = AdcNumberFormatter.getDefault();
        return formatter.setAmount(x);
      case "closing_amt": 
        x = this.current.getClosingAmount();
        formatter = AdcNumberFormatter.getDefault();
        return formatter.setAmount(x);
      case "qty": 
        return this.group.formatter.formatQuantity(this.current.getItemId(), this.current.getQuantity());
      case "amount": 
        x = this.current.getAmount();
        formatter = AdcNumberFormatter.getDefault();
        return formatter.setAmount(x);
      case "disc_amt": 
        return this.group.getDiscountTotal(this.current);
      case "adjust": 
        return this.group.getAdjustmentTotal(this.current);
      case "itemgroup": 
        // In mode 3 the column shows the item group name, or null when no group id is set; other
        // modes show the primary item name, or null when the item id is not above zero.
        if (this.group.mode == 3)
        {
          if (this.current.getGroupId() > 0L)
          {
            AddressFormatter.getInstance();
            return AddressFormatter.getName(this.current.getGroupId(), null);
          }
          return null;
        }
        return this.current.getItemId() > 0L ? this.group.appContext.getPrimaryItem(this.current.getItemId()).getName() : null;
    }
    return null;
  }
  
  public StockSummaryDataSource3(FinanceReportPrinter r, Vector records)
  {
    this.group = r;
    this.iterator = records.listIterator();
  }
}
