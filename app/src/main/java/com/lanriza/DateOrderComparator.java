/*
 * Orders InvoiceLine objects by date, ascending or reversed by the flag given to the constructor;
 * any other pair of objects compares as equal.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class DateOrderComparator
  implements Comparator
{
  private boolean ascending = true;
  
  public DateOrderComparator(FinanceStatementPrinter printer, boolean asc)
  {
    this.ascending = asc;
  }
  
  @Override
  public final int compare(Object o1, Object o2)
  {
    if ((o1 instanceof InvoiceLine)
      && ((o2 instanceof InvoiceLine))) {
      try
      {
        int comp = 
          ((InvoiceLine)o1).getDate().compareTo(
          ((InvoiceLine)o2).getDate());
        // Negating comp flips the order; an exception while reading or comparing the dates is
        // swallowed, so that pair returns 0.
        return this.ascending ? comp : -comp;
      }
      catch (Exception e) {}
    }
    return 0;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    return ((o instanceof DateOrderComparator)) && 
      (((DateOrderComparator)o).ascending == this.ascending);
  }
}
