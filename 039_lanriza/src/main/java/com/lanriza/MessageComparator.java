package com.lanriza;

import com.as.common.messages.MessageRow;

import java.util.Comparator;

/**
 * Orders statement rows by date, then by voucher number on equal dates.
 */
final class MessageComparator

  implements Comparator {

  MessageComparator(StatementPrinter2 statementInfoParent) {

  }

  public final int compare(Object obj, Object obj1) {
    // Null dates or voucher numbers throw.
    if (((MessageRow) obj).getDate().compareTo(((MessageRow) obj1).getDate()) == 0) {
      return ((MessageRow) obj).getVoucherNo().compareTo(((MessageRow) obj1).getVoucherNo());
    } else {
      return ((MessageRow) obj).getDate().compareTo(((MessageRow) obj1).getDate());
    }

  }

}
