/*
 * Builds the group comparison report. It keeps only the ledger balances whose opening or closing
 * is nonzero, fills GroupCompare.rep through GroupCompareDataSource, and shows the result in a
 * ReportViewer. buildTitle has to be called before showReport, or the title parameter stays the
 * empty string set by the field initializer. The formatter is taken from the shared context in the
 * constructor. The data source reads both session and formatter through package access.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.LedgerBalance;
import com.as.common.messages.GroupBalanceRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class GroupCompareReport {
	private Vector items;
	private String title = "";
	ReportFacade session = ReportFacade.getInstance();
	ValueFormatter formatter;

	public GroupCompareReport(Vector data) {
		formatter = session.context.getFormatter();
		this.items = data;
	}

	public final void buildTitle(GroupBalanceRequest groupCompare) {
		title = "Group Comparison Report For ";
		// A group id above zero uses that primary item's name, otherwise "All". With id 0 the
		// title reads "Group Comparison Report For All from <from> to <to>".
		title += groupCompare.getGroupId() > 0l ? session.getPrimaryItem(groupCompare
				.getGroupId()).getName() : "All";
		title += " from " + formatter.formatDate(groupCompare.getFromDate());
		title += " to " + formatter.formatDate(groupCompare.getToDate());
	}

	public final void showReport() {
		try {
			Vector filtered = new Vector();
			if (items.size() > 0) {
				// ledgers with both opening and closing balance at zero are left out
				for (int i = 0; i < items.size(); i++) {
					LedgerBalance balance = (LedgerBalance) items.elementAt(i);
					BigDecimal bigDecimal = balance.getOpening();
					// Each amount goes through AdcNumberFormatter.setAmount and is compared as a
					// double. A nonzero opening adds the row, and continue skips the closing
					// check, so no row is ever added twice.
					if (AdcNumberFormatter.getDefault().setAmount(bigDecimal)
							.doubleValue() != 0) {
						filtered.add(balance);
						continue;
					}

					// This check is only reached when the opening is zero; a row with both values
					// at zero falls through and is dropped.
					bigDecimal = balance.getClosing();
					if (AdcNumberFormatter.getDefault().setAmount(bigDecimal)
							.doubleValue() != 0) {
						filtered.add(balance);
						continue;
					}
				}

				// Input in which every row is zero gets the same message as empty input.
				if (filtered.size() > 0) {
					GroupCompareDataSource dataSource = new GroupCompareDataSource(
							this, filtered);
					ReportLoader reportLoader = new ReportLoader();
					InputStream is = getClass()
							.getResourceAsStream(
									"/com/as/lanriza/objects/GroupCompare.rep");
					JasperReport jasperReport = reportLoader.readReport(is);
					HashMap param = new HashMap();
					param.put("CompName", session.context.getCompany().getName());
					param.put("CompAddress", session.context.getCompany().getAddress());
					param.put("title", title);
					JasperPrint jasperPrint = JasperFillManager.fillReport(
							jasperReport, param, dataSource);
					ReportViewer viewer = new ReportViewer(session
							.accountExists("R"), session.codeExists("R"),
							jasperPrint);
					// The viewer title uses the current date, not the request's from and to dates.
					Calendar calendar = Calendar.getInstance();

					viewer.setTitle("Ledger Balances of "
							+ session.context.getCompany().getName() + " as on "
							+ formatter.formatDisplayDate(calendar.getTime()));
					viewer.setVisible(true);
				} else {
					MessageDialogs.showMessage(session.context.getMainFrame(),
							"There is no data to show.");
				}
			} else {
				MessageDialogs.showMessage(session.context.getMainFrame(), "There is no data to show.");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}
}
