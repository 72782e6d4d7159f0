/*
 * Turns the ledgers of a branch into a balance sheet print. showBalanceSheet gets a Hashtable of
 * ledger Vectors keyed by section from FinancialStatementBuilder and hands it to
 * buildBalanceSheet. That method can first lower the "Finished Goods" balance by a stock value set
 * earlier through setStockOptions. It then fills the horizontal balance-sheet report from the "BS"
 * Vector. Finally buildAnnexures adds one print for each non-empty section, and appendPages joins
 * the pages into one JasperPrint. setStockOptions must run before buildBalanceSheet for the stock
 * adjustment to apply.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.LedgerRow;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BalanceSheetPrinter {

	/**
	 * Supplies the stock value taken from the Finished Goods balance; while it is null no
	 * adjustment is made, even when the flag is set.
	 */
	private CityWiseReportRequest stockValuation; //user defined stock valuation
	private boolean adjustFinishedGoods; //if ' TRUE ' subtract the user defined stock value from the finished goods value


	//prints a balance sheet for the given date.. 
	public final void showBalanceSheet( 
			BigDecimal brachID,
			Date asOnDate,		//the date on which to take the balance sheet .. 
			int isFinalStock
			) {

		// The facade's session supplies the ledgers passed to the builder, and later the company
		// details and date formatter.
		ReportFacade app = ReportFacade.getInstance();

		//hold the ledgers on side etc.. 
		Hashtable<String, Vector> finInf = FinancialStatementBuilder.getInstance().buildFinancialReport(
				app.session.getLedgers(), 
				brachID,
				false,
				0,
				null);
		
		// Passing false for annextureNeeded makes the title use the financial-year end date rather
		// than asOnDate; a null result means the viewer is still created with that null.
		JasperPrint bSheetPrint = this.buildBalanceSheet(finInf, asOnDate, false);
		
		ReportViewer viewer = new ReportViewer(bSheetPrint);
		viewer.setTitle("Balance sheet");
		viewer.setVisible(true);				

	}

	/**
	 * Compiles a Balance Sheet from the given ledgers.. 
	 * returns 'null' if failed. 
	 */
	public final JasperPrint buildBalanceSheet(
			Hashtable<String, Vector> finInf, Date aDate, boolean annextureNeeded) {

		ReportFacade app = ReportFacade.getInstance(); 

		// The map must hold a "BS" entry, since the loop and the size check below call methods on
		// this Vector without a null check.
		Vector resetedLedger = finInf.get("BS");

		// The adjustment runs only when setStockOptions has set both a request and a true flag.
		if (adjustFinishedGoods && stockValuation != null) {
			LedgerRow row;
			for (int i=0;i<resetedLedger.size();i++) {
				row = (LedgerRow)resetedLedger.elementAt(i);
				// Every row whose name is exactly "Finished Goods" is adjusted; other rows keep
				// their balances.
				if (row.getName() != null && row.getName().equals("Finished Goods")) {
					
					BigDecimal fGoodstVal = row.getBalance();
					// Example: a Finished Goods balance of 50000 with a user stock value of 12000
					// leaves 38000, passed through the number formatter before it is stored.
					BigDecimal userStockValueVal = stockValuation.getStockValue();
					//user defined stock valuation is always subtracted from the finished goods value
					BigDecimal finalGoodsStock = fGoodstVal.subtract(AdcNumberFormatter.getDefault().setAmount(userStockValueVal));

					// The row is changed in place inside finInf, so each further call with the
					// same map subtracts the stock value again.
					row.setBalance(AdcNumberFormatter.getDefault().setAmount(finalGoodsStock));
				}
			}
		}
		JasperPrint pWise= null;
				
		//now print and return..
		if (resetedLedger.size() > 0) {
			try {

				BalanceSheetDataSource dataSource = 
					new BalanceSheetDataSource(this, resetedLedger);

				ReportLoader designer = new ReportLoader();
				// The report design is read from a classpath resource and must be present in the
				// jar, or the catch below shows the error.
				JasperReport jasperReport = 
					designer.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/bsheet_Horizontal.rep"));

				HashMap parameters = new HashMap();
				
				parameters.put("CompName", app.session.getCompany().getName());
				parameters.put("CompAddress", app.session.getCompany().getAddress());

				String reportTitle = "";
				
				String	cu;
				// The currency symbol comes from the "currSymbol" key when the currency settings
				// are a HashMap; otherwise the company's currency is used.
				if(AppHelper.getCurrencySettings() instanceof HashMap){
					cu = (String) ((HashMap)AppHelper.getCurrencySettings())
								.get("currSymbol");
				}else{
					cu = ReportFacade.getInstance().session.getCompany().getCurrency();
				}

				// When annextureNeeded is true the title carries aDate; when false it carries the
				// end date of the session's financial year.
				if(annextureNeeded){
					reportTitle="Balance Sheet as on: "+app.session.getFormatter()
							.formatDate(aDate);
				}
				else
					reportTitle="Balance Sheet for the Year Ending: "+app.session.getFormatter()
					.toDateString(app.session.getFinancialYear().getEndDate());

				parameters.put("RTitle", reportTitle);
				parameters.put("curr",cu);
				
				pWise = JasperFillManager.fillReport(jasperReport,
						parameters, dataSource);

				//the annexures always follow the balance sheet pages
				return appendPages(pWise, buildAnnexures(finInf, aDate, app));

			} catch (Exception jre) {
				// Any failure while loading, filling or appending is printed, shown in a dialog,
				// and turned into a null result.
				jre.printStackTrace();

				MessageDialogs.showMessage(null, jre.getMessage());

				return null;
			}

		} else {

			MessageDialogs.showMessage(null, "No transaction found");

		}

		return null;

	}
	
	/**
	 * Builds annexure prints in a fixed order: Equity, NCLib, CLib, AdvFromCustomer, FAssets,
	 * Branch, Invest, CAssets and AdvToSupplier. Keys that are missing or hold an empty Vector are
	 * skipped. Each remaining Vector is printed through FinanceReportPrinter2.createPrint with its
	 * own title, and the result is null when every section is skipped.
	 */
	public final JasperPrint buildAnnexures(Hashtable<String, Vector> finInf, Date aDate,
			ReportFacade app) {
			
			String reportTitle = "";
			
			 Vector vector = null;

			// Balance sheet building with all annextures..
			JasperPrint reportSheets = null;
			
			JasperPrint pWise;
			
			// One printer instance serves all nine sections.
			FinanceReportPrinter2 printer = new FinanceReportPrinter2();

			// Both the null and the isEmpty checks are needed, because the builder's map may lack
			// a key or hold an empty Vector for it.
			if (finInf.get("Equity") != null
					&& !finInf.get("Equity").isEmpty()) {

				vector = finInf.get("Equity");

				reportTitle = "Annexure [ Equity ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				// reportSheets starts as null, so the first non-empty section becomes the base
				// print and later sections are appended to it.
				reportSheets = appendPages(reportSheets, pWise);
			
			}

			if (finInf.get("NCLib") != null
					&& !finInf.get("NCLib").isEmpty()) {

				vector = finInf.get("NCLib");

				reportTitle = "Annexure [ Non-Current Liabilities ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}

			if (finInf.get("CLib") != null
					&& !finInf.get("CLib").isEmpty()) {

				vector = finInf.get("CLib");

				reportTitle = "Annexure [ Current Liabilities ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}

			if (finInf.get("AdvFromCustomer") != null
					&& !finInf.get("AdvFromCustomer").isEmpty()) {

				vector = finInf.get("AdvFromCustomer");

				// The two advance sections use their own title wording instead of the "Annexure [
				// ... ]" form used by the other sections.
				reportTitle = "Advance from customer [ Current Liabilities ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}

			if (finInf.get("FAssets") != null
					&& !finInf.get("FAssets").isEmpty()) {

				vector = finInf.get("FAssets");

				reportTitle = "Annexure [ Fixed Assets ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}
			
			
			if (finInf.get("Branch") != null
					&& !finInf.get("Branch").isEmpty()) {

				vector = finInf.get("Branch");

				reportTitle = "Annexure [ Branches ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}

			if (finInf.get("Invest") != null
					&& !finInf.get("Invest").isEmpty()) {

				vector = finInf.get("Invest");

				reportTitle = "Annexure [ Investments ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}

			if (finInf.get("CAssets") != null
					&& !finInf.get("CAssets").isEmpty()) {

				vector = finInf.get("CAssets");

				reportTitle = "Annexure [ Current Assets ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}
			
			if (finInf.get("AdvToSupplier") != null
					&& !finInf.get("AdvToSupplier").isEmpty()) {

				vector = finInf.get("AdvToSupplier");

				reportTitle = "Advance to supplier [ Current Assets ] for Balance Sheet as on: "
						+ app.session.getFormatter().formatDate(aDate);

				pWise = 
					printer.createPrint(vector, 5,
							reportTitle,null);

				reportSheets = appendPages(reportSheets, pWise);

			}

			return reportSheets;
		}

	//--------------------------- APPEND PAGES--------------------------------
	// UTILITY METHOD // ---- NOT CORE METHOD FOR THIS CLASS
	//------take the pages of the second print and add in the first one.. ------
	public static JasperPrint appendPages(
		JasperPrint report1,
		JasperPrint report2) {
		
		// With no first print, the second one is returned as it is, and that may be null; null for
		// both gives null.
		if (report1 == null) {
			report1 = report2;
		}else{
			// Otherwise report1 is changed in place: each page of report2 is added to its end in
			// order, and report1 itself is returned.
			if (report2 != null) {
				List pages = report2.getPages();
				for (Iterator it = pages.iterator();it.hasNext();) {
					JRPrintPage _page = (JRPrintPage)it.next();
					report1.addPage(_page);
				}
			}
		}
		return report1;
	}
	
	/**
	 * setting stock value options *
	 */
	public final void setStockOptions(CityWiseReportRequest stock,
			Boolean adjustFinishedGoods) {

		// Takes effect only on later buildBalanceSheet calls.
		this.stockValuation=stock;
		// Auto-unboxing the Boolean throws NullPointerException if null is passed.
		this.adjustFinishedGoods=adjustFinishedGoods;
	}



}
