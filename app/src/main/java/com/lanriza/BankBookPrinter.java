/*
 * Shows a bank book in a report viewer. The constructor keeps the journal entries and the
 * ReportFacade. setTitle supplies the text used both as the report's RTitle parameter and as the
 * window title. print() fills the bankbook design from a LedgerDataSource over the entries and
 * opens the result, so setTitle should be called first or the title stays null.
 */
package com.lanriza;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

//the class that makes the report for bankbook.. 
public final class BankBookPrinter {
	

	private Vector entries;
	private String title;
	private ReportFacade app;
	
	public BankBookPrinter(Vector someEntries) {
		super();

		this.entries=someEntries;
		app = ReportFacade.getInstance();
	}

	public final void print() {
		

		try {
			//construct a datasource to aid in making the viewer..
			com.as.report.LedgerDataSource dataSource = new com.as.report.LedgerDataSource(entries);
			

			//find the design file in the memory from the jar....
			ReportLoader designer = new ReportLoader();
			JasperReport jasperReport = designer.readReport(
			getClass().getResourceAsStream(
							"/com/as/lanriza/objects/bankbook.rep"));
			
			HashMap parameters = new HashMap();
			
			parameters.put("name", app.session.getCompany().getName());
			parameters.put("address", app.session.getCompanyAddress());
			parameters.put("RTitle",this.title);
			
			// Bank wording replaces the generic column labels: debits print as withdrawals and
			// credits as deposits.
			parameters.put("debit", "WithDrawls");
			parameters.put("credit", "Deposits");

			// Unlike the balance sheet, the currency here always comes from the company record and
			// not from the currency settings.
			parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
			
			JasperPrint print = JasperFillManager.fillReport(jasperReport, 
					parameters, dataSource);
			
			// The viewer gets two flags from the facade for "R" along with the filled print.
			ReportViewer viewer = new ReportViewer(this.app.accountExists("R"),
				 this.app.codeExists("R"), print);
			
			viewer.setTitle(this.title);
			viewer.setVisible(true);
			
		} catch (JRException e) {
			e.printStackTrace();
			MessageDialogs.showMessage(
				ReportFacade.getInstance().session.getMainFrame(),
				"No transaction found");
			return;
		}

	}

	public final void setTitle(String string) {
		this.title = string;
	}

}
