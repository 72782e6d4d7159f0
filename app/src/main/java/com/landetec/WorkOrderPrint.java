/*
 * Fills the work order details report from a vector of rows and shows it in a report viewer when
 * the store setting allows. The constructor keeps the title and gets the shared service locator.
 * print then wraps the rows in a data source, loads the compiled layout, passes the company name,
 * address, separator and title as parameters, and fills the report.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Print Work Order Details
 */

public final class WorkOrderPrint{

	private ServiceLocator context;
	private String title;

	public WorkOrderPrint(String title){
		this.title = title;
		context =ServiceLocator.getInstance();
	}

	/**
	 * The report is filled even when display is off, and it is shown only when display is enabled.
	 * Errors surface as a dialog.
	 */
	public final void print(Vector data){
		try {
			// A new WorkOrderPrinter is given to the data source on each call, not this object.
			WorkOrderDataSource worderDataSource = new WorkOrderDataSource(new WorkOrderPrinter(), data);
			ReportLoader loader = new ReportLoader();
			JasperReport report = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkOrderDetails.rep"));
			HashMap map = new HashMap();
			map.put("CompName", context.store.getCompanyName());
			map.put("CompAddress", context.store.getCompanyAddress());
			// The key "Seprator" must match the parameter name inside the compiled layout.
			map.put("Seprator", context.store.getCompanyInfo().getSettings().getSeparator());
			map.put("RTitle", this.title);
			JasperPrint jasperPrint = JasperFillManager.fillReport(report, map,worderDataSource);
			if(context.store.useReportViewer()){
				ReportViewer rv = new ReportViewer(jasperPrint);
				rv.setTitle("Work Order Detail");
				rv.setVisible(true);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showMessage(null,e.getMessage());
		}
	}
}
