/*
 * Turns a vector of invoice lines into rows for the day summary report. next() moves the cursor,
 * and getFieldValue returns quantity, item name, type or a formatted total for the current line.
 * Any other field name yields null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceLine;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DaySummaryDataSource
  implements JRDataSource {

  private InvoiceLine current;
  private Iterator iterator;
  private DaySummaryViewer parent;

  public final Object getFieldValue(JRField jrfield) {
    switch (jrfield.getName()) {
    case "qty":
      // Quantity is formatted through the parent's ledger formatter, with 1 as its first argument.
      return parent.ledger.formatQuantity(1, current.getQuantity());
    case "i_name":
      return current.getItemName();
    case "type":
      return current.getType();
    case "total_amount": {
      BigDecimal amount = current.getAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    }
    default:
      return null;
    }
  }

  public final boolean next() {
    if (iterator.hasNext()) {
      current = (InvoiceLine) iterator.next();
      return true;
    } else {
      return false;
    }
  }

  public DaySummaryDataSource(DaySummaryViewer DaySummaryViewer_p, Vector vector) {
    parent = DaySummaryViewer_p;
    iterator = vector.listIterator();
  }
}
