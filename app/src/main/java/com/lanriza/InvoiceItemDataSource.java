/*
 * Supplies invoice lines from a Vector to a JasperReports fill for the sale print. next moves
 * current to the following InvoiceLine, and getFieldValue maps each template field to a value from
 * current, or to names, HSN codes and addresses looked up through the SalePrintReport's app. Field
 * names are matched exactly, without trimming, and unknown names give null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.InvoiceLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountLedger;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class InvoiceItemDataSource
  implements JRDataSource
{
  private SalePrintReport master;
  private Iterator iterator;
  private InvoiceLine current;
  
  public InvoiceItemDataSource(SalePrintReport report, Vector lines)
  {
    this.master = report;
    this.iterator = lines.listIterator();
  }
  
  public final Object getFieldValue(JRField field)
  {
    com.as.common.messages.Item ledger = null;
    LedgerAccount party = null;
    BigDecimal value;
    switch (field.getName())
    {
      case "pcs": 
        // Pieces are turned into a BigDecimal through String.valueOf before reaching the template.
        return new BigDecimal(String.valueOf(this.current.getPieces()));
      case "qty": 
        return this.current.getQuantity();
      case "rate": 
        return this.current.getRate();
      case "total_amount": 
        return this.current.getTotalAmount();
      case "item_name":
        // A description with any non-blank text is appended in parentheses, so item "Shirt" with
        // description "blue" becomes "Shirt ( blue )".
        if (null != this.current.getDescription() &&
          this.current.getDescription().trim().length() > 0) {
          return this.current.getItemName() +
            " ( " + this.current.getDescription() + " )";
        }
          return this.current.getItemName();
      case "hsn_code":
        // An empty string is returned when the item has no summary or its HSN code id is not above
        // zero.
        if (((ledger = this.master.app.getBillSummary(this.current.getItemId())) != null) && 
            (ledger.getHsnCodeId() > 0L)) {
          // The address tables are loaded before each lookup through them.
          AddressFormatter.ensureLoaded();
          return AddressFormatter.getHsnCode(ledger.getHsnCodeId(), null);
        }
        return "";
      case "destination":
        // The party is found by the line's account id, and its stored address goes through
        // StringUtils.toText and then AddressFormatter.formatAddress.
        party = this.master.app.getParty(this.current.getAccountId());
        AddressFormatter.ensureLoaded();
        return AddressFormatter.formatAddress(StringUtils.toText(party.getContactInfo().getAddress()), null);
      case "acname": 
        return this.current.getAccountName();
      case "unit": 
        return this.current.getUnit();
      case "bookName": 
        // Book, account and agent names are looked up only for ids above zero; zero or negative
        // ids give an empty string.
        return this.current.getBookId() > 0L? master.app.getParty(
            this.current.getBookId()).getName() : "";
      case "accname": 
        return this.current.getAccountId() > 0L? master.app.getParty(
            this.current.getAccountId()).getName() : "";
      case "grade": 
        return this.current.getGrade();
      case "agent": 
        return this.current.getAgentId() > 0L? master.app.getParty(
            this.current.getAgentId()).getName() : "";
      case "i_date": 
        // Unlike the raw getters above, this date reaches the template as text formatted by
        // AppHelper.
        return AppHelper.formatDate(this.current.getDate());
      case "invoice_no": 
        return this.current.getInvoiceNo();
      case "i_name": 
        return this.current.getItemId() > 0L? this.master.app.getBillSummary(this.current.getItemId()).getName() : "";
      case "gst": 
        return this.current.getGst();
      case "boy": 
        return this.current.getPaymentMode();
      case "TaxableAmt": 
        // Tax and total amounts go through the default AdcNumberFormatter, while qty, rate and
        // total_amount above are returned unformatted.
        value = ValueFormatter.toDecimal(this.current.getTotalAmount());
        return AdcNumberFormatter.getDefault().setAmount(value);
      case "cgstsgst": 
        value = ValueFormatter.toDecimal(this.current.getCgstSgst());
        return AdcNumberFormatter.getDefault().setAmount(value);
                  case "igst": 
            value = ValueFormatter.toDecimal(this.current.getIgst());
            return AdcNumberFormatter.getDefault().setAmount(value);
        
          case "grand_total": 
            value = this.current.getGrandTotal();
            return AdcNumberFormatter.getDefault().setAmount(value);
    case "cess": 
        value = this.current.getCess();
        return AdcNumberFormatter.getDefault().setAmount(value);        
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
