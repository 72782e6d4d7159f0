/*
 * Builds and shows the item, type and style report inside its constructor. The rows go into an
 * ItemTypeStyleDataSource, the template is loaded by resource path through
 * ReportLoader.loadReport, and company name, address, separator and the caller's title fill the
 * parameters before a viewer opens. Errors are printed and shown in a dialog.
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

public final class ItemTypeStyleReport {
	private ServiceLocator app;
    private String title=null;
	public ItemTypeStyleReport(Vector rows,String pTitle){
		app=ServiceLocator.getInstance();
		this.title=pTitle;
		try{
        ItemTypeStyleDataSource ds=new ItemTypeStyleDataSource(this,rows);
        JasperReport report=new ReportLoader().loadReport("/com/as/report/objects/ItemTypeStyleWise.rep"); //Throws exception
        HashMap params=new HashMap();
       	params.put("CompAddress",app.store.getCompanyInfo().getAddress());
       	params.put("CompName",app.store.getCompanyInfo().getName());
       	params.put("Seprator",app.store.getCompanyInfo().getSettings().getSeparator());
       	// The caller's title becomes the RTitle parameter; a null title is passed through
       	// unchanged.
       	params.put("RTitle",this.title);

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
