/*
 * Prints a list of images as a report. print() wraps the stored vector in an ImageDataSource,
 * which hands each element to the layout's image field. It then fills the layout with the title
 * and the company name and address from ClientDataCache, and opens a viewer.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.report.ReportLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class Vat15Report {
	private Vector items;
	private String title;
	/**
	 * Keeps the vector as given; its elements are read only when print() runs.
	 */
	public Vat15Report(Vector images , String title) {
		this.items = images;
		this.title = title;
	}

	public final void print() {

		try
		{
			//For data
			ImageDataSource ds = new ImageDataSource(this, items);
			ReportLoader reportLoader = new ReportLoader();

			JasperReport jasperReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Vat15Report.rep") );					
			//For parameters
			Map parameterMap = new HashMap();
			parameterMap.put("title", title);
			parameterMap.put("compname", ClientDataCache.getInstance().getCompanyInfo().getName());
			parameterMap.put("compaddress", ClientDataCache.getInstance().getAddressText());
			JasperPrint jasperPrint =
				JasperFillManager.fillReport(jasperReport, parameterMap, ds);
			com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(jasperPrint);
			viewer.setTitle(title);
			viewer.setVisible(true);
		}
		catch(Exception ex)
		{
			// Errors are logged and shown to the user in a dialog.
			ex.printStackTrace();
			// The dialog message embeds the exception's string form, and the report title is
			// reused as the dialog title.
			com.as.client.asui.common.MessageDialogs.showError(null, "Unable to print report: " + ex, title);
		}
	}

}
