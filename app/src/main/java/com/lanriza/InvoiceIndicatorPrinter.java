/*
 * Previews invoice indicators for the first bill of a vector. printInvoiceIndicator stores the
 * bill, flags, identifier and copy count on this object and builds a vector of copy indexes. It
 * then fills a main report whose "value" parameter carries the loaded sub-report, while
 * InvoiceIndicatorDataSource reads the stored fields back for each row.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.GatePassItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class InvoiceIndicatorPrinter
{
	ReportFacade facade;
    GatePassItem bill;
    String identifier;
    int noOfCopies;
    boolean showPartyName;
    boolean showPartyAddress;

	public InvoiceIndicatorPrinter()
	{
		this.facade = ReportFacade.getInstance();
	}

	public final void printInvoiceIndicator(Vector bills,boolean isShowPartyName,boolean isShowPartyAddress,String identifier,String nOfCopies)
	{
		try
		{
			bill = (GatePassItem)bills.elementAt(0);
			// A non-numeric count throws NumberFormatException, which is caught below and shown as
			// an error; a count of 0 or less yields no rows.
			this.noOfCopies = Integer.parseInt(nOfCopies);
			this.showPartyName = isShowPartyName;
			this.showPartyAddress = isShowPartyAddress;
			this.identifier = identifier;

			Vector bills1 = new Vector();
			// One Integer per copy: "3" gives 0, 1 and 2, which the data source labels 1/3 to 3/3.
			for(int i = 0;i<noOfCopies;i++)
			{
				bills1.add(new Integer(i));
			}

			InvoiceIndicatorDataSource invoiceindicatordatasource  = new InvoiceIndicatorDataSource(this,bills1);

			HashMap hashmap = new HashMap();

			ReportLoader reportloader = new ReportLoader();
			JasperReport jasperreport = reportloader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/InvoiceIndicatorMainReport.rep"));


			hashmap.put("value", new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/InvoiceIndicator.rep")));

			JasperPrint jasperprint = JasperFillManager.fillReport(jasperreport, hashmap, invoiceindicatordatasource);

			ReportViewer reportviewer = new ReportViewer(facade.accountExists("R"), facade.codeExists("R"), jasperprint);
			reportviewer.setTitle("Invoice Indicator Print");
			reportviewer.setVisible(true);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			MessageDialogs.showError(facade.session.getMainFrame(), exception.getMessage());
		}

	}
}
