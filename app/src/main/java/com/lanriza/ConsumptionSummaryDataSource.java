/*
 * Supplies stock entries row by row to the consumption summary report filled by ConsumptionReport.
 * The fill engine calls next to move to the next entry and then getFieldValue for each field,
 * which resolves names and formats values through the owning report's facade and formatter. Unlike
 * the transaction data source, it resolves account names per its own source types and rounds
 * quantities with stock decimal places. getFieldValue is only valid after next has returned true.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import com.as.common.StockEntry;
import com.as.common.messages.CachedValue;
import com.as.common.messages.RelatedRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ConsumptionSummaryDataSource implements JRDataSource {

  private final Iterator iterator;
  private StockEntry current;
  private ConsumptionReport report;

  public final Object getFieldValue(JRField jrf) {
    switch (jrf.getName()) {
      case "v_date":
        return report.formatter.formatDate(current.getDate());
      case "acname":
        // R and S read names from two different facade caches, A, P and J use the account display
        // name, O and T return fixed labels, and any other source type gives an empty name.
        switch (current.getSourceType().trim()) {
          case "R":
            RelatedRecord rr_ref = (RelatedRecord) report.facade.getCachedValue(current.getAccountId(), 8);
            return rr_ref.getName();
          case "A":
          case "P":
          case "J":
            return report.facade.getAccount(current.getAccountId()).getDisplayName();
          case "O":
            return "Opening Stock";
          case "S":
            CachedValue store = (CachedValue) report.facade.getCached(current.getAccountId(), 5);
            return store.getName();
          case "T":
            return "Over Consumed";
          default:
            return "";
        }
      case "invoice_no":
        // A missing invoice number becomes an empty string rather than null, so the report never
        // prints the text null here.
        if (current.getInvoiceNo() == null) {
          return "";
        }
        return current.getInvoiceNo();
      case "narration":
        return report.formatter.buildNarration(current.getItemCode(), current.getItemName(),
                current.getItemDescription());
      case "credit":
        BigDecimal tos_amount = report.formatter.round(
                report.facade.getStockDecimals(current.getItemCode()), current.getQuantity());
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
      current = (StockEntry) iterator.next();
      return true;
    } else {
      return false;
    }
  }

  public ConsumptionSummaryDataSource(ConsumptionReport report, Vector v) {
    this.report = report;
    // The iterator is created once, so each instance supports one pass over the vector.
    iterator = v.listIterator();
  }
}
