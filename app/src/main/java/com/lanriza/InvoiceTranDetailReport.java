/*
 * The constructor does all the work. It stores the formatter and title and then immediately builds
 * and shows the invoice transaction report. buildReport adds one extra TaxEntry for each entry
 * that carries a second tax. It then fills InvoiceTranDetail.rep with an InvoiceTranDataSource
 * over the caller's vector and opens a ReportViewer. There is no empty check, so an empty vector
 * still produces a report, just without rows.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.TaxEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class InvoiceTranDetailReport {
	ReportFacade session = ReportFacade.getInstance();
	ValueFormatter formatter;
	private String title = "";

	public InvoiceTranDetailReport(Vector rows, String title) {
		formatter = session.context.getFormatter();
		this.title = title;
		buildReport(rows);
	}

	private void buildReport(Vector rows) {
		try {
			// Extra rows are gathered in a separate vector, so the loop over rows never visits the
			// entries it creates.
			Vector v = new Vector();
			for (int i = 0; i < rows.size(); i++) {
				TaxEntry t1 = (TaxEntry) rows.elementAt(i);
				// Only the pass with j == 1 does anything; the first tax of each entry is the
				// entry itself.
				for (int j = 0; j <= 1; j++) {
					System.out.println("i : " + j + " tax1 :" + t1.getTaxId()
							+ " tax2 :" + t1.getSecondTaxId());
					// a second tax on an entry is listed as an extra row
					if (j == 1) {
						if (t1.getSecondTaxId() > 0) {
							TaxEntry tax = new TaxEntry();
							// The extra row's invoice number combines the invoice number and the
							// reference. It carries only the date, the reference and the second
							// tax id and amount.
							tax.setInvoiceNo(ValueFormatter.combine(t1
									.getInvoiceNo(), t1.getReference(), false));
							tax.setReference(t1.getReference());
							tax.setDate(t1.getDate());
							tax.setTaxId(t1.getSecondTaxId());
							tax.setTaxAmount(t1.getSecondTaxAmount());
							v.add(tax);
						}
					}
				}
			}
			if (v.size() > 0) {
				// rows is the caller's vector, so it grows by the extra rows. They come after all
				// the original entries, not beside their source entry.
				rows.addAll(v);
			}
			InvoiceTranDataSource dataSource = new InvoiceTranDataSource(this,
					rows);
			ReportLoader reportLoader = new ReportLoader();
			InputStream is = getClass()
					.getResourceAsStream(
							"/com/as/lanriza/objects/InvoiceTranDetail.rep");
			JasperReport jasperReport = reportLoader.readReport(is);
			HashMap param = new HashMap();
			param.put("compName", session.context.getCompanyName());
			param.put("title", title);
			JasperPrint jasperPrint = JasperFillManager.fillReport(
					jasperReport, param, dataSource);
			// Unlike the group reports, this viewer is built from the print alone, with no flags.
			ReportViewer viewer = new ReportViewer(jasperPrint);
			viewer.setTitle("Invoice Transaction");
			viewer.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}
}
