/*
 * A JasperReports data source over LedgerBalance rows. next moves the iterator forward, and
 * getFieldValue answers for the current row, whose ledger is resolved through the parent report's
 * session. Null is returned when the ledger is unknown or the field name is not recognised.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.LedgerBalance;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

@SuppressWarnings("unchecked")
public final class GroupBalanceDetailDataSource implements JRDataSource {
    private Iterator rows;
    private LedgerBalance row;
    private GroupBalanceDetailReport parent;

    public final Object getFieldValue(JRField field) {
		LedgerAccount itm = parent.session.getParty(row.getLedgerId());
		if (itm != null) {
			// For example, name "Cash" with description " main " gives "Cash {main}"; a null
			// description leaves the name alone.
			if (field.getName().equals("led_name"))
				return itm.getName()
						+ (itm.getDescription() == null ? ""
								: (" {" + itm.getDescription().trim() + "}"));
			else if (field.getName().equals("amt")) {
				// The amt column shows the opening balance only, passed through the default
				// AdcNumberFormatter.
				BigDecimal amount = (BigDecimal) row.getOpening();
				AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
				return formatter.setAmount(amount);
			} else if (field.getName().equals("Type")) {
				// report groups rows by type: O first, then D, then the rest
				if (row.getType().equals("O"))
					return 1l;
				else {
					if (row.getType().equals("D"))
						return 2l;
					else
						return 3l;
				}
			} else
				return null;
		}
		return null;
	}

	public final boolean next() {
		if (rows.hasNext()) {
			// Jasper calls next before reading any field, so row is always set by the time
			// getFieldValue runs.
			row = (LedgerBalance) rows.next();
			return true;
		} else
			return false;
	}

	public GroupBalanceDetailDataSource(GroupBalanceDetailReport report, Vector citems) {
		parent = report;
		rows = citems.listIterator();
	}
}
