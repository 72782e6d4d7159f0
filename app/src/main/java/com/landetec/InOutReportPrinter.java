/*
 * Prints the in-out relation report for a date range. The constructor sorts the given items in
 * place with RecordComparator and takes the formatter from the ServiceLocator's store. print then
 * fills the bundled layout through an InOutData source and opens the viewer. Any exception during
 * print is printed and shown in an error dialog.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class InOutReportPrinter {

	ServiceLocator session = null;
	private Vector items;
	ValueFormatter formatter;
	private ReportContext request;

	public InOutReportPrinter(Vector _items, ReportContext context) {
		this.request = context;
		this.items = _items;
		// Sorting happens once, here, and reorders the caller's own vector because no copy is
		// made.
		Collections.sort(this.items, new RecordComparator(this));
		session = ServiceLocator.getInstance();
		formatter = session.store.getMenuState();
	}

	public final void print() {
		try {

			InOutData data = new InOutData(this, items);

			JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/InOutDetail.rep"));

			HashMap hm = new HashMap();
			// For example, the title reads "In Out Relation : ", then the formatted from date,
			// then " to ", then the formatted to date.
			hm.put("title", "In Out Relation : " + formatter.formatDate(this.request.getFromDate()) + " to " + formatter.formatDate(this.request.getToDate()));
			hm.put("compname", session.store.getCompanyInfo().getName());
			hm.put("Seprator", session.store.getCompanyInfo().getSettings().getSeparator());

			JasperPrint jprint = net.sf.jasperreports.engine.JasperFillManager.fillReport(report, hm, data);

			final ReportViewer rv = new ReportViewer(session.hasCode("R"), session.hasAlias("R"), jprint);
			rv.setTitle("In Out Relation  Report  : www.printsuite.example");
			rv.setVisible(true);
		} catch (final Exception e) {
			e.printStackTrace();
			MessageDialogs.showError(null, e.getMessage());
		}
	}
}
