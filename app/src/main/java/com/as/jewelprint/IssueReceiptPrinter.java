/*
 * Fills one issue or receipt slip per WholesaleMessage and shows them together in a report viewer.
 * printSlips stores each slip in the receipt field before calling buildSlipPage, which reads that
 * field for the slip type, numbers, dates and party. The item lines come from the slip argument
 * through a JewelItemDataSource. The first filled slip collects the pages of the later ones.
 */
package com.as.jewelprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.WholesaleMessage;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Builds issue or receipt slip pages from WholesaleMessage objects.
 */
public final class IssueReceiptPrinter {

	private WholesaleMessage receipt;

	private JewelPrintContext context = null;
	private final ValueFormatter formatter;
	private boolean separator = false;

	public IssueReceiptPrinter(WholesaleMessage receipt) {

		context = JewelPrintContext.getInstance();
		formatter = context.getFormatter();
		this.receipt = receipt;
	}

	public IssueReceiptPrinter() {

		context = JewelPrintContext.getInstance();
		formatter = context.getFormatter();

	}

	/**
	 * Every element must be a WholesaleMessage. A later slip whose fill failed comes back null and
	 * is skipped.
	 */
	public final void printSlips(Vector slips) {

		JasperPrint allPages = null;
		for (int i = 0; i < slips.size(); i++) {
			receipt = (WholesaleMessage) slips.elementAt(i);

			if (allPages == null)
				allPages = buildSlipPage(receipt);
			else {
				// here we build others pages :
				JasperPrint nonfirstPage = buildSlipPage(receipt);
				if (nonfirstPage != null)
					for (JRPrintPage page : (List<JRPrintPage>) nonfirstPage
							.getPages())
						allPages.addPage(page);
			}
		}
		// After enableSeparator, the viewer is built with the separator argument, and no title or
		// visibility call is made here.
		if (separator)
			new ReportViewer(allPages, true);
		else {
			ReportViewer reportViewer = new ReportViewer(allPages);
			reportViewer.setTitle("Slip Print : www.jewelsuite.example");
			reportViewer.setVisible(true);
		}

	}




	private JasperPrint buildSlipPage(WholesaleMessage slip) {

		JasperPrint print = null;
		try {

			JewelItemDataSource itemsList = new JewelItemDataSource(this, slip
					.getItems());

			JasperReport report;
			 
			// Type "I" selects the issue template; any other type uses the receipt template.
			if (this.receipt != null && receipt.getType().equals("I"))
				report = new ReportLoader()
						.loadReport("/com/as/report/objects/jewel_issue.rep");
			else
				report = new ReportLoader()
						.loadReport("/com/as/report/objects/jewel_Receipt.rep");

			Map params = new HashMap();

			params.put("compname", context.getCompanyName());

			// An issue shows its own number and date. A receipt shows its own number and date plus
			// the number and date of the issue it answers.
			if (receipt != null && receipt.getType().equals("I")) {
				params.put("IssueNo", receipt.getSlipNo());

				params.put("i_date", formatter.formatDate(receipt
						.getDate()));
			} else {

				params.put("receiptNo", receipt.getSlipNo());
				params.put("rec_date", formatter.formatDate(receipt
						.getDate()));
				params.put("IssueNo", receipt.getIssueNo());
				params.put("i_date", formatter.formatDate(receipt
						.getIssueDate()));
			}

			// Party name and ledger balance are filled only for a positive party id; otherwise
			// both print as empty strings.
			params.put("pName", 
					(receipt.getPartyId() > 0 ? context.getLedgers().get(receipt.getPartyId()).getName()
							: ""));


			Object balance = "";
			if (receipt.getPartyId() > 0) {


		
				balance = AdcNumberFormatter.getDefault().setAmount(context.getLedgers().get(receipt.getPartyId()).getBalance());
			}
			params.put("balance", balance);
			params.put("Seprator", true);

			print = JasperFillManager.fillReport(report, params, itemsList);

		} catch (Throwable e) {

			// Any Throwable, including errors, shows a dialog and makes this method return a null
			// page.
			e.printStackTrace();
			MessageDialogs.showError(context.getFrame(), "Exception Occured");
		}
		return print;

	}


	public final void enableSeparator(boolean enabled) {
		this.separator = true;
	}
}
