/*
 * Orders message rows by invoice date and then by invoice number. The constructor takes a printer
 * but keeps nothing from it.
 */
package com.lanriza;

import com.as.common.messages.MessageRow;

import java.util.Comparator;

final class MessageComparator

  implements Comparator {

  MessageComparator(StatementPrinter2 statementInfoParent) {

  }

  public final int compare(Object obj, Object obj1) {
    // Date ties fall back to invoice number; both values must be non-null.
    if (((MessageRow) obj).getInvoiceDate().compareTo(((MessageRow) obj1).getInvoiceDate()) == 0) {
      return ((MessageRow) obj).getInvoiceNo().compareTo(((MessageRow) obj1).getInvoiceNo());
    } else {
      return ((MessageRow) obj).getInvoiceDate().compareTo(((MessageRow) obj1).getInvoiceDate());
    }

  }

}
