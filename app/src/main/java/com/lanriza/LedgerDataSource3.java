/*
 * Feeds ledger rows to a JasperReports fill: next steps through the InvoiceLine entries of the
 * bills Vector, and getFieldValue turns the current entry into narration HTML, debit and credit
 * amounts, voucher names, party data and plain values. Settings, party names and narration
 * formatting come from the ReportFacade singleton, read in the constructor and again during field
 * calls. Field names are compared without trimming, and unknown names give null.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.InvoiceLine;
import com.as.common.messages.FlagRecord;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class LedgerDataSource3
        implements JRDataSource {

    private ReportFacade session;
    private ValueFormatter ledgerService;
    private Iterator iterator;
    private InvoiceLine current = null;
    
    public LedgerDataSource3(Vector bills, String OpeningDate, int mode, Date openingDate) {
        this.session = ReportFacade.getInstance();
        this.ledgerService = session.session.getAmountFormatter();
        this.iterator = bills.listIterator();
    }

    @Override
    public final boolean next()  {
        if (iterator.hasNext()) {
            current = (InvoiceLine) iterator.next();
            return true;
        }
        return false;
    }

    @Override
    public final Object getFieldValue(JRField field){
        if (field.getName().equals("narration")) {
          
            // The narration starts with "[ invoice ] " when an invoice number exists and the
            // show-invoice setting is on, then the bold party name when the party id is above zero
            // and the show-book-name setting is on, then the description unless the voucher type
            // is I, S, O or F and the item-description setting is off.
            String str = "<html>"+ ((current.getInvoiceNo() != null) && (ReportFacade.getInstance().session.getSettings().isShowInvoiceNo())?"[ " + current.getInvoiceNo() + " ] ":"")+(current.getPartyId()> 0?(ReportFacade
              .getInstance().session.getSettings().isShowBookName() ? " <b>" + ReportFacade.getInstance().getParty(current.getPartyId()).getName() + "</b> " : ""):"")
             +(current.getDescription() == null ? "" : ((current.getVoucherType()!= null && (current.getVoucherType().equals("I") || current.getVoucherType().equals("S") || current.getVoucherType().equals("O") || current.getVoucherType().equals("F"))) &&(!ReportFacade
                        .getInstance().session.getSettings().isShowItemDescription()) ? "" : current.getDescription()));
            
            // A grade that isEmptyOrEqual does not treat as empty is added in bold after "Chq.-",
            // then the amount formatter's narration, and the HTML is closed; invoice "A12" with
            // only the invoice setting on and no description gives text starting "<html>[ A12 ] ".
            str += (ValueFormatter.isEmptyOrEqual(current.getGrade(), "") ? "" : "<b> Chq.- "+ current.getGrade() + "</b> ")+ReportFacade.getInstance().session.getAmountFormatter().formatNarration(current)+"</html>";
            return str.trim();
        }            
              if (field.getName().equals("debit")) {
                  // A missing debit or credit becomes BigDecimal.ZERO, so the template never
                  // receives null for these amounts.
                  if (current.getDebit() == null)
                      return BigDecimal.ZERO;
                  else
                      return (Object) current.getDebit();
              }
              if (field.getName().equals("voucherName")) {
                  // Known one- and two-letter codes map to voucher names; a null or unrecognised
                  // type, for example "B", falls through to "Opening Balance".
                  if (current.getVoucherType() != null && current.getVoucherType().equals("R")) {
                      return "Receipt";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("S")) {
                      return "Sale";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("I")) {
                      return "Purchase";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("J")) {
                      return "Journal";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("P")) {
                      return "Payment";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("P")) {
                      return "Payment";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("PR")) {
                      return "Purchase Return";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("SR")) {
                      return "Sale Return";
                  } else if (current.getVoucherType() != null && current.getVoucherType().equals("G")) {
                      return "Service Invoice";
                  } else {
                      return "Opening Balance";
                  }
              }
              if (field.getName().equals("v_date")) {                  
                  return current.getVoucherDate();
              }
              if (field.getName().equals("credit")) {
                  if (current.getCredit() == null) {
                      return BigDecimal.ZERO;
                  } else {
                      return (Object) current.getCredit();
                  }
              }
              if (field.getName().equals("name")) {
                  // The party name appears only for an account id above zero; the address text
                  // comes from getNameById with false for every line.
                  if (current.getAccountId() > 0) {
                      return session.getParty(current.getAccountId()).getName();
                  } else {
                      return "";
                  }
              }
              if (field.getName().equals("address")) {
                  return session.getNameById(current.getAccountId(), false);
              }
              if (field.getName().equals("item")) {
                  // Joins item name, quantity and rate as "name qty @ rate"; a line without an
                  // item id starts with a single space.
                  return (current.getItemId() > 0 ? session.getBillSummary(current.getItemId()).getName() : "") + " " + ValueFormatter.toDecimal(current.getQuantity()) + " @ " + ValueFormatter.toDecimal(current.getRate());
              }
              if (field.getName().equals("qty")) {
                  return ValueFormatter.toDecimal(current.getQuantity());
              }
              if (field.getName().equals("rate")) {
                  return ValueFormatter.toDecimal(current.getRate());
              }
              if (field.getName().equals("days")) {
                  // Days are narrowed to int for the template.
                  return (int) current.getDays();
              }
               if (field.getName().equals("cbal")) {
                  return current.getGrandTotal();
              }
              if (field.getName().equals("color")) {
                  // The colour comes from the cached flag record when a flag id is above zero,
                  // otherwise an empty string.
                  return current.getFlag_id()> 0? AppCache2.getInstance().findFlag(current.getFlag_id()).getColor(): "";
              }
              if (field.getName().equals("Avg")) {
                  return current.getAverage();
              }
              if (field.getName().equals("RAvg")) {
                  return current.getSis_id();
              }
              if (field.getName().equals("SAvg")) {
                  return current.getHo_id();
              }
              return null;
          }
      }
