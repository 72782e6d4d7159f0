/*
 * Builds and shows ledger account statements as JasperReports prints, doing all the work inside
 * the constructors. Statement and item-detail requests go through buildStatement, which sets the
 * title and report type 55 and folds bill adjustments into the GST and discount columns before
 * calling printStatement. A single statement, a clearing request or a plain vector goes straight
 * to printStatement. That method normalizes entries by report type or company code, sorts them,
 * moves balance rows to the top, picks a template, fills it through StatementDataSource and opens
 * a viewer. A batch goes through printAccounts, which fills one page set per statement with
 * fillPage and merges them. StatementDataSource reads appContext, numbers and title back from this
 * object while filling.
 */
package com.lanriza;

import com.as.common.utils.AppHelper;

import com.as.common.utils.StringUtils;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.report.ReportLoader;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;
import java.util.function.Consumer;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StatementPrinter	{

	/**
	 * Field initializers run before each constructor body, so these are ready when printing starts
	 * inside the constructor.
	 */
	ReportFacade appContext = ReportFacade.getInstance();
	ValueFormatter numbers = appContext.session.getAmountFormatter();
	/**
	 * When non-null, StatementDataSource shows the statement amount in its amount column. The
	 * StatementMessage and ClearingRequest constructors leave this field null unless the ACSOP
	 * branch sets it.
	 */
	public String title = null;
	/**
	 * Holds the message's company code, or the trimmed statement type of a clearing request. The
	 * value "ACSOP" enables entry normalization in printStatement.
	 */
	private String companyCode;
	
	/**
	 * Stays 0 for the message and clearing constructors, which selects the default template and
	 * skips the type-specific steps.
	 */
	private int reportType;

	public StatementPrinter(com.as.common.messages.StatementBatchMessage batches) 
	{
		// A batch bypasses printStatement, so its entries get no normalization and no balance-row
		// move.
		printAccounts(batches);
	}

	public StatementPrinter(com.as.common.messages.StatementMessage msgStatement) {
		companyCode = msgStatement.getCompanyCode();
		printStatement(msgStatement.getItems(), msgStatement.getAccountCode(), msgStatement.getTitle());
	}

	public StatementPrinter(com.as.common.messages.StatementRequest statementRequest) {
		buildStatement(statementRequest);
	}

	/**
	 * The clearing statement print (004 AppContext: reply 546 of types "ACSP", "ACSP_GD" and
	 * "ACSOP"): its entries, account and title, the statement type read where companyCode is
	 * compared with "ACSOP" (an opening statement's amounts).
	 */
	public StatementPrinter(com.as.common.messages.ClearingRequest request) {
		// A null statement type stays null, which keeps the ACSOP checks false.
		companyCode = request.getStatementType() == null ? null : request.getStatementType().trim();
		printStatement(request.getEntries(), request.getAccountId(), request.getTitle());
	}

	/**
	 * The item wise agency statement (print type 55) of an item detail request: its ledger entries
	 * (the request's data, with their bill adjustments), account and period make the statement.
	 */
	public StatementPrinter(com.as.common.messages.CityWiseReportRequest request) {
		com.as.common.messages.StatementRequest statementRequest = new com.as.common.messages.StatementRequest();
		// A null account id becomes 0, which buildStatement turns into an empty name in the title.
		statementRequest.setAccountCode(request.getAccountId() == null ? 0 : request.getAccountId().intValue());
		statementRequest.setFromDate(request.getFromDate());
		statementRequest.setToDate(request.getToDate());
		statementRequest.setEntries(request.getData());
		buildStatement(statementRequest);
	}

	public StatementPrinter(Vector items, long accountCode, String title, int inWhat) {
		this.title = title;
		this.reportType = inWhat;
		printStatement(items, accountCode, this.title);
	}

	private void buildStatement(com.as.common.messages.StatementRequest statementRequest) {
		// For example, this produces "Statement of account from <from date> to <to date> for
		// <party name>". The name is empty when the account code is 0 or less.
		title  = "Statement of account" +" from " + AppHelper.formatDate(statementRequest.getFromDate())
				+" to " + AppHelper.formatDate(statementRequest.getToDate()) + " for " +
				(statementRequest.getAccountCode() > 0 ? appContext.getParty(statementRequest.getAccountCode()).getName():"");

		// 55 marks a statement built from a statement request
		reportType = 55;

		Vector items = statementRequest.getEntries();

		// Changes the request's own entries in place. The adjustment is zeroed, so the data
		// source's adjust column shows zero for these rows.
		for(int i=0; i<items.size(); i++) {
			com.as.common.LedgerEntry2 ledger = (com.as.common.LedgerEntry2)items.elementAt(i);
			ledger.setAdjustment(BigDecimal.ZERO);

			// Sale returns are regrouped so they sort among the invoices.
			if(ledger.getNarration()!=null && ledger.getNarration().equals("Sale return")) {
				ledger.setGroup("Invoices");
			}

			// Each bill adjustment adds debit minus credit to its column. For example, debit 10
			// with credit 0 adds 10, and debit 0 with credit 4 adds -4.
			if(ledger.getBillAdjustments()!=null)
			{
				for(int c = 0; c<ledger.getBillAdjustments().size(); c++)
				{
					com.as.common.BillAdjustment billref = (com.as.common.BillAdjustment)ledger.getBillAdjustments().elementAt(c);
					com.as.common.messages.LedgerAccount refAccount = appContext.getParty(billref.getAccountId());

					// GST accounts add to the GST column, all others to the discount column
					if(refAccount.getName().contains("GST"))
						ledger.setGst(AdcNumberFormatter.getDefault().setAmount(ledger.getGst()).add

								(AdcNumberFormatter.getDefault().setAmount(billref.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(billref.getCredit()))));
					else
						ledger.setDiscount(AdcNumberFormatter.getDefault().setAmount(ledger.getDiscount()).add

								(AdcNumberFormatter.getDefault().setAmount(billref.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(billref.getCredit()))));
				}
			}
		}

		// Passes the same entries vector that the loop above has just modified.
		printStatement(statementRequest.getEntries(), statementRequest.getAccountCode(), this.title);
	}


	private void printStatement(Vector items, long accountCode, String title) {
		try	{
			if (items!=null) {

				// A null or empty list shows nothing and opens no viewer.
				if(items.size() <= 0)
					return ;

				// Sorting and the row moves below act on the vector returned by
				// ClientUtils.cloneVector.
				Vector sortedItems = ClientUtils.cloneVector(items);
				// Type 55 entries were already prepared by buildStatement, so they skip both
				// normalization steps.
				if(this.reportType != 55)
				{
					if(this.reportType==1 || this.reportType==25 
							|| this.reportType==29 || this.reportType==52 
							|| (companyCode != null && companyCode.equals("ACSOP")))
					{
						for(int i = 0; i < sortedItems.size(); i++)
						{
							com.as.common.LedgerEntry2 ledger = (com.as.common.LedgerEntry2)sortedItems.elementAt(i);

							if(ledger.getNarration() != null && ledger.getNarration().equals("To J/Inv"))
								ledger.setGroup("Invoices");

							// A Concessions row with a positive credit is regrouped as
							// "Concessions(-)".
							if(StringUtils.compareText(ledger.getGroup(),"Concessions" ,true) == 0 && ledger.getCredit()!=null && ledger.getCredit().doubleValue() > 0)
								ledger.setGroup("Concessions(-)");

							// A missing statement amount takes the credit when the formatted
							// credit is non-zero, otherwise the debit. Under ACSOP, the formatted
							// invoice amount takes priority when present. For example, credit 0
							// and debit 250 give 250.
							if(ledger.getStatementAmount()==null)
							{
								if(companyCode != null && companyCode.equals("ACSOP"))
								{
									// Setting the field to "" makes StatementDataSource use
									// statement amounts. The RTitle parameter below still takes
									// the method's title argument, which this field does not
									// shadow.
									this.title = "";

									ledger.setStatementAmount(ledger.getInvoiceAmount()!=null?AdcNumberFormatter.getDefault().setAmount(ledger.getInvoiceAmount()):AdcNumberFormatter.getDefault().setAmount(ledger.getCredit()).doubleValue() != 0? ledger.getCredit():ledger.getDebit());
								} else {
									ledger.setStatementAmount(AdcNumberFormatter.getDefault().setAmount(ledger.getCredit()).doubleValue() != 0? ledger.getCredit():ledger.getDebit());
								}
							}
						}
					}

					if(this.reportType == 52)
					{
						// splits each entry's bill adjustments into positive and negative totals
						sortedItems.forEach((Consumer<com.as.common.LedgerEntry2>) (entry) -> {
							// The totals are stored as text in oldName and flagMessage for the
							// otherP and otherN fields. A zero amount is added to the negative
							// total. Entries without adjustments keep their old values.
							if(entry.getBillAdjustments() != null && entry.getBillAdjustments().size() > 0)
							{

								BigDecimal positiveAmount = BigDecimal.ZERO;
								BigDecimal negativeAmount = BigDecimal.ZERO;

								for(int c = 0; c < entry.getBillAdjustments().size(); c++)
								{
									com.as.common.BillAdjustment adjustment = (com.as.common.BillAdjustment)entry.getBillAdjustments().elementAt(c);
									BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(adjustment.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(adjustment.getCredit()));

									amount = AdcNumberFormatter.getDefault().setAmount(amount);

									if(amount.doubleValue() > 0)
										positiveAmount = positiveAmount.add(amount);
									else
										negativeAmount = negativeAmount.add(amount);
								}

								// For example, adjustments of debit 100 and credit 30 give "100"
								// here and "-30" below, at the scale setAmount applies.
								entry.setOldName(positiveAmount+"");
								entry.setFlagMessage(negativeAmount+"");
							}
						});
					}
				}

				com.as.common.messages.LedgerAccount params = appContext.getParty(accountCode);
				// Sorts in descending group order; see StatementComparator.
				Collections.sort(sortedItems, new StatementComparator(this,false));

				Vector otherItems = new Vector();

				// balance rows are moved to the top of the statement
				for(int i=0; i < sortedItems.size(); i++) {

					com.as.common.LedgerEntry2 entry = (com.as.common.LedgerEntry2)sortedItems.elementAt(i);

					// Each entry reaching this loop must have a non-null group; a null group
					// throws a NullPointerException that escapes the JRException catch.
					if(entry.getGroup().equals("Previous Statement Balance"))
					{
						otherItems.add(entry);
						sortedItems.remove(entry);
						// Stepping back keeps the index on the element that shifted into the
						// removed slot.
						i--;
					}
					else if(entry.getGroup().equals("Balance")) {
						// Each Balance row is inserted at the front, so Balance rows come before
						// Previous Statement Balance rows, and several Balance rows end up in
						// reverse order.
						otherItems.add(0,entry);
						sortedItems.remove(entry);
						i--;
					}
				}

				sortedItems.addAll(0, otherItems);

				StatementDataSource dataSource = new StatementDataSource(this, sortedItems);
				ReportLoader app = new ReportLoader();
				JasperReport report;

				// Types 25, 29 and 52 have their own templates. Every other type, including 0, 1
				// and 55, uses AccountSale.rep.
				switch(this.reportType)
				{
				case 25:
					report = app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/AccountSaleTotal.rep"));
					break;

				case 29:
					report = app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/invoiceWiseststmntNet_balance.rep"));
					break;

				case 52:
					report = app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/invoiceWisestmt_WithAdj.rep"));
					break;
					
				default:
					report = app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/AccountSale.rep"));
				}

				HashMap parameters = new HashMap();

				if(appContext.session.getSettings().isLogoPrinted())
					parameters.put("logo",appContext.session.getLogo());
				else {
					parameters.put("compname", appContext.session.getCompanyName());
					parameters.put("CompAddress", appContext.session.getCompanyAddress());
				}
				parameters.put("RTitle",title);
				parameters.put("name",params.getName());
				// The opening balance is always passed as zero.
				parameters.put("opb",BigDecimal.ZERO);
				parameters.put("address",appContext.getNameById(params.getAddressId(),false));
				parameters.put("Seprator", appContext.session.getSettings().getSeparator());
				parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());

				// The fill calls dataSource.next() and getFieldValue for each row. Only a
				// JRException is caught and shown as an error dialog.
				JasperPrint jasperObject = JasperFillManager.fillReport(report, parameters ,dataSource);
				com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(appContext.accountExists("R"),appContext.codeExists("R"),jasperObject);
				viewer.setTitle("Clearing Statement");
				viewer.setVisible(true);
			}
		} catch(JRException jreExc) 
		{
			MessageDialogs.showError(null, jreExc.getMessage());			
		}
	}

	private void printAccounts(com.as.common.messages.StatementBatchMessage batches) {
		// The same map is reused for every statement. fillPage overwrites RTitle, name and address
		// before each fill, so each print gets its own values.
		HashMap parameters = new HashMap();
		if(appContext.session.getSettings().isLogoPrinted())
			parameters.put("logo",appContext.session.getLogo());
		else {
			parameters.put("compname", appContext.session.getCompanyName());
			parameters.put("CompAddress", appContext.session.getCompanyAddress());
		}
		parameters.put("Seprator", appContext.session.getSettings().getSeparator());
		parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());

		Vector   statements  = batches.getStatements();
		JasperPrint jasperPrints = null;

		if(!statements.isEmpty()) 
		{
			com.as.common.messages.StatementMessage msgStatement = (com.as.common.messages.StatementMessage)statements.firstElement();
			// An empty first statement returns null. The loop then adopts the first non-null print
			// as the base.
			jasperPrints = fillPage(msgStatement.getItems(), msgStatement.getAccountCode(), msgStatement.getTitle(), parameters);
		}

		// the pages of all further statements are appended to the first print
		for  (int ctr = 1;ctr < statements.size(); ctr++)   
		{
			com.as.common.messages.StatementMessage msgStatement = (com.as.common.messages.StatementMessage)statements.elementAt(ctr);
			JasperPrint jasperPrint = fillPage(msgStatement.getItems(), msgStatement.getAccountCode(), msgStatement.getTitle(), parameters);

			if(jasperPrint != null) {
				if(jasperPrints == null) {
					jasperPrints = jasperPrint;
					continue;
				}
				// Appends every page of this statement to the first print, so the viewer shows a
				// single document.
				java.util.List pages = jasperPrint.getPages();
				for(java.util.Iterator iterator = pages.iterator(); iterator.hasNext();) 
				{
					JRPrintPage jrPrintPage = (JRPrintPage)iterator.next();	 
					jasperPrints.addPage(jrPrintPage);
				}
			}
		}

		com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(appContext.accountExists("R"),appContext.codeExists("R"),jasperPrints);
		viewer.setTitle("Clearing Statement");
		viewer.setVisible(true);
	}


	/**
	 * Unlike printStatement, this sorts the caller's vector in place, moves no balance rows,
	 * applies no normalization and always uses AccountSale.rep. Because title stays null,
	 * StatementDataSource takes the amount column from invoice amount, debit or credit. Returns
	 * null for a null or empty list, or after showing a JRException.
	 */
	private JasperPrint fillPage(Vector items, long accountCode, String title,HashMap parameters) {
		try	{
			if (items!=null) {

				if(items.size() <= 0)
					return null;

				com.as.common.messages.LedgerAccount params = appContext.getParty(accountCode);

				parameters.put("RTitle",title);
				parameters.put("name",params.getName());
				parameters.put("address",appContext.getNameById(params.getAddressId(),false));
				Collections.sort(items, new StatementComparator(this,false));
				StatementDataSource dataSource = new StatementDataSource(this, items);
				ReportLoader app = new ReportLoader();
				JasperReport report = app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/AccountSale.rep"));
				JasperPrint jasperObject = JasperFillManager.fillReport(report, parameters ,dataSource);
				return jasperObject;
			}
		} catch(JRException jreExc) 
		{
			MessageDialogs.showError(null, jreExc.getMessage());			
		}

		return null;
	}

}
