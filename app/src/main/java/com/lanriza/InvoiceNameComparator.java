package com.lanriza;

import com.as.common.messages.LedgerAccount;

import java.util.Comparator;

/**
 * Orders accounts by display name using String.compareTo, so the order is case-sensitive.
 */
final class InvoiceNameComparator implements Comparator
{
  InvoiceNameComparator(FinancialStatementBuilder financialStatementBuilder) {}
  
  /**
   * Both arguments must be Account instances, or the cast throws.
   */
  public final int compare(Object paramObject1, Object paramObject2)
  {
    LedgerAccount account1 = (LedgerAccount)paramObject1;
    LedgerAccount account2 = (LedgerAccount)paramObject2;
    
    return account1.getDisplayName().compareTo(account2.getDisplayName());
  }
}
