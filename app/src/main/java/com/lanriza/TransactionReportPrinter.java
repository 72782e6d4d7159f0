package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * The print of 004's transaction report (FinanceReportView's com.as.lanriza.ReportPrinter): the
 * rows it hands over (com.as.common.TransactionRow: date, invoice, amount, paid, adjustment,
 * taxes, balance) under the report's title, shown in the report viewer as it is built.
 */
public final class TransactionReportPrinter {

	public TransactionReportPrinter(Vector rows, String title) {
		ReportFacade app = ReportFacade.getInstance();
		try {
			JasperReport jasperReport = new ReportLoader()
					.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/transaction_report.rep"));
			HashMap parameters = new HashMap();
			parameters.put("RTitle", title);
			JasperPrint print = JasperFillManager.fillReport(jasperReport, parameters, new JRBeanCollectionDataSource(rows));
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), print);
			viewer.setTitle(title);
			viewer.setVisible(true);
		} catch (JRException e) {
			MessageDialogs.showMessage(app.session.getMainFrame(), "No transaction found");
		}
	}
}
