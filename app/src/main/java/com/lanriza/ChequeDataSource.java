/*
 * Feeds cheque rows to a JasperReports fill. next() walks the given vector of journal entries one
 * at a time, and getFieldValue reads the current entry for the fields account, date, amt and
 * cheque. The party name for "account" comes from the locator held by the printer passed in.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.JournalEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;

import net.sf.jasperreports.engine.JRDataSource;

final class ChequeDataSource implements JRDataSource {
	private JournalEntry current;
	
	private BillWiseStatementPrinter accounts;
	private Iterator iterator;

	public ChequeDataSource(BillWiseStatementPrinter accounts, Vector items) {
		this.accounts = accounts;
		this.iterator = items.listIterator();
	}

	public final Object getFieldValue(net.sf.jasperreports.engine.JRField field)
			throws net.sf.jasperreports.engine.JRException {

		switch (field.getName()) {
			case "account" :
				// An account id of zero or below has no party to look up, so the column prints
				// blank.
				if (current.getAccountId() > 0) {
					LedgerAccount account = accounts.locator.getParty(current.getAccountId());
					return account.getName();

				} else {
					return "";
				}

			case "date" :
				return AppHelper.formatDate(current.getDate());

			case "amt" :
				// The amount column shows the entry's debit side, passed through the default
				// number formatter.
				java.math.BigDecimal amount = current.getDebit();
				return AdcNumberFormatter.getDefault().setAmount(amount);

			case "cheque" :
				return current.getChequeNo();

			default :
				return null;

		}
	}

	public final boolean next() {
		if (iterator.hasNext()) {
			current = (JournalEntry) iterator.next();
			return true;
		} else {
			return false;
		}
       
	}

}
