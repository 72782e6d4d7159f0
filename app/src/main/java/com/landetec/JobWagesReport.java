/*
 * Builds and shows the job wages register inside its constructor. It fills the template from a
 * WorkerRateData over the given rows, with the company name and the caller's title as parameters,
 * and shows errors in a dialog rather than throwing them.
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

public final class JobWagesReport {
	private ServiceLocator app;
    private String title;
	public JobWagesReport(Vector rows,String title){
		app=ServiceLocator.getInstance();
		this.title=title;

		try{
        WorkerRateData ds=new WorkerRateData(rows);
        JasperReport report=new ReportLoader().readReport(JobWagesReport.class.getResourceAsStream("/com/as/landetec/objects/JobWagesRegister.rep")); //Throws exception
        HashMap params=new HashMap();
       	// The parameter names here are the lower-case "compName" and "title", matching this
       	// template rather than the "CompName" used by the other reports.
       	params.put("compName",app.store.getCompanyInfo().getName());
       	params.put("title",title);

        JasperPrint print=JasperFillManager.fillReport(report,params,ds);
        ReportViewer viewer=new ReportViewer(print);
        viewer.setTitle("Job Wages Register");
        viewer.setVisible(true); 
		}catch(Exception e){
           e.printStackTrace();
           MessageDialogs.showError(null,e.getMessage());
		}

	}
}
