/*
 * Prints the worker-wise lot detail report as soon as it is constructed. The constructor copies
 * the report type, department, title and rows from the request. It sorts the rows by store name
 * and sort key through DetailComparator and prints only when there are rows. printReport picks one
 * of two layouts by report type and fills it through a WorkerWiseDataSource.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Print Worker Wise Report
 */

public final class WorkerWisePrint{

	/**
	 * DetailComparator and the data source read this context through the instance passed to them.
	 */
	ServiceLocator context =ServiceLocator.getInstance();
	/**
	 * The formatter is taken from the menu state once, when the object is built.
	 */
	ValueFormatter formatter = context.store.getMenuState();
	private Vector items;
	private String title;
	private long deptId;
	private String reportType;
	private ReportContext request;

	public WorkerWisePrint(ReportContext args){
		this.request = args;
		this.reportType = args.getReportType();
		this.deptId = args.getDepartmentId();
		// The report title comes from the request's old name.
		this.title = args.getOldName();
		items= args.getRows();
		//sort the vector
		if(!items.isEmpty()){
			// Rows are sorted before the data source is built, so the report receives them grouped
			// by store; an empty row list prints nothing and shows no message.
			Collections.sort(items, new DetailComparator(this));
			printReport(items);
		}
	}
	private void printReport(Vector data) {
		try {
			WorkerWiseDataSource dataSource = new WorkerWiseDataSource(this,data);
			ReportLoader loader = new ReportLoader();
			JasperReport report = null;
			// Both DWPW_ALL variants use the style detail layout, and any other or missing type
			// uses the lot detail layout.
			if(reportType != null && (reportType.equals("DWPW_ALL") || reportType.equals("DWPW_ALL_NOT_GENERATED"))){
				report = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/Type_Style_Detail.rep"));
			}else{
				report = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkerWiseLotDetail.rep"));
			}
			HashMap map = new HashMap();
			map.put("CompName", context.store.getCompanyInfo().getName());
			map.put("CompAddress",context.store.getCompanyInfo().getAddress());
			map.put("title", this.title);
			map.put("Seprator", context.store.getCompanyInfo().getSettings().getSeparator());
			// A department id of 0 or less leaves Dept empty instead of looking up a department.
			map.put("Dept", deptId > 0 ? context.getDepartment(deptId).getDepartmentName() : "");
			// The print time is formatted from the request's from date using the company's time
			// format setting.
			map.put("printTime", formatter.formatPrintTime(context.store.getCompanyInfo().getSettings().getTimeFormat(), request.getFromDate(), 0));
			JasperPrint jasperPrint = JasperFillManager.fillReport(report, map,dataSource);
			ReportViewer rv = new ReportViewer(jasperPrint);
			rv.setTitle("Worker Wise Detail");
			rv.setVisible(true);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showMessage(null,e.getMessage());
		}
	}
}
