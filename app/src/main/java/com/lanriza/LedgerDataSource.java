/*
 * Supplies ledger accounts to a JasperReports fill for the account list. Each row carries the
 * name, description, group name and the opening balance split into debit and credit columns. The
 * owning LedgerAccountListReport hands over its already sorted vector and gives access to its
 * facade for group lookups. next() walks the vector, and getFieldValue reads the current account.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class LedgerDataSource implements JRDataSource {

    private Iterator iterator;
    private LedgerAccount currentEntry;

    public final Object getFieldValue(JRField jRField) {
        Object value = null;
        String fieldName = jRField.getName();

        if (fieldName.equals("name")) {
            value = currentEntry.getName();
        } else if (fieldName.equals("description")) {
            value = currentEntry.getDescription();
        } else if (fieldName.equals("GroupName")) {
            // The group name is looked up through the owner's facade by the account's group id.
            value = owner.context.getPrimaryItem(currentEntry.getGroupId()).getName();
        } else if (fieldName.equals("debit")) {
            // A positive opening balance goes to debit, and a negative one goes to credit as its
            // absolute value; null or zero gives zero in both columns. Example: an opening balance
            // of -250 prints debit 0 and credit 250.
            BigDecimal obdebit = currentEntry.getOpeningBalance() != null && currentEntry.getOpeningBalance().doubleValue() > 0 ? currentEntry.getOpeningBalance().abs() : BigDecimal.ZERO;
            value = AdcNumberFormatter.getDefault().setAmount(obdebit);
        } else if (fieldName.equals("credit")) {
            BigDecimal obcredit = currentEntry.getOpeningBalance() != null && currentEntry.getOpeningBalance().doubleValue() < 0 ? currentEntry.getOpeningBalance().abs() : BigDecimal.ZERO;
            value = AdcNumberFormatter.getDefault().setAmount(obcredit);
        }

        return value;
    }

    public final boolean next() {

        boolean next = false;

        if (this.iterator.hasNext()) {

            // The cast requires every element of the vector to be a LedgerAccount.
            this.currentEntry = (LedgerAccount) iterator.next();

            next = true;

        }

        return next;

    }

    private LedgerAccountListReport owner;

    public LedgerDataSource(LedgerAccountListReport owner, Vector entries) {
        this.owner = owner;
        this.iterator = entries.listIterator();
    }
}
