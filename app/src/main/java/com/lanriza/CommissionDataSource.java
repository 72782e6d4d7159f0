/*
 * Feeds the commission summary report one invoice line at a time from a vector. JasperReports
 * advances with next() and reads each named field from the current line. Amount, commission and
 * commission amount go through the shared number formatter. Dates are formatted with the parent
 * viewer's formatter, which the viewer sets before filling.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceLine;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class CommissionDataSource
  implements JRDataSource {

  private Iterator iterator;
  private InvoiceLine current;
  private CommissionSummaryViewer parent;

  /**
   * The parent is kept only for its ledger formatter, used by the Date field.
   */
  public CommissionDataSource(CommissionSummaryViewer CaimDataSource, Vector invoiceLines) {

    parent = CaimDataSource;
    iterator = invoiceLines.listIterator();
  }

  public final boolean next() {
    if (iterator.hasNext()) {
      current = (InvoiceLine) iterator.next();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Field names are matched exactly and case-sensitively; any other name yields null.
   */
  public final Object getFieldValue(JRField jrfield) {
    switch (jrfield.getName()) {
    case "Date":
      return parent.ledger.formatDate(current.getDate());
    case "Inv_no":
      return current.getReference();
    case "Amount": {
      BigDecimal amount = current.getAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    }
    case "Screen_Notes":
      return current.getScreenNotes();
    case "Com_Remark":
      return current.getCommissionRemark();
    case "Account":
      // String.valueOf turns the account into text, giving "null" rather than null when it is
      // missing.
      return String.valueOf(current.getAccount());
    case "Com": {
      BigDecimal amount2 = current.getCommission();
      return AdcNumberFormatter.getDefault().setAmount(amount2);
    }
    case "ComAmt": {
      BigDecimal amount2 = current.getCommissionAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount2);
    }
    default:
      return null;
    }

  }
}
