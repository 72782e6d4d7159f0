/*
 * Prints two kinds of stock style listing. Each method wraps the given vector in a report-library
 * data source, loads a layout, fills it with company name and address parameters and opens a
 * viewer. The constructor only captures the ReportFacade singleton, which both methods then read
 * session data from.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.ItemStyleReportSource;
import com.as.report.StyledItemReportSource;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockListReport2 {
	private ReportFacade app = null;

	public StockListReport2(String heading1, String year, int roundOffBy, BigDecimal QtySum) {
		app = ReportFacade.getInstance();
	}


	/**
	 * Reads its layout as a classpath stream relative to this class, and adds the separator
	 * parameter but no title.
	 */
	public final void printStyleList(Vector v) {

		try {
			ItemStyleReportSource ds = new ItemStyleReportSource(v);

			ReportLoader reportLoader = new ReportLoader();

			JasperReport jasperReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/stock_list_type_style.rep") );					


			Map parameterMap = new HashMap();

			parameterMap.put("CompAddress", app.session.getCompanyAddress() );
			parameterMap.put("CompName", app.session.getCompanyName() );
			parameterMap.put("Seprator", app.session.getSettings().getSeparator() );

			//Fill the report
			JasperPrint jasperPrint =
				JasperFillManager.fillReport(jasperReport, parameterMap, ds);
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), jasperPrint);
			viewer.setTitle("C/Stock TYpe Style List : www.ledgersuite.example");
			viewer.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Failures are printed and shown in an alert with no parent window; the method then
			// returns normally.
			MessageDialogs.showAlert(null, ex.getMessage());
		}

	}

	/**
	 * Unlike printStyleList, this loads the layout by path through ReportLoader.loadReport, passes
	 * the caller's heading as the Title parameter and sets no separator.
	 */
	public final void printStyleQtyList(Vector v, String heading) {

		try {
			//For data
			StyledItemReportSource ds = new StyledItemReportSource(v);

			//For layout
			ReportLoader reportLoader = new ReportLoader();
			JasperReport jasperReport = reportLoader.loadReport("/com/as/report/objects/stock_type_style_qty.rep");					

			Map parameterMap = new HashMap();
			parameterMap.put("CompAddress", app.session.getCompanyAddress() );
			parameterMap.put("CompName", app.session.getCompanyName() );
			parameterMap.put("Title", heading );
			JasperPrint jasperPrint =
				JasperFillManager.fillReport(jasperReport, parameterMap, ds);
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), jasperPrint);
			viewer.setTitle("C/Stock TYpe Style List : www.ledgersuite.example");
			viewer.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showAlert(null, ex.getMessage());
		}

	}

}
