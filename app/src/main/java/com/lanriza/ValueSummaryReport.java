/*
 * Shows a Jasper report of value totals by account group against item group, built from a
 * ReportRequest whose lines are SummaryLine rows. The constructor stores the lines, takes the
 * shared ReportFacade and its formatter, and composes a title from the report type and the from/to
 * dates. A ReportResponse can first be turned into such a request through toRequest. showReport,
 * or show, then wraps the lines in a ValueSummaryDataSource, which reads this object's context
 * while the report fills, and opens the result in a ReportViewer.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.SummaryLine;
import com.as.common.messages.ReportRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class ValueSummaryReport
{ReportFacade context;

	private Vector<SummaryLine> rows;

	private String title;

	private ValueFormatter formatter;

	/**
	 * Kept so that showReport can choose the viewer title from the same report type the
	 * constructor used for the heading.
	 */
	private ReportRequest request = null; // Original request

	public ValueSummaryReport(ReportRequest request)
	{this.request = request;
		rows = request.getLines(); // Get rows
		context = ReportFacade.getInstance();
		formatter = context.session.getFormatter();
		// Construct title
		if ((request == null) || (request.getReportType() == null))
			title = "Ledger Group Value for the period "
				+ formatter.formatDate(this.request.getFromDate()) + " to "
				+ formatter.formatDate(this.request.getToDate());
		else
		{
			// Three clubbed report types get the account-groupwise title. Any other non-null type
			// falls through to the ledger group title, which is the same wording used when no type
			// is set.
			if ((request.getReportType().trim().equals("ClubbedSaleValueSingleTax") == true) || (request.getReportType()
						.trim()
						.equals("ClubbedPurValueSingleTax") == true)
				    || (request.getReportType().trim().equals("Clubbed_AccountGroup_Summary") == true))
				title = "Account Groupwise Item Group Value for the period "
					+ formatter.formatDate(this.request.getFromDate()) + " to "
					+ formatter.formatDate(this.request.getToDate());
			else
				title = "Ledger Group Value for the period "
					+ formatter.formatDate(this.request.getFromDate()) + " to "
					+ formatter.formatDate(this.request.getToDate());
		}
	}

	/** 004 AppContext hands the server's reply itself (report type, period, rows = the summary lines). */
	public ValueSummaryReport(com.as.common.messages.ReportResponse reply)
	{
		this(toRequest(reply));
	}

	/** The request these reports read, taken from a ReportResponse: its rows are the lines. */
	static ReportRequest toRequest(com.as.common.messages.ReportResponse reply)
	{
		// Only the type, the two dates and the rows are copied, so nothing else in the reply
		// reaches the report.
		ReportRequest request = new ReportRequest();
		request.setReportType(reply.getReportType());
		request.setFromDate(reply.getFromDate());
		request.setToDate(reply.getToDate());
		request.setLines(reply.getRows());
		return request;
	}

	/** 004 AppContext's name for showReport. */
	public final void show()
	{
		showReport();
	}

	/** Displays the value summary report */
	public final void showReport()
	{
		try
		{
			// Data source for Jasper
			JRDataSource source = new ValueSummaryDataSource(this, rows);
			ReportLoader objRL = new ReportLoader();
			// The template is read as a stream from a classpath resource, so a missing resource
			// surfaces only when the template is read.
			JasperReport jasperReport = objRL
				    .readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/valueSummaryReport.rep"));
			Map hFields = new HashMap();
			// Company name is created as a map and passed to the report
			hFields.put("CompName", context.session.getCompanyName());
			hFields.put("CompAddress",
			    context.session.getCompanyAddress());
			hFields.put("title", title);
			// These axis captions describe what the data source returns for its xValues field
			// (account group name) and its yValues field (item group name).
			hFields.put("xValName", "Account Group");
			hFields.put("yValName", "Item Group");

			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, hFields, source);
			ReportViewer viewer = new ReportViewer(context.accountExists("R"),
				    context.codeExists("R"), jasperPrint);
			// Only the same three clubbed types get a special viewer title; for any other type
			// setTitle is not called.
			if ((request != null) && (request.getReportType() != null)
				    && ((request.getReportType().trim().equals("ClubbedSaleValueSingleTax") == true)
					    || (request.getReportType().trim().equals("Clubbed_AccountGroup_Summary") == true)
						|| (request.getReportType()
							.trim()
							.equals("ClubbedPurValueSingleTax") == true)))
				viewer.setTitle("Account Groupwise Item Group Value Summary : www.bookkeeping.example");
			viewer.setVisible(true);
		}
		catch (JRException ex)
		{
			// Only a JRException from reading or filling the report is caught here; any other
			// exception reaches the caller.
			Exceptions.printStackTrace(ex);
			MessageDialogs.showError(null, "The report could not be shown: " + ex.getMessage());
		}
	} // End of the method showReport
}
