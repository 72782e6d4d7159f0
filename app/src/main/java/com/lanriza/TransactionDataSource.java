/*
 * Feeds journal entries from a vector to a JasperReports fill, one row per next() call, and maps
 * the date, account, type, amount and cheque number fields. Dates are formatted through the helper
 * of the owning BankRecPrinter.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.JournalEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class TransactionDataSource implements JRDataSource {

    private Iterator iterator;
    private JournalEntry current;
    private BankRecPrinter owner;

    public Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "date":
                return owner.helper.formatDate(current.getDate());
            case "account":
                return current.getAccountName();
            case "type":
                return current.getType();
            case "amount":
                // An entry with a null debit is treated as a credit and negated, so a credit of
                // 250 reads -250; debits are returned as they are.
                if (current.getDebitAmount() == null) {
                    BigDecimal amount = current.getCreditAmount();
                    return AdcNumberFormatter.getDefault().setAmount(amount).negate();
                } else {
                    return current.getDebitAmount();
                }
            case "chequeNo":
                return current.getChequeNumber();
        }
        // Field names not listed above yield null.
        return null;
    }

    public boolean next() {
        if (iterator.hasNext() == true) {
            // current is null until the first successful next(), so getFieldValue is only valid
            // after it.
            current = (JournalEntry) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    public TransactionDataSource(BankRecPrinter _owner, Vector
            al) {
        owner = _owner;
        iterator = al.listIterator();
    }
}
