/*
 * Shows a daily report from a Vector of rows. It picks one JasperReports template by an int type
 * and fills it through a VectorDataSource. The parameters carry company details, an itemwise flag
 * taken from the type and fixed column captions. print() forwards to printDailyReport, and errors
 * are printed and shown in a dialog rather than thrown.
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

public final class DailyReportPrinter{
    private ServiceLocator app;
	/**
	 * Nothing here changes it, so the ReportName parameter is always this value.
	 */
	private String reportName="Issue Register";


	public DailyReportPrinter(){
		app=ServiceLocator.getInstance();
		
	}
    public final void printDailyReport(int type,Vector dailyRegister){
        try{
            VectorDataSource ds=new VectorDataSource(dailyRegister);
            ReportLoader reportBundle=new ReportLoader();
			final HashMap params=new HashMap();
			String fileName=null;
			// Type 11 uses the date-wise lot template, 1 the summary, 0 or 2 the summary_H
			// template, and every other value, including 3, 4 and 5, the department total
			// template.
			if(type==11)
				fileName="/com/as/landetec/objects/Batch_material_DateWise_Lot.rep";
			else if(type==1)
				fileName="/com/as/landetec/objects/Batch_materialSummary.rep";
			else if((type==0) || (type==2))
				fileName="/com/as/landetec/objects/Batch_materialSummary_H.rep";
			else
				fileName="/com/as/landetec/objects/Batch_material_dept_total.rep";

            params.put("CompAddress",app.store.getCompanyAddress());
            params.put("CompName",app.store.getCompanyInfo().getName());
            // itemwise is true only for types 3, 4 and 5, which all use the department total
            // template; type 1, for example, gives false.
            if((type==3) || (type==4) || (type==5)  )
            	params.put("itemwise",true);
            else
            	params.put("itemwise",false);
               
	            params.put("tQty","In/Qty");
		        // The second caption here is "J/Rate", where BatchMaterialPrinter passes "B/Qty".
		        params.put("bQty","J/Rate");
		        params.put("ReportName",reportName);
            final JasperReport report=reportBundle.readReport(getClass().getResourceAsStream(fileName));
            JasperPrint print=JasperFillManager.fillReport(report,params,ds);
            ReportViewer viewer=new ReportViewer(print);
            viewer.setTitle("Daily Report ");

        viewer.setVisible(true);
        }catch(Exception e){
            e.printStackTrace();
            MessageDialogs.showError(null,e.getMessage());
        }
    }
  
    /** = printDailyReport (005 BatchSlipPanel's detail prints: the report type picks the template). */
    public final void print(int type, Vector dailyRegister) {
        printDailyReport(type, dailyRegister);
    }
}
