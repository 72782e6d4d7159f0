/*
 * Compares report rows by sale quantity for the sort in the FMS analysis.
 */
package com.as.headoffice;

import com.as.common.ReportRow;

import java.util.Comparator;

final class ItemValueComparator implements Comparator {
  private boolean ascending = false;

    public ItemValueComparator(FmsAnalysisTableModel aThis, boolean b) {
     
    }

  @Override
  public final int compare(Object o1, Object o2) {
    if(o1 instanceof ReportRow && o2 instanceof ReportRow)
    {
      try {
          // With ascending false, the result is negated, so higher sale quantities come first. A
          // pair that is not two ReportRows, or a comparison that throws, counts as equal.
          int x = (((ReportRow)o1).getSaleQty()).compareTo(((ReportRow)o2).getSaleQty());
        return ascending ? x : -x;
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
    }
    
    return 0;
  }

    @Override
  public final boolean equals(Object o) {
    // Two instances are equal when their ascending flags match.
    if (o instanceof ItemValueComparator) {
      ItemValueComparator IComparator = (ItemValueComparator)o;
      if (IComparator.ascending == this.ascending)
        return true;
    }
    return false;
  }
}
