/*
 * Shows a vector of group balances through FinanceReportPrinter2 with layout 2, titling both the
 * report and its heading with the given date. An empty vector gives an information message, and
 * any exception is printed and shown in an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;

import java.util.Date;
import java.util.Vector;

public final class GroupBalancesReport {
	private Vector balances;
	private ReportFacade session = ReportFacade.getInstance();
	private ValueFormatter formatter;
	private Date date;

	public GroupBalancesReport(Vector data, Date date) {
		balances = data;
		this.date = date;
	}

	public final void showReport() {
		try {
			// The formatter is read from the shared context each time, before the date is
			// formatted.
			formatter = session.context.getFormatter();
			if (balances.size() > 0) {				
				FinanceReportPrinter2 report = new FinanceReportPrinter2();
				String strTitle = "Group Balances as on : "
						+ formatter.formatDisplayDate(date);
				
				// No criteria text is passed for this layout.
				report.showTitledReport(balances, 2, strTitle, "Ledger Balances of "
						+ session.context.getCompany().getName() + " as on "
						+ formatter.formatDisplayDate(date), null);
			} else {
				MessageDialogs.showMessage(session.context.getMainFrame(), "There is no data to show.");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}
}
