/*
 * Builds and shows the quantity summary report entirely inside the constructor. It wraps the item
 * vector in a QtySummaryDataSource, loads the crosstab layout from the classpath, fills it with
 * company and title parameters and opens a viewer. The data source reads this instance's formatter
 * during the fill, and field initialization sets that formatter before the constructor body runs.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class QtySummaryReport {
	private Vector items;
	private ReportFacade app = ReportFacade.getInstance();
	/**
	 * Package-visible so QtySummaryDataSource can format quantities and amounts.
	 */
	ValueFormatter formatter =  app.session.getFormatter();
	private String title;

	public QtySummaryReport(Vector items, String title) {
		this.items = items;
		this.title = title;
		try {
			//For data
			QtySummaryDataSource ds = new QtySummaryDataSource(this, this.items);
			//For layout

			ReportLoader reportLoader = new ReportLoader();

			JasperReport jasperReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/QtySummaryCrosstab.rep") );					
			
			//For parameters
			Map parameterMap = new HashMap();

			// With the logo setting off, the header gets the company name and address as text;
			// with it on, only the logo is passed.
			if(!app.session.getSettings().isLogoEnabled())
			{
				parameterMap.put("compname",app.session.getCompanyName());
				parameterMap.put("compaddress",app.session.getCompanyAddress());
				
			}
			else
			{
				parameterMap.put("logo",app.session.getLogo());
			}

			parameterMap.put("tittle", title);
			parameterMap.put("Seprator", app.session.getSettings().getSeparator());
			parameterMap.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

			//Fill the report
			JasperPrint jasperPrint =
			JasperFillManager.fillReport(jasperReport, parameterMap, ds);
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), jasperPrint);
			viewer.setTitle("Stock on List ");
			viewer.setVisible(true);
		} catch (Exception ex) {
			// Any failure in loading, filling or showing is printed and reported in an error
			// dialog on the main frame, so no exception leaves the constructor.
			ex.printStackTrace();
			MessageDialogs.showError(app.session.getMainFrame(),ex.getMessage());
		}

	}

}
