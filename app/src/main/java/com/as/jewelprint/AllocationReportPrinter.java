/*
 * Loads a report layout, fills it through a data source and shows the result in a viewer.
 * printAllocationReport fills from request's records through AllocationDetailDataSource, and
 * printSaleSummary fills from summaryRequest's rows through SaleSummaryDataSource. Both data
 * sources hold a reference to this printer and read its package-visible context, request and
 * formatter while the fill runs. An empty record set shows a message instead of a viewer, and a
 * JRException is printed and shown in a dialog.
 */
package com.as.jewelprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.AllocationRow;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.BookMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Two constructors cover two jobs: allocation reports use request, sale summaries use
 * summaryRequest. Each print method relies on its own field being set.
 */
public final class AllocationReportPrinter {
	/**
	 * Taken from the singleton when the printer is built; the data sources read items and prefix
	 * names through it during the fill.
	 */
	JewelPrintContext context = JewelPrintContext.getInstance();
	ValueFormatter formatter;
	private BookMessage summaryRequest;

	/**
	 * Package-visible because AllocationDetailDataSource chooses how to build the ledger field
	 * from its report type.
	 */
	AllocationSummaryRequest request;

	public AllocationReportPrinter(BookMessage r) {
		summaryRequest = r;
		formatter = context.getFormatter();

	}

	public AllocationReportPrinter(AllocationSummaryRequest allocationReportRequest) {

		request = allocationReportRequest;
		formatter = context.getFormatter();
	}

	public final void printAllocationReport() {

		try {

			Vector allocations = request.getRecords();

			// The size check runs before filtering, so rows that all have type 21 pass it and the
			// layout is filled with no rows.
			if (allocations.size() > 0) {

				AllocationDetailDataSource source = null;
				// Detail reports keep every row; the other types drop items of type 21 first.
				if (request.getReportType().trim().equals("JEWEL_ALLOC_DETAIL")) {

					source = new AllocationDetailDataSource(this, allocations);
				} else {
					// filterItems builds a new vector, so the rows held by request are not
					// changed.
					allocations = filterItems(allocations);
					source = new AllocationDetailDataSource(this, allocations);
				}

				JasperReport report = new ReportLoader()
						.loadReport("/com/as/report/objects/JwelleryAllocSummary.rep");
				// The keys must match the parameter names the layout declares; compName and factor
				// are set for every report type.
				Map params = new HashMap();
				params.put("compName", context.getCompanyName());

				// A report type with no case here gets no title parameter. REPAIR_ALLOC_SUMMARY
				// reuses the detail title.
				switch (request.getReportType().trim()) {

				case "JEWEL_ALLOC_DETAIL":

					params.put("title", "Stock Allocation Detail");
					break;

				case "JEWEL_ALLOC_SUMMARY":

					params.put("title", "Stock Allocation Summary");
					break;

				case "REPAIR_ALLOC_SUMMARY":

					params.put("title", "Stock Allocation Detail");
					break;
				}

				// Factor 1 is passed to the layout unchanged.
				params.put("factor", new BigDecimal(1));

				// The fill calls next() and getFieldValue on source, which is when the data source
				// reads this printer's fields.
				JasperPrint print = JasperFillManager.fillReport(report,
						params, source);

				ReportViewer r = new ReportViewer(print);

				r.setTitle("Allocation Report");
				r.setVisible(true);
			} else {

				MessageDialogs
						.showMessage(context.getFrame(),
								"There is no data to show.");
			}
		} catch (JRException e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
			// Only JRException is caught here; a runtime exception from the data source propagates
			// to the caller.
			MessageDialogs.showMessage(context.getFrame(), e.getMessage());
		}
	}

	public final void printSaleSummary() {
		try {

			// Null when the AllocationSummaryRequest constructor was used, because only the other
			// constructor sets summaryRequest.
			Vector report = summaryRequest.getRows();

			if (report.size() > 0) {

				SaleSummaryDataSource source = new SaleSummaryDataSource(this,
						report);
				JasperReport report1 = new ReportLoader()
						.loadReport("/com/as/report/objects/JwellerySaleSummry.rep");
				Map params = new HashMap();
				params.put("compName", context.getCompanyName());
				// Both dates go through the shared formatter, so the title uses the same date
				// format as the rest of the client.
				params.put("title",
						"Sale allocation items summary for the period "
								+ formatter.formatDate(summaryRequest.getFromDate())
								+ " to "
								+ formatter.formatDate(summaryRequest.getToDate()));
				params.put("factor", new BigDecimal(1));

				JasperPrint print = JasperFillManager.fillReport(report1,
						params, source);

				ReportViewer r = new ReportViewer(print);

				r.setTitle("Group Summary Report");
				r.setVisible(true);
			} else {

				MessageDialogs
						.showMessage(context.getFrame(),
								"There is no data to show.");
			}
		} catch (JRException e) {
			e.printStackTrace();
			// Unlike printAllocationReport, the message is not also written to standard output.
			MessageDialogs.showMessage(context.getFrame(), e
					.getMessage());
		}
	}

	/**
	 * Returns a new vector holding rows whose allocated item is not of type 21; every allocated
	 * item must exist in the item table.
	 */
	private final Vector filterItems(Vector<AllocationRow> objects) {

		Vector data = new Vector();
		for (AllocationRow item : objects) {

			if (context.getProduct(item.getAllocatedItemId()).getTypeId() != 21L)
				data.add(item);

		}
		return data;
	}

}
