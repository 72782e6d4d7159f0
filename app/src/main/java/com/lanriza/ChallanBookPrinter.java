/*
 * Shows a challan book. Before printing, print() fills in the party and broker names on each
 * InvoiceRequest in the row Vector, working in place. It then fills the challanbook design from a
 * ChallanDataSource over those rows and opens it in a report viewer. setTitle supplies the report
 * and window title and should be called before print().
 */
package com.lanriza;

import com.as.common.messages.LedgerAccount;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.RelatedRecord;
import com.as.report.ChallanDataSource;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

//the class that makes the report for challanbook.. 
public final class ChallanBookPrinter {

	private Vector rows = null;
	private String title;
	private ReportFacade app = null;
	
	public ChallanBookPrinter(Vector someRows) {
		super();

		this.rows=someRows;
		this.app = ReportFacade.getInstance();

	}

	public final void print() {
		
		try {
			
			RelatedRecord broker;
			LedgerAccount party;
			InvoiceRequest invoice;
			
			if(this.rows!=null){
				
				// Names are resolved here so the data source can read them straight from each
				// invoice; the invoices in the caller's Vector are changed.
				for (int i = 0; i < this.rows.size(); i++) {
					
					invoice = (InvoiceRequest) this.rows.elementAt(i);								
					// Every invoice's party must be found; a null party makes the next call on it
					// throw, which ends the whole print in the catch.
					party = this.app.getParty(invoice.getPartyId());
					
					//broker of the invoice, looked up in the cache
					broker = (RelatedRecord) 
					this.app.getCachedValue(invoice.getBrokerId(), 8);
					
					invoice.setPartyName(party.getAccountName());
					
					// An invoice whose broker is not in the cache prints with an empty broker name
					// rather than null.
					if(broker!=null) invoice.setBrokerName(broker.getName());
					else invoice.setBrokerName("");					
				}
			}
			
			//construct a datasource to aid in making the viewer..
			ChallanDataSource dataSource = new ChallanDataSource(this.rows);

			//find the design file in the memory from the jar....
			ReportLoader designer = new ReportLoader();
			JasperReport jasperReport = designer.readReport(
			getClass().getResourceAsStream("/com/as/lanriza/objects/challanbook.rep" )
			);
			
			HashMap parameters = new HashMap();
			parameters.put("name", app.session.getCompany()
					.getName());
			// A missing company address prints as an empty string.
			parameters.put("address", 
					(app.session.getCompany().getAddress() != null ? 
					app.session.getCompany().getAddress() : ""));
			
			parameters.put("RTitle", this.title);	
			// Sets the amount column header parameter to the literal "Amount".
			parameters.put("Amount","Amount");
			
			JasperPrint print = JasperFillManager.fillReport(jasperReport, 
					parameters, dataSource);
			
			ReportViewer viewer = new ReportViewer(this.app.accountExists("R"),
					 this.app.codeExists("R"), print);
			
			viewer.setTitle(this.title + " : www.ledgerapp.example");
			viewer.setVisible(true);
			
		} catch (Exception e) {
			// Any failure, including a failed name lookup, is only printed to the console; no
			// dialog is shown and no viewer opens.
			e.printStackTrace();
			return;
		}

	}

	public final void setTitle(String string) {
		this.title = string;
	}

}
