/*
 * Fills and shows JasperReports batch material reports from a Vector of rows. Each print method
 * builds the same parameter map (company address and name, an itemwise flag, two column captions
 * and the report name), loads a template from the classpath, fills it through a VectorDataSource
 * and opens a ReportViewer whose title depends on the session's report type. printLotReport,
 * printSummary and print only forward to printLotTotal or printDeptTotal. Failures show up as a
 * printed stack trace and an error dialog, and the caller gets no exception.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BatchMaterialPrinter
{
    /**
     * Shared service locator, read for company address and name at every print.
     */
    private final ServiceLocator app;
    /**
     * The constructor always replaces this initial value; the result goes into the ReportName
     * parameter.
     */
    private String reportName="Issue Register";
    /**
     * Supplies the report type that picks the viewer title. printLotTotal and printWorkerReport
     * call it without a null check, while printDeptTotal falls back to a fixed title when it is
     * null.
     */
    private ReportContext session;
    public BatchMaterialPrinter(ReportContext session,String reportName) {
    	super();
    	this.session=session;
    	this.reportName=reportName;
    	app=ServiceLocator.getInstance();
    }
    /**
     * itemWise only drives the itemwise parameter: itemWise 3 gives false, and any other value,
     * such as 0, gives true.
     */
    public final void printLotTotal(int itemWise,Vector issues){
    		 try{
    		 VectorDataSource ds=new VectorDataSource(issues);
    		 ReportLoader reportBundle=new ReportLoader();
             HashMap params=new HashMap();

             params.put("CompAddress",app.store.getCompanyAddress());
             params.put("CompName",app.store.getCompanyInfo().getName());
             params.put("itemwise",itemWise!=3);
             params.put("tQty","In/Qty");
 	         params.put("bQty","B/Qty");
 	         params.put("ReportName",reportName);
             final JasperReport report=reportBundle.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/Batch_material_lot_total.rep"));
             JasperPrint print=JasperFillManager.fillReport(report,params,ds);
             ReportViewer viewer=new ReportViewer(print);
             // A report type of "BM" gives the batch material title, and any other type gives the
             // worker production title.
             if(session.getReportType().equals("BM")){
            		viewer.setTitle("Batch Material Report ");
        		}else if(session.getReportType().equals("BM")){
        			viewer.setTitle("Batch Material Report ");
        		}else{
        			viewer.setTitle("Worker Production Report ");	
        		}
	            	
             viewer.setVisible(true);
    		 }catch(Exception e){
                e.printStackTrace();
                MessageDialogs.showError(null,e.getMessage());
    		 }
            }
   
    /**
     * The template is chosen in a fixed order. itemWise 15 wins over isChecked, so (true, 15) uses
     * the department and remarks template. Otherwise isChecked picks the summary template, and
     * false picks the department total template. The itemwise parameter still follows itemWise !=
     * 3.
     */
    public final void printDeptTotal(boolean isChecked,int itemWise,Vector issues){
		 try{
		 VectorDataSource ds=new VectorDataSource(issues);
		 ReportLoader reportBundle=new ReportLoader();
        HashMap params=new HashMap();
        String fileName;
        if(itemWise==15){
        	fileName="/com/as/landetec/objects/Batch_material_dept_and_Remarks_Wise.rep";
        }else if(isChecked){
        	fileName="/com/as/landetec/objects/Batch_materialSummary.rep";
        }else{
        	fileName="/com/as/landetec/objects/Batch_material_dept_total.rep";
        }

        params.put("CompAddress",app.store.getCompanyAddress());
        params.put("CompName",app.store.getCompanyInfo().getName());
        params.put("itemwise",itemWise!=3);
        params.put("tQty","In/Qty");
        params.put("bQty","B/Qty");
        params.put("ReportName",reportName);
        final JasperReport report=reportBundle.readReport(getClass().getResourceAsStream(fileName));
        JasperPrint print=JasperFillManager.fillReport(report,params,ds);
        ReportViewer viewer=new ReportViewer(print);
    	 // With no session the title becomes "Daily Registers ", so callers without a
    	 // ReportContext can use this method.
    	 if(session != null){
	        if(session.getReportType().equals("BM")){
	       		viewer.setTitle("Batch Material Report ");
	   		}else if(session.getReportType().equals("BM")){
	   			viewer.setTitle("Batch Material Report ");
	   		}else{
	   			viewer.setTitle("Worker Production Report ");	
	   		}
    	 }else{
           	 viewer.setTitle("Daily Registers ");	
            }
        viewer.setVisible(true);
		 }catch(Exception e){
           e.printStackTrace();
           MessageDialogs.showError(null,e.getMessage());
		 }
        }

    /**
     * Same parameters and title rule as printLotTotal, filled into the worker template.
     */
    public final void printWorkerReport(int itemWise,Vector issues){
		 try{
		 VectorDataSource ds=new VectorDataSource(issues);
		 ReportLoader reportBundle=new ReportLoader();
        HashMap params=new HashMap();

        params.put("CompAddress",app.store.getCompanyAddress());
        params.put("CompName",app.store.getCompanyInfo().getName());
        params.put("itemwise",itemWise!=3);
        params.put("tQty","In/Qty");
	    params.put("bQty","B/Qty");
	    params.put("ReportName",reportName);
        final JasperReport report=reportBundle.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/Batch_material_Worker.rep"));
        JasperPrint print=JasperFillManager.fillReport(report,params,ds);
        ReportViewer viewer=new ReportViewer(print);
	        if(session.getReportType().equals("BM")){
	       		viewer.setTitle("Batch Material Report ");
	   		}else if(session.getReportType().equals("BM")){
	   			viewer.setTitle("Batch Material Report ");
	   		}else{
	   			viewer.setTitle("Worker Production Report ");	
	    		}
        viewer.setVisible(true);
		 }catch(JRException e){
           e.printStackTrace();
           MessageDialogs.showError(null,e.getMessage());
		 }
        }
    
  

    /** 005 BatchMaterialReport's name of printLotTotal. */
    public final void printLotReport(int itemWise, Vector issues) {
        printLotTotal(itemWise, issues);
    }

    /** 005 BatchMaterialReport's name of printDeptTotal. */
    public final void printSummary(boolean isChecked, int itemWise, Vector issues) {
        printDeptTotal(isChecked, itemWise, issues);
    }

    /** = printDeptTotal (005 BatchSlipPanel's summaries on item, type, style (0-2) and department (3)). */
    public final void print(boolean isChecked, int itemWise, Vector issues) {
        printDeptTotal(isChecked, itemWise, issues);
    }
}
