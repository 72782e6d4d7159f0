/*
 * Orders InvoiceLine objects by date and breaks ties by id, so two lines on the same date with ids
 * 7 and 3 sort as 3, then 7.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class TransactionDateComparator
  implements Comparator
{
  TransactionDateComparator(SalePrintReport report)
  {
  }
  
  @Override
  public final int compare(Object o1, Object o2)
  {
    InvoiceLine l1 = (InvoiceLine)o1;
    InvoiceLine l2 = (InvoiceLine)o2;
    
    return l1.getDate().compareTo(l2.getDate()) == 0 ? 
      Long.valueOf(l1.getId()).compareTo(Long.valueOf(l2.getId())) : 
      l1.getDate().compareTo(l2.getDate());
  }
}
