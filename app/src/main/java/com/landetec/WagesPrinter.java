/*
 * Prints the job wages detail report from a vector of WageRecord rows, handing them to
 * WagesDataSource with this printer as its context. The layout depends on reportVariant, which
 * setItsVariant sets. The title depends on the request's job id and date range. The no-argument
 * constructor starts with an empty request and empty rows, and the print methods replace the rows
 * before the report is filled.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.JobRecord;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.sql.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class WagesPrinter {

	final ServiceLocator context = ServiceLocator.getInstance();
	/**
	 * Field initialisers run in order, so context is set before the formatter is taken from its
	 * store.
	 */
	final ValueFormatter rates = context.store.getMenuState();
	private final ReportContext wagesRequest;
	private Vector rows;
	private int reportVariant;

	public WagesPrinter(final ReportContext wagesRequest, final Vector wagesData) {
		// The given vector is kept, not copied, so changes the caller makes before printing show
		// in the report.
		rows = new Vector();
		rows = wagesData;
		this.wagesRequest = wagesRequest;
	}

	public final void printWagesDetail() {

		try {
			// The data source takes its iterator from rows here, so the rows must be set before
			// this call.
			WagesDataSource dataSource = new WagesDataSource(this, rows);

			JasperReport report;
			// 1 picks the ITS layout. The default of 0 picks the plain detail layout.
			if(reportVariant == 1) {
				report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/Production_ITS_WagesDetail.rep"));
			}else {
				report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/ProductionWagesDetail.rep"));
			}

			HashMap map = new HashMap();
			map.put("compName", context.store.getCompanyInfo().getName());
			
			Date dateFrom = wagesRequest.getFromDate();
			Date dateTo = wagesRequest.getToDate();	
			String title=null;
			// A job id of zero leaves the title null. Otherwise the job is looked up by that id in
			// the store's workers map, and the title names it with both dates.
			if(wagesRequest.getJobId()!=0){
				JobRecord selectedJob=(JobRecord) context.store.getWorkersById().get(wagesRequest.getJobId());
				title="Production wages detail for "+ selectedJob.getName()+" from "+rates.formatDate(dateFrom)
						+" upto "+rates.formatDate(dateTo);
			}
			map.put("title",title);

			JasperPrint prints = JasperFillManager.fillReport(report, map, dataSource);
			ReportViewer viewer = new ReportViewer(prints);
			viewer.setTitle("Job Wages Register");
			viewer.setVisible(true);
		} catch (JRException e) {
			MessageDialogs.showMessage(null, e.getMessage());
		}

	}

	/** Switches to the ITS variant of the wages report; the argument is ignored. */
	public final void setItsVariant(int variant) {
		this.reportVariant = 1;
	}

	private String reportKey;

	/** A wages printer for DataService: the request and rows come with print(...). */
	public WagesPrinter() {
		this(new ReportContext(), new Vector());
	}

	/** "W" for the wages detail. */
	public final void setReportKey(String reportKey) {
		this.reportKey = reportKey;
	}

	/** Prints the wages rows of the reply. */
	public final void print(Object request, Object options, Vector wagesRows) {
		// Only the rows are replaced. The title still comes from the request given at
		// construction.
		rows = wagesRows;
		printWagesDetail();
	}

	/** Prints the rows of the wages reply. */
	public final void print(com.as.common.messages.JobCardMessage2 reply) {
		// Passes the reply's data vector on as the rows.
		print(null, null, reply.getData());
	}
}
