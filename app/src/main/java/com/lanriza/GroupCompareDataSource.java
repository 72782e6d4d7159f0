/*
 * A JasperReports data source for the group comparison report. next steps through LedgerBalance
 * rows, and getFieldValue maps each field name to a value from the current row and its ledger,
 * looked up in the context's account map. An unknown ledger or field yields null. The opening, the
 * closing and their difference are offered both as raw values (opning, closing, balance) and as
 * strings formatted by the parent report's formatter (opn, cls, bal).
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.LedgerBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class GroupCompareDataSource implements JRDataSource {
    private Iterator rows;
    private LedgerBalance row;
    private GroupCompareReport parent;

    public final Object getFieldValue(JRField field) {
        LedgerAccount itm = (LedgerAccount) parent.session.context.getAccounts().get(row.getLedgerId());
        if (itm != null) {
            if (field.getName().equals("name"))
                return itm.getName();
            else if (field.getName().equals("description")) {
                // For example, description "Shop" with mobile "123" gives "Shop M : 123". A blank
                // or null description returns only the mobile, which may itself be null.
                if (itm.getDescription() != null && itm.getDescription().trim().length() > 0)
                    return (itm.getDescription() + (itm.getContact().getMobile()== null ? "" : " M : " + itm.getContact().getMobile())).trim();
                else
                    return itm.getContact().getMobile();
            } else if (field.getName().equals("opning"))
                return row.getOpening();
            else if (field.getName().equals("closing"))
                return row.getClosing();
            else if (field.getName().equals("balance")) {
				// The movement is closing minus opening, after both are converted with
				// toBigDecimal; an opening of 100 and a closing of 250 give 150.
				return ValueFormatter.toBigDecimal(row.getClosing()).subtract(
						ValueFormatter.toBigDecimal(row.getOpening()));
            } else if (field.getName().equals("opn"))
                return parent.formatter.formatAmount(row.getOpening());
            else if (field.getName().equals("cls"))
                return parent.formatter.formatAmount(row.getClosing());
            else if (field.getName().equals("bal")) {
				return parent.formatter.formatAmount(ValueFormatter.toBigDecimal(
						row.getClosing()).subtract(ValueFormatter.toBigDecimal(row.getOpening())));
            } else if (field.getName().equals("groupname"))
                return parent.session.context.getPrimaryGroupMap().get(itm.getGroupId()).getName();
            else if (field.getName().equals("group_id"))
                return new Long(itm.getGroupId());
            else
                return null;
        }
        return null;
    }

    public final boolean next() {
        if (rows.hasNext()) {
            row = (LedgerBalance) rows.next();
            return true;
        } else
            return false;
    }

    public GroupCompareDataSource(GroupCompareReport report, Vector citems) {
        parent = report;
        rows = citems.listIterator();
    }
}
