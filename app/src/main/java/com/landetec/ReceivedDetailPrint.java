/*
 * Builds and shows the received batch detail report. The constructor wraps the given rows in a
 * ReceivedDataSource and loads the layout from the classpath. It fills the layout with the company
 * name, address and separator plus the caller's title, then opens it in a viewer.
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
 * Show the Batch Detail for given the vectorof all Batch Rows
 */

public final class ReceivedDetailPrint {

	/**
	 * The data source reads jobs and the menu state through this field, which is set by the field
	 * initializer before the constructor body hands this to the data source.
	 */
	ServiceLocator context =ServiceLocator.getInstance();

	public ReceivedDetailPrint(Vector batchRows,String Title) {
		try {
			ReceivedDataSource dataSource = new ReceivedDataSource(this,batchRows);
			ReportLoader loader = new ReportLoader();
			JasperReport report = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/ReceviedDetail.rep"));
			HashMap map = new HashMap();
			map.put("CompAddress",context.store.getCompanyInfo().getAddress());
			map.put("CompName", context.store.getCompanyInfo().getName());
			map.put("Seprator", context.store.getCompanyInfo().getSettings().getSeparator());
			
			map.put("title", Title);
			JasperPrint jasperPrint = JasperFillManager.fillReport(report, map,dataSource);
			ReportViewer rv = new ReportViewer(jasperPrint);
			rv.setTitle("Prodcution Department List");
			rv.setVisible(true);

		} catch (Exception e) {
			// Failures while loading, filling or showing the report are printed and shown in a
			// dialog, not thrown to the caller.
			e.printStackTrace();
			MessageDialogs.showMessage(null,e.getMessage());
		}
	}

}
