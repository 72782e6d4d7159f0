/*
 * Sorts invoice lines by the sort order of their style, looked up in the session's style table
 * through the stock report printer's context. The table is fetched again on each comparison.
 */
package com.lanriza;

import com.as.common.InvoiceLine;
import com.as.common.StyleInfo;

import java.util.Comparator;
import java.util.Hashtable;

final class VoucherAmountComparator implements Comparator {

  VoucherAmountComparator(StockReportPrinter2 printer) {
    owner = printer;
  }

  public final int compare(Object obj, Object obj1) {
    InvoiceLine r1 = (InvoiceLine) obj;
    InvoiceLine r2 = (InvoiceLine) obj1;
    // Each line's style key must be present in the table; a missing entry leaves a null style and
    // the comparison fails.
    Hashtable hashtable = this.owner.context.session.getStyleTable();
    StyleInfo s1 = (StyleInfo) hashtable.get(r1.getStyleKey());
    StyleInfo s2 = (StyleInfo) hashtable.get(r2.getStyleKey());
    // Long.compare avoids the overflow that subtracting two sort orders could cause.
    return Long.compare(s1.getSortOrder(), s2.getSortOrder());
  }

  private StockReportPrinter2 owner;
}
