/*
 * Feeds stock transactions row by row to a Jasper report filled by ConsumptionReport. The fill
 * engine calls next to advance the iterator and then getFieldValue for each field of that row.
 * getFieldValue formats dates, narration, quantity and rate through the owning report's formatter
 * and facade. Because every field reads current, getFieldValue is only valid after next has
 * returned true.
 */
package com.lanriza;

import com.as.common.StockTransaction;
import com.as.common.messages.CachedValue;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ConsumptionDataSource implements JRDataSource {

  private Iterator iterator;
  private StockTransaction current;
  private ConsumptionReport report;

  /**
   * Unknown field names return null, which the report shows as an empty value.
   */
  public final Object getFieldValue(JRField jrf) {
    switch (jrf.getName()) {
      case "v_date":
        return report.formatter.formatDate(current.getDate());
      case "acname":
        // Source types O, J, S and R all resolve the account display name, W reads the name from a
        // facade cache entry instead, and any other type gives an empty name.
        switch (current.getSourceType().trim()) {
          case "O":
            return report.facade.getAccount(current.getAccountId()).getDisplayName();
          case "J":
            return report.facade.getAccount(current.getAccountId()).getDisplayName();
          case "S":
            return report.facade.getAccount(current.getAccountId()).getDisplayName();
          case "W":
            CachedValue store = (CachedValue) report.facade.getCached(current.getAccountId(), 5);
            return store.getName();
          case "R":
            return report.facade.getAccount(current.getAccountId()).getDisplayName();
          default:
            return "";
        }
      case "invoice_no":
        return report.invoiceLabel(current);
      case "narration":
        return report.formatter.buildNarration(current.getItemCode(), current.getItemName(),
                current.getItemDescription());
      case "credit":
        // Quantity is rounded to the item's own decimal places and negated, so a consumed quantity
        // of 2.5 prints as -2.5 in the credit column.
        BigDecimal tos_amount = report.formatter.round(
                report.facade.getItemDecimals(current.getItemCode()), current.getQuantity());
        return tos_amount.negate();
      case "rate":
        BigDecimal c = current.getRate();
        return (adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(c));
      default:
        return null;
    }
  }

  @Override
  public final boolean next() {
    if (iterator.hasNext()) {
      current = (StockTransaction) iterator.next();
      return true;
    } else {
      return false;
    }
  }

  public ConsumptionDataSource(ConsumptionReport report, Vector v) {
    this.report = report;
    // The iterator is taken once here, so each instance can be read in a single pass, and changing
    // the vector during the fill makes the iterator fail.
    iterator = v.listIterator();
  }
}
