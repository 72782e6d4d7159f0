/*
 * Orders city-wise report requests by flag message, and by fail message when flag messages are
 * equal. Both comparisons use the statement printer's formatter text comparison.
 */
package com.lanriza;

import com.as.common.messages.CityWiseReportRequest;

import java.util.Comparator;

final class FlagMessageComparator
  implements Comparator {

  FlagMessageComparator(BillWiseStatementPrinter statementInfoParent) {

    owner = statementInfoParent;
  }

  public final int compare(Object obj, Object obj1) {

    CityWiseReportRequest msg = (CityWiseReportRequest) obj;
    CityWiseReportRequest msg2 = (CityWiseReportRequest) obj1;
    // equals is called on the first request's flag message, so that value must not be null.
    boolean sameFlag = msg.getFlagMessage().equals(msg2.getFlagMessage());
    return (sameFlag) ? owner.formatter.compareText(msg.getFailMessage(), msg2.getFailMessage())
        : owner.formatter.compareText(msg.getFlagMessage(), msg2.getFlagMessage());
  }

  private BillWiseStatementPrinter owner;

}
