package com.daltavo.finance;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.ClearingRequest;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * The balance of a clearing statement row's own rows (ClearingStatementView, "GWACS_INC":
 * the group-wise statement with the invoice statement ticked). A statement is a ClearingRequest
 * whose rows are ClearingRequests, and each row holds its rows the same way; their balance is the
 * sum of their balances, rounded as the company's amounts (the view adds it to the row's opening
 * and balance: 100 + 50 + 30 = 180). No rows, or rows without a balance, count as zero.
 */
public final class BalanceCalculator {

    private static BalanceCalculator instance;

    private BalanceCalculator() {
    }

    public static synchronized BalanceCalculator getInstance() {
        if (instance == null) {
            instance = new BalanceCalculator();
        }
        return instance;
    }

    public BigDecimal calculate(Vector rows) {
        BigDecimal total = BigDecimal.ZERO;
        if (rows != null) {
            for (Object o : rows) {
                if (o instanceof ClearingRequest && ((ClearingRequest) o).getBalance() != null) {
                    total = total.add(((ClearingRequest) o).getBalance());
                }
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(total);
    }
}
