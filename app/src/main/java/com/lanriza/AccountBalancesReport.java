/*
 * Builds an account-balance listing from the journal entries of a CityWiseReportRequest and passes
 * it to FinanceReportPrinter2 with layout 1. Each entry with a nonzero account id becomes a new
 * LedgerAccount holding the name and description of the account looked up in the shared context,
 * plus the entry's own debit and credit. Entries with account id 0 are skipped. The rows are
 * sorted with NameComparator only when the trimmed report type is "RecResDiscBal". If no rows
 * remain, an information dialog is shown instead.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.JournalEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.CityWiseReportRequest;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

public final class AccountBalancesReport {
	private ReportFacade session = ReportFacade.getInstance();
	private CityWiseReportRequest source;
	private ValueFormatter formatter;

	public AccountBalancesReport(CityWiseReportRequest request) {
		formatter = session.context.getFormatter();
		source = request;
	}

	/** 004 ResponseDispatcher's name for showReport (RecResDiscBal / PayResDiscBal replies). */
	public final void print() {
		showReport();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void showReport() {
		try {
			Vector rows = new Vector();
			for (int i = 0; i < source.getEntries().size(); i++) {
				JournalEntry ae = (JournalEntry) source.getEntries().elementAt(i);
				LedgerAccount accountRow = new LedgerAccount();
				// An account id of 0 produces no row, so an entry list made only of such entries
				// ends in the "no data" message.
				if (ae.getAccountId() != 0) {
					LedgerAccount account = (LedgerAccount) session.context.getAccounts().get(ae.getAccountId());
					accountRow.setName(account.getName());
					accountRow.setDescription(account.getDescription());

					accountRow.setDebit(ae.getDebit());
					accountRow.setCredit(ae.getCredit());
					rows.add(accountRow);
				}
			}
			// Trimming lets a padded type string still match; the other type named in the print
			// comment keeps its entry order.
			if (source.getReportType().trim().equals("RecResDiscBal"))
				Collections.sort(rows, new NameComparator(this, false));
			if (rows.size() > 0) {
				FinanceReportPrinter2 report = new FinanceReportPrinter2();
				report.showTitledReport(rows, 1, source.getTitle(),
						"Accounts Balances as on " + formatter.formatDisplayDate(new Date()),
						source.getCriteria());

			} else {
				MessageDialogs
						.showMessage(session.context.getMainFrame(), "There is no data to show");
			}
		} catch (Exception ex) {
			// Any failure during lookup, sorting or printing ends here, and the error dialog is
			// shown with no parent frame.
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}
}
