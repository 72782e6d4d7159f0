/*
 * Orders invoice lines by date, earliest first; the printer passed in is not stored.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class VoucherDateComparator2

  implements Comparator {

  VoucherDateComparator2(StatementPrinter2 statementInfoParent) {

  }

  public final int compare(Object obj, Object obj1) {

    InvoiceLine rows = (InvoiceLine) obj;
    InvoiceLine rows1 = (InvoiceLine) obj1;
    // Both lines must have a non-null date.
    return rows.getDate().compareTo(rows1.getDate());

  }

}
