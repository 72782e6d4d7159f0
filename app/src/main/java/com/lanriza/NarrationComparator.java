/*
 * Orders stock transactions by the narration text that the owning ConsumptionReport's formatter
 * builds from item code, name and description; mergeStockTransactions uses it. Both arguments must
 * be StockTransaction objects, otherwise the casts fail.
 */
package com.lanriza;

import com.as.common.StockTransaction;

import java.util.Comparator;

final class NarrationComparator implements Comparator {

  private ConsumptionReport report;

  NarrationComparator(ConsumptionReport report) {
    this.report = report;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    StockTransaction st1 = (StockTransaction) o1;
    StockTransaction st2 = (StockTransaction) o2;
    String narr1 = report.formatter.buildNarration(st1.getItemCode(), st1.getItemName(), st1.getItemDescription());
    String narr2 = report.formatter.buildNarration(st2.getItemCode(), st2.getItemName(), st2.getItemDescription());
    // Uses plain String ordering, so the comparison is case-sensitive and uppercase letters sort
    // before lowercase ones.
    return narr1.compareTo(narr2);
  }
}
