/*
 * Feeds a JasperReports fill with one row per invoice line from a Vector, turning account and item
 * ids into display text through the owning AccountItemGroupReport's context. The fill engine calls
 * next() to advance the iterator and then getFieldValue for each field of the current line, so
 * field reads are only valid after next() has returned true.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceLine;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class AccountItemGroupDataSource implements JRDataSource {

    private Iterator iterator;
    private InvoiceLine currentItem;
    private AccountItemGroupReport parent;

    public final Object getFieldValue(JRField jRField) {
        String fieldName = jRField.getName();
        switch (fieldName) {
            case "xValues":
                long account_id = currentItem.getAccountId();
                // An account id of zero or less means no account, so the cell is empty and no
                // lookup is made.
                if (account_id > 0) {
                    // Builds the account name, plus a space and the code only when the session
                    // setting shows account codes; a null or blank code adds nothing, and the
                    // final trim drops the leftover space, e.g. name "Cash" with a blank code
                    // gives "Cash".
                    return ((parent.context.getAccount(account_id).getName()) + (parent.context.session.getSettings().isShowAccountCode() ? (" " + (parent.context.getAccount(account_id).getCode() == null || parent.context.getAccount(account_id).getCode().trim().length() <= 0 ? "" : parent.context.getAccount(account_id).getCode())) : "")).trim();
                } else {
                    return "";
                }
            case "xValuesDesc":
                account_id = currentItem.getAccountId();
                if (account_id > 0) {
                    return parent.context.getAccount(account_id).getDescription();
                } else {
                    return "";
                }
            case "yValues":
                long item_id = currentItem.getItemId();
                if (item_id > 0) {
                    return parent.context.getPrimaryItem(item_id).getName();
                } else {
                    return "";
                }
            case "amount":
                BigDecimal amount = currentItem.getAmount();
                // Amounts pass through the shared number formatter before they reach the template.
                return AdcNumberFormatter.getDefault().setAmount(amount);

            default:
                return null;
        }
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            currentItem = (InvoiceLine) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    public AccountItemGroupDataSource(AccountItemGroupReport parent, Vector accountwiseItemGroup) {
        this.parent = parent;
        iterator = accountwiseItemGroup.listIterator();
    }
}
