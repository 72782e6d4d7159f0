/*
 * Fills the GroupBalanceDetail.rep template through a GroupBalanceDetailDataSource over the
 * balances of the message and opens the result in a ReportViewer. The constructor keeps the
 * message and its balance vector. showReport reads the formatter from the shared ReportFacade
 * context. It passes the company name, the address and a title built from the message's from and
 * to dates as report parameters. It then titles the viewer window with today's date. An empty
 * vector shows an information message instead, and any exception is printed and shown in an error
 * dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LedgerBalanceMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Shows every ledger balance carried by a LedgerBalanceMessage (a GroupBalanceRequest and its reply), with no zero filtering.
 */
public final class GroupBalanceDetailReport {
	private Vector rows;
	/**
	 * Package-visible so the data source can resolve ledgers through parent.session.
	 */
	ReportFacade session = ReportFacade.getInstance();
	ValueFormatter formatter;
	private LedgerBalanceMessage group;

	public GroupBalanceDetailReport(LedgerBalanceMessage group) {
		this.group = group;
		rows = group.getBalances();
	}

	public final void showReport() {
		try {
			// The formatter is fetched on each call rather than in the constructor, so it reflects
			// the context at display time.
			formatter = session.context.getFormatter();
			if (rows.size() > 0) {
				Calendar c = Calendar.getInstance();
				GroupBalanceDetailDataSource dataSource = new GroupBalanceDetailDataSource(
						this, rows);
				ReportLoader reportLoader = new ReportLoader();
				InputStream is = getClass().getResourceAsStream(
						"/com/as/lanriza/objects/GroupBalanceDetail.rep");
				JasperReport jasperReport = reportLoader.readReport(is);
				HashMap param = new HashMap();
				param.put("CompName", session.context.getCompany().getName());
				param.put("CompAddress", session.context.getCompany().getAddress());
				String reportTitle = "Ledger Balances of "
						+ session.context.getCompany().getName()
						+ " from "
						+ formatter.formatDate(group.getFromDate())
						+ " to "
						+ formatter.formatDate(group.getToDate());
				param.put("title", reportTitle);
				JasperPrint jasperPrint = JasperFillManager.fillReport(
						jasperReport, param, dataSource);
				// Both viewer flags come from the facade's checks on the code "R", as in the group
				// comparison report.
				ReportViewer viewer = new ReportViewer(session.accountExists("R"),
						session.codeExists("R"), jasperPrint);
				viewer.setTitle("Ledger Balances of "
						+ session.context.getCompany().getName() + " as on "
						+ formatter.formatDisplayDate(c.getTime()));
				viewer.setVisible(true);
			} else {
				MessageDialogs.showMessage(session.context.getMainFrame(), "There is no data to show.");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}
}
