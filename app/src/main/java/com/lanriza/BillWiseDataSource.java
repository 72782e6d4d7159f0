/*
 * Feeds a JasperReports fill with one row per receivable taken from the Vector given at
 * construction, and each row is read through getFieldValue after next() has moved to it. next()
 * also resolves the row's ledger account: the party for a positive account id, otherwise the
 * printer's own ledgerAccount. The printer supplies the formatter, locator and invoice lines used
 * for lookups and formatting. The r_bal field keeps a running balance in two fields across rows,
 * so it depends on rows arriving grouped by account and on that field being read once per row.
 */
package com.lanriza;

import com.as.common.utils.AppHelper;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class BillWiseDataSource implements JRDataSource {

   /**
    * Walks the Vector passed to the constructor; next() is the only place that advances it.
    */
   private Iterator iCollections;
   private com.as.common.messages.LedgerAccount currentAccount;
   /**
    * Set by next() for the current row; getFieldValue reads it and assumes next() has already
    * returned true.
    */
   private com.as.common.Receivable receivable;
   /**
    * Name of the account the running balance belongs to; the constructor sets it to an empty name,
    * so the first named account starts a new total.
    */
   private String oldName;
   /**
    * Running total for r_bal, starting at zero.
    */
   private BigDecimal oldCBalance;
   /**
    * Printer that created this source; its formatter, locator, ledgerAccount and detailRows are
    * read during the fill, so they must be set before filling.
    */
   private BillWiseStatementPrinter owner;

   /**
    * Maps a report field name to the current row's value, and names not listed yield null.
    * due_date and inv_date come out as the number of days from that date to now, as text, or as an
    * empty string when the date is missing.
    */
   public Object getFieldValue(JRField jRField) {
      Object value = null;
      String fieldName = jRField.getName();

      switch (fieldName) {
         case "i_date":
            value = AppHelper.formatDate(this.receivable.getInvoiceDate());
            break;

         case "invoice_no":
            // The bill number wins; the invoice number is used only when the bill number is null.
            if(receivable.getBillNo()!=null){
               value = receivable.getBillNo();
            }else{
               value = receivable.getInvoiceNo();
            }
         
            break;

         case "due_date":
            if(receivable.getDueDate()==null){
               value = new String("");
            }else{
               value = new StringBuilder().append(owner.formatter.daysBetween(this.receivable.getDueDate(),new Date())).toString();
            }
            break;
            
         case "inv_date":
            if(this.receivable.getInvoiceDate()==null){
               value = new String("");
            }else{
               value = new StringBuilder().append(owner.formatter.daysBetween(this.receivable.getInvoiceDate(),new Date())).toString();
            }
            break;

         case "grand_total":
            BigDecimal g_total = this.receivable.getAmount();
            // Amounts pass through the shared number formatter before reaching the report.
            value = AdcNumberFormatter.getDefault().setAmount(g_total);
            break;

         case "payment":
            BigDecimal payment = this.receivable.getPayment();
            value = AdcNumberFormatter.getDefault().setAmount(payment);
            break;

         case "c_bal":
            BigDecimal c_bal = this.receivable.getBalance();
            value = AdcNumberFormatter.getDefault().setAmount(c_bal);
            break;

         case "r_bal":
           // Running balance, restarted whenever the account changes.
           
           if (this.oldName != null && currentAccount.getName()!=null && this.oldName.equalsIgnoreCase(currentAccount.getName())) {
                  // Same account name as the previous row, ignoring case: add this balance to the
                  // total. Balances of 100 then 50 for one account give 100, then 150.
                  BigDecimal cBal = this.receivable.getBalance();

                  this.oldCBalance = AdcNumberFormatter.getDefault().setAmount(cBal).add(this.oldCBalance);
                  value = this.oldCBalance;
           } else if(this.oldName != null && currentAccount.getName()!=null && oldName.equalsIgnoreCase(currentAccount.getName())==false) {
               // A different account name starts a new total from zero with this row's balance, so
               // a third row of 30 for another account gives 30, not 180.
               this.oldName = currentAccount.getName();
               this.oldCBalance = BigDecimal.ZERO;
               BigDecimal aAdj = this.receivable.getBalance();
               this.oldCBalance = AdcNumberFormatter.getDefault().setAmount(aAdj).add(this.oldCBalance);
               value = this.oldCBalance;
           }else{
               // A null account name yields zero and leaves the saved name and total as they were,
               // so the next row of the previous account keeps adding to them.
               value = BigDecimal.ZERO;
           }
           break;

         case "l_bal":
            // Formatted balance of the row's account itself, not of the bill.
            value = owner.formatter.formatBalance(currentAccount.getBalance());
            break;

         case "ledger":
              // Gives the agent name, a space and the account name, then " - alias" when the
              // account has an alias. The account name is the resolved account's own name when the
              // row has no positive account id, and is otherwise looked up by id.
              value = new StringBuilder().append(owner.formatter.getAccountName(receivable.getAgentId(),(String) null)).append(" ").append((receivable.getAccountId()<1)?currentAccount.getName():owner.formatter.getAccountName(receivable.getAccountId(),(String) null)).append((currentAccount.getAlias()!=null)?new StringBuilder().append(" - ").append(currentAccount.getAlias()).toString():"").toString();
            break;

         case "invDetail":
            // Yields null when the printer has no invoice lines; see buildInvoiceHtml.
            value = buildInvoiceHtml(receivable);
            break;

         case "account":
            {
               value = (receivable.getAccountId() < 1) ? currentAccount.getName() : owner.formatter.getAccountName(receivable.getAccountId(), (String) null);
               break;
            }

         case "agent":
            value = owner.formatter.getAccountName(receivable.getAgentId(),(String) null);
            break;
      }

      return value;
   }

   @Override
   public boolean next() {
      boolean result = false;
      if (this.iCollections.hasNext()) {
         this.receivable = (com.as.common.Receivable) this.iCollections.next();
         // A row without a positive account id falls back to the account the printer was asked to
         // print.
         currentAccount = (this.receivable.getAccountId() > 0) ? owner.locator.getParty(this.receivable.getAccountId()) : owner.ledgerAccount;
         result = true;
      }

      return result;
   }

    public BillWiseDataSource(BillWiseStatementPrinter statementPrinter, Vector collection) {
        this.owner = statementPrinter;
        this.oldName = "";
        this.oldCBalance = BigDecimal.ZERO;
        // The iterator is taken once here, so reading starts at the collection's first element;
        // collection must not be null.
        this.iCollections = collection.listIterator();
    }

      /**
       * Builds an HTML fragment listing the invoice lines of the given receivable. It returns null
       * when detailRows is null or empty, and "<HTML></HTML>" when lines exist but none match this
       * invoice id.
       */
      private String buildInvoiceHtml(com.as.common.Receivable aReceivable) {
      String html = null;
      Vector iv_items = new Vector();
      if (owner.detailRows != null && owner.detailRows.size() > 0) {
         for (int i = 0; i < owner.detailRows.size(); i++) {
            com.as.common.InvoiceLine _items = (com.as.common.InvoiceLine) owner.detailRows.elementAt(i);
            // Only lines whose invoice id matches the receivable are used.
            if (_items.getInvoiceId() == aReceivable.getInvoiceId()) {

               boolean exists = false;
               for (int z = 0; z < iv_items.size(); z++) {
                  com.as.common.InvoiceLine parent = (com.as.common.InvoiceLine) iv_items.elementAt(z);
                  // Lines merge only when item, discount, tax and rate all match, and a null
                  // quantity counts as zero. Two lines of item 7 at rate 10 with quantities 2 and
                  // 3 become one line of 5.
                  if ((_items.getItemId() == parent.getItemId()) && ((_items.getDiscountId() == parent.getDiscountId()) && (_items.getTaxId() == parent.getTaxId()))) {
                     //Same item at the same rate: add up the quantities
                     if (ValueFormatter.compare(_items.getRate(), parent.getRate()) == 0) {
                        parent.setQuantity((ValueFormatter.nullToZero(parent.getQuantity()).add(ValueFormatter.nullToZero(_items.getQuantity()))));
                        exists = true;
                     }
                  }
               }
               // First line with this combination: a new InvoiceLine copy is kept. Later merges
               // add to the copy and leave owner.detailRows unchanged.
               if (exists == false) {
                  com.as.common.InvoiceLine detail = new com.as.common.InvoiceLine();
                  detail.setItemId(_items.getItemId());
                  detail.setQuantity(_items.getQuantity());
                  detail.setDiscountId(_items.getDiscountId());
                  detail.setTaxId(_items.getTaxId());
                  detail.setRate(_items.getRate());
                  detail.setUnitId(_items.getUnitId());
                  detail.setDescription(_items.getDescription());

                  iv_items.add(detail);
               }
            }
         }

         html = "<HTML>";

         for (int i = 0; i < iv_items.size(); i++) {
            com.as.common.InvoiceLine current;
            if ((current = (com.as.common.InvoiceLine) iv_items.elementAt(i)) != null) {
               // Each line shows the item name, the quantity in bold and "@ rate"; every line
               // after the first is preceded by <br>.
               html = html + ((i == 0) ? "" : "<br>") + owner.formatter.getItemName(current.getItemId(), current.getUnitId(), current.getDescription()) + "&nbsp <b>" + owner.formatter.formatQuantity(owner.locator.getDocumentCount(current.getItemId()), current.getQuantity()) + "</b></b> @ <b>" + (AdcNumberFormatter.getDefault().setAmount(current.getRate()) + "</b>") ;
               //Append the item discount, as a percentage or an amount.
               if (current.getDiscountId() > 0) {
                  if (owner.locator.getDetail(current.getDiscountId()) != null) {
                     // For detail type 5 the shown figure is negated. Mode "A" prints the
                     // percentage followed by %, and any other mode prints the value; discounts go
                     // in round brackets.
                     if (owner.locator.getDetail(current.getDiscountId()).getTypeId() == 5) {
                        if (owner.locator.getDetail(current.getDiscountId()).getMode().equals("A")) {
                           html = html + "<b>&nbsp (" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getDiscountId()).getPercentage().negate()) + "%)</b>");
                        } else {
                           html = html + "<b>&nbsp (" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getDiscountId()).getValue().negate()) + ")</b>");
                        }
                     } else if (owner.locator.getDetail(current.getDiscountId()).getMode().equals("A")) {
                        html = html + "<b>&nbsp (" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getDiscountId()).getPercentage()) + "%)</b>");
                     } else {
                        html = html + "<b>&nbsp (" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getDiscountId()).getValue()) + ")</b>");
                     }
                  }
               }
               //Append the item tax, as a percentage or an amount.
               if (current.getTaxId() > 0) {
                  if (owner.locator.getDetail(current.getTaxId()) != null) {
                     // Taxes follow the same rules as discounts but go in braces.
                     if (owner.locator.getDetail(current.getTaxId()).getTypeId() == 5) {
                        if (owner.locator.getDetail(current.getTaxId()).getMode().equals("A")) {
                           html = html + "<b>&nbsp {" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getTaxId()).getPercentage().negate()) + "%}</b>");
                        } else {
                           html = html + "<b>&nbsp {" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getTaxId()).getValue().negate()) + "}</b>");
                        }
                     } else if (owner.locator.getDetail(current.getTaxId()).getMode().equals("A")) {
                        html = html + "<b>&nbsp {" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getTaxId()).getPercentage()) + "%}</b>");
                     } else {
                        html = html + "<b>&nbsp {" + (AdcNumberFormatter.getDefault().setAmount(owner.locator.getDetail(current.getTaxId()).getValue()) + "}</b>");
                     }
                  }
               }
            }

         }
         html = html + "</HTML>";
      }

      return html;
   }
 }
