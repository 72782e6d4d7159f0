/*
 * Prints the worker list. A null or empty vector only brings up a message over the main frame.
 * Otherwise the rows are wrapped in a VectorDataSource, and the layout is loaded from the
 * classpath, filled with the company name and address, and shown in a viewer.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Print Worker List
 */

public final class WorkerListPrint {

	private ServiceLocator context =ServiceLocator.getInstance();
	public WorkerListPrint(Vector data){
		try {
			if(data == null || data.isEmpty()){
				MessageDialogs.showMessage(context.store.getFrame(),"There is no data to show");
				// Returning here means no report is loaded or filled for empty data.
				return;
			}
			VectorDataSource workerListDataSource = new VectorDataSource(data);
			ReportLoader loader = new ReportLoader();
			JasperReport report = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/worker_list.rep"));
			HashMap map = new HashMap();
			map.put("CompAddress",context.store.getCompanyInfo().getAddress());
			map.put("CompName", context.store.getCompanyInfo().getName());
			JasperPrint jasperPrint = JasperFillManager.fillReport(report, map,workerListDataSource);
			ReportViewer rv = new ReportViewer(jasperPrint);
			rv.setTitle("Workers List ");
			rv.setVisible(true);
		}
		catch (Exception e) {
			// Errors while loading, filling or showing the report are printed and shown in a
			// dialog, not thrown.
			e.printStackTrace();
			MessageDialogs.showMessage(null,e.getMessage());
		}
	}
}
