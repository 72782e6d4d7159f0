/*
 * Orders LedgerAccount objects by display name with String.compareTo, so the order is
 * case-sensitive; the constructor's argument is not kept.
 */
package com.lanriza;

import com.as.common.messages.LedgerAccount;

import java.util.Comparator;

final class InvoiceNameComparator implements Comparator
{
  InvoiceNameComparator(FinancialStatementBuilder financialStatementBuilder) {}
  
  public final int compare(Object first, Object second)
  {
    LedgerAccount account1 = (LedgerAccount)first;
    LedgerAccount account2 = (LedgerAccount)second;
    
    return account1.getDisplayName().compareTo(account2.getDisplayName());
  }
}
