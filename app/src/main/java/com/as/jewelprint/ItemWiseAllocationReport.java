/*
 * Fills one of two item-wise allocation layouts from items and shows the result. The layout is
 * chosen from the company setting. ItemAllocationDataSource reads request back through this object
 * while the fill runs. No empty check is made, and any exception is printed and its message shown
 * in a dialog.
 */
package com.as.jewelprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Loads the item-wise allocation report and shows it filled from the given rows.
 */
public final class ItemWiseAllocationReport {

	private JewelPrintContext context;
	private Vector items;
	private String title;

	/**
	 * Package-visible and final. The data source compares its report type with JEWEL_STOCK_REPORT
	 * for each row whose item id is above 0.
	 */
	final AllocationSummaryRequest request;

	public ItemWiseAllocationReport(Vector items, AllocationSummaryRequest request) {

		this.items = items;
		this.request = request;
		context = JewelPrintContext.getInstance();
		title = "Item Wise Allocation Details";
	}

	public final void print() {

		try {

			// A new data source is built on each call because its iterator can be read only once,
			// so print can be called again.
			ItemAllocationDataSource rows = new ItemAllocationDataSource(this,
					items);

			JasperReport report;
			// The layout depends on the company setting: the _1 layout is used when detailed
			// allocation is off.
			if (!context.getCompanyInfo().useDetailedAllocation())
				report = new ReportLoader()
						.loadReport("/com/as/report/objects/ItemWiseAllocationDetails_1.rep");
			else
				report = new ReportLoader()
						.loadReport("/com/as/report/objects/ItemWiseAllocationDetails.rep");

			Map params = new HashMap();
			params.put("title", title);

			JasperPrint print = JasperFillManager.fillReport(report, params,
					rows);
			ReportViewer r = new ReportViewer(print);

			r.setTitle("Print Item Allocation : www.jewelsuite.example");

			r.setVisible(true);

		} catch (Exception ex) {
			ex.printStackTrace();
			// The dialog is given no parent frame, unlike the other printers, which pass
			// context.getFrame().
			MessageDialogs.showMessage(null, ex.getMessage());

		}

	}

}
