/*
 * Builds and shows the despatch detail report entirely inside its constructor. It wraps the rows
 * in a DespatchDataSource2 that reads back this object's app field, loads the template, fills in
 * company name, address, separator and the batch number as title, and opens a viewer. Errors are
 * printed and shown in a dialog.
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

public final class DespatchReport {
	/**
	 * Package-visible so DespatchDataSource2 can look up jobs and format dates. It is set first in
	 * the constructor because the data source uses it during the fill.
	 */
	ServiceLocator app;
	public DespatchReport(Vector rows,String batchNo){
		
		app=ServiceLocator.getInstance();
		try{
        DespatchDataSource2 ds=new DespatchDataSource2(this,rows);
        JasperReport report=new ReportLoader().readReport(DespatchReport.class.getResourceAsStream("/com/as/landetec/objects/DespatchDetail.rep")); //Throws exception
        HashMap params=new HashMap();
       	params.put("CompAddress",app.store.getCompanyInfo().getAddress());
       	params.put("CompName",app.store.getCompanyInfo().getName());
       	params.put("Seprator",app.store.getCompanyInfo().getSettings().getSeparator());
       	// The batch number goes into the template's title parameter.
       	params.put("title",batchNo);

        JasperPrint print=JasperFillManager.fillReport(report,params,ds);
        ReportViewer viewer=new ReportViewer(print);
        viewer.setTitle("Prodcution Department List");
        viewer.setVisible(true);
		}catch(Exception e){
           e.printStackTrace();
           MessageDialogs.showError(null,e.getMessage());
		}
	}
}
