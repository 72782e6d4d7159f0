/*
 * Sorts invoice lines alphabetically by name, ignoring case.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class NameComparator3
  implements Comparator {

  NameComparator3(FinanceStatementPrinter s) {

  }

  public final int compare(Object obj, Object obj1) {
    InvoiceLine r1 = (InvoiceLine) obj;
    InvoiceLine r2 = (InvoiceLine) obj1;

    // A null name on either line will throw during the comparison.
    return (r1.getName().compareToIgnoreCase(r2.getName()));


  }

}
