/*
 * Builds bank-book and cash-flow printouts from a vector of JournalEntry rows. Each public print
 * method reshapes the entries into a new vector of rows and wraps it in a ledger data source. It
 * then fills a Jasper report loaded from a classpath resource, passing company name, address,
 * title and currency as parameters, and shows the result in a ReportViewer. Call the setters for
 * title, date, mode, opening balance and detail level before any print method that reads them. The
 * tabular prints split entries into credit and debit lists, and pairRows or addGroupTotal pad the
 * shorter list with blank entries so each output row holds one debit and one credit. A JRException
 * from loading or filling ends the print with a message dialog instead of a viewer.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.JournalEntry;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BankBookPrinter2 {

	/**
	 * The caller's vector itself, not a copy: the print methods set fields on its entries, and
	 * printSortedTabular reorders it in place.
	 */
	private Vector entries;
	private String title;
	private Date date;
	/**
	 * Read only by printTransactions, where any non-zero value adds the "opb" parameter.
	 */
	private int mode;
	/**
	 * Input for printTabular and the "opb" parameters; printGroupWise overwrites it with the sum
	 * it computes from opening-balance rows.
	 */
	private BigDecimal openingBalance;
	/**
	 * Shared facade used for company details, account and party lookups and the viewer flags
	 * passed to ReportViewer.
	 */
	final ReportFacade session;
	/**
	 * Amount formatter from the facade's session; the sort comparators use its compareNames.
	 */
	private ValueFormatter lookup;
	/**
	 * Chooses between the detailed and the plain side-by-side layout in printTransactions.
	 */
	private boolean detailed;

	/**
	 * Package-visible and set by printGroupWise and printReceiptsPayments before the data source
	 * is built; the data source is given this printer.
	 */
	boolean grouped;

	public BankBookPrinter2(Vector entrieslist) {
		super();
		entries = entrieslist;
		session = ReportFacade.getInstance();
		// The formatter is looked up once here, so comparisons use the formatter present when the
		// printer is created.
		lookup=ReportFacade.getInstance().session.getAmountFormatter();
	}

	
	/**
	 * Method for BankBook Side by side Print
	 */
	public final void printTransactions() {
		// Side-by-side print: each entry keeps one row, with narration and remarks copied into the
		// debit and credit narration columns.
		try {

			Vector temp = new Vector();

			for (int i = 0; i < entries.size(); i++) {

				JournalEntry je = (JournalEntry) this.entries.elementAt(i);
				// These setters act on the caller's own JournalEntry objects, so the narration
				// columns stay changed after the print.
				je.setDebitNarration(je.getNarration());
				je.setCreditNarration(je.getRemarks());
				temp.add(je);
			}

			com.as.report.LedgerDataSource dsource = new com.as.report.LedgerDataSource(temp);
			JasperReport jasperReport = null;

			// The detailed flag only swaps the report resource; the rows and parameters are the
			// same for both layouts.
			if (detailed) {
				jasperReport = new ReportLoader()
						.readReport(this.getClass()
								.getResourceAsStream(
										"/com/as/lanriza/objects/detailcashbook.rep"));

			} else {
				jasperReport = new ReportLoader()
						.readReport(this
								.getClass()
								.getResourceAsStream(
										"/com/as/lanriza/objects/bankbook.rep"));
			}

			HashMap parameters = new HashMap();

			parameters.put("name", session.session.getCompany().getName());

			parameters.put("address", session.session.getAddress());

			parameters.put("RTitle", title);

			// With mode 0 the "opb" parameter is never put into the map, so the report receives no
			// opening balance.
			if (this.mode != 0) {
				parameters.put("opb", this.openingBalance);
			}

			// Here "debit" is labelled Payments and "credit" Receipts; the tabular methods below
			// use the opposite mapping.
			parameters.put("debit", "Payments");
			parameters.put("credit", "Receipts");
			parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,
					parameters, dsource);

			// Both viewer flags come from facade lookups with the code "R", made fresh on each
			// print.
			ReportViewer reportviewer = new ReportViewer(session
					.accountExists("R"), session.codeExists("R"), jasperPrint);
			reportviewer.setTitle(this.title);
			reportviewer.setVisible(true);

		} 

		catch (JRException e) {
			// Any report load or fill failure is shown as "No transaction found"; other runtime
			// exceptions are not caught.
			MessageDialogs.show(ReportFacade.getInstance().session.getMainFrame(), "No transaction found");
		}
	}
	
	
	
	
	/**
	 * Method responsible for tabular bank book print. <br>
	 * This method uses the BankBook_Tabular
	 */
	public final void printTabular() {

		// Tabular print: entries are grouped into runs of equal date, and each run becomes rows
		// pairing one debit with one credit.
		try {
		Vector temp = new Vector();
		// The current run's date starts at the configured date, so entries before the first date
		// change must match it to join the first run.
		Date testDate = this.date;
		

		// A non-zero comparison of the opening balance against null adds a leading opening-balance
		// row dated with the configured date.
		if(ValueFormatter.compare(openingBalance, null)!= 0)
		{
			JournalEntry je =new JournalEntry();
			je.setDate(this.date);
			
			// A result of 1 puts the absolute balance in the debit column; any other non-zero
			// result puts it in the credit column, labelled with the formatted date.
			if(ValueFormatter.compare(openingBalance, null) == 1)
			{
				BigDecimal Temp =openingBalance.abs();
				je.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(Temp));
				je.setDebitAccount(session.session.getAmountFormatter().formatDate(this.date) + " Opening Balance");
			}
			else
			{
				BigDecimal Temp =openingBalance.abs();
				je.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(Temp));
				je.setCreditAccount(session.session.getAmountFormatter().formatDate(this.date) + " Opening Balance");
			}
			
			temp.add(je);
		}
		
		
			// These two lists hold the current run and are cleared after each flush into temp.
			Vector creditEntry = new Vector();
			Vector debitEntry = new Vector();
			// Only consecutive entries are grouped, so the input should be ordered by date; a date
			// that comes back later starts a new run.
			for (int i = 0; i < entries.size(); i++) {

				JournalEntry jEntry = (JournalEntry) this.entries.elementAt(i);
				
				// Entries without a date are skipped entirely and do not break the current run.
				if(jEntry.getDate() != null)
				{
				if (jEntry.getDate().compareTo(testDate) == 0) {

					// An entry goes to the credit list only when its credit amount compares as 1
					// against null; every other entry, including zero credits, goes to the debit
					// list.
					if (ValueFormatter
							.compare(jEntry.getCreditAmount(), null) == 1) {
						creditEntry.add(jEntry);
					} else {
						debitEntry.add(jEntry);
					}

				} else {
					//cr/dr grouping
					pairRows(creditEntry,debitEntry,temp);
					// Clearing after pairRows is safe because pairRows copies values into new
					// JournalEntry rows rather than keeping the list objects.
					creditEntry.clear();
					debitEntry.clear();
					// The entry that breaks the run becomes the first member of the next run, so
					// it is classified below instead of being lost.
					testDate = jEntry.getDate(); 

					if (ValueFormatter.compare(jEntry
							.getCreditAmount(), null) == 1) {
						creditEntry.add(jEntry);
					} else {
						debitEntry.add(jEntry);
					}
				}
			}
			}					
			//FOR LAST DATE CR/DR GROUPED
			pairRows(creditEntry,debitEntry,temp);
			
			// The final flush before this line is needed because the loop only flushes when a date
			// changes, so the last run would otherwise be dropped.
			LedgerDataSource2 dsource=new LedgerDataSource2(this,temp);
			JasperReport jasperReport = new ReportLoader()
			.readReport(this
					.getClass()
					.getResourceAsStream(
							"/com/as/lanriza/objects/bankbook_Tabular.rep"));
			
			HashMap parameters = new HashMap();

			parameters.put("name", session.session.getCompany().getName());

			parameters.put("address", session.session.getAddress());

			parameters.put("RTitle", title);

			parameters.put("opb", this.openingBalance);
		
			// In the tabular layouts "credit" is labelled Payments and "debit" Receipts.
			parameters.put("credit", "Payments");
			parameters.put("debit", "Receipts");
			parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parameters, dsource);

			ReportViewer reportviewer = new ReportViewer(session.accountExists("R"), session.codeExists("R"), jasperPrint);
			reportviewer.setTitle(this.title);
			reportviewer.setVisible(true);
		} 
		catch (JRException e) {
			MessageDialogs.show(session.session.getMainFrame(), "No transaction found");
		}
	}
	
	/**
	 * Prints one total row per primary group: entries are sorted by the name of their account's
	 * primary group and then summed by group.
	 */
	public final void printSortedTabular() {
		try {

		Vector temp = new Vector();
		
	
		// Sorting reorders the caller's vector; each comparison looks up the account through the
		// session map by account id, then the primary item of its group id.
		Collections.sort(entries, (a, b) -> {
			String A= session.getPrimaryItem(((LedgerAccount) session.session.getAccounts().get(Long.valueOf(((JournalEntry) a).getAccountId()))).getGroupId()).getName();
			String B=session.getPrimaryItem(((LedgerAccount) session.session.getAccounts().get(Long.valueOf(((JournalEntry) b).getAccountId()))).getGroupId()).getName();
			return lookup.compareNames(A,B);
		});
			
			Vector creditEntry = new Vector();
			Vector debitEntry = new Vector();
			// The first entry seeds the current group name, so this method needs at least one
			// entry.
			String gname=session.getPrimaryItem(((LedgerAccount) session.session.getAccounts().get(Long.valueOf(((JournalEntry)entries.get(0)).getAccountId()))).getGroupId()).getName();
		
			for (int i = 0; i < entries.size(); i++) {

				JournalEntry jEntry = (JournalEntry) this.entries.elementAt(i);
				String name=session.getPrimaryItem(((LedgerAccount) session.session.getAccounts().get(Long.valueOf(jEntry.getAccountId()))).getGroupId()).getName();
				// Entries whose primary group has a null name are skipped and do not close the
				// current group.
				if(name!= null)
				{
				// Group names match case-insensitively, while the sort above uses compareNames;
				// adjacent entries whose names differ only in case stay in one group.
				if (name.equalsIgnoreCase(gname)) {

					if (ValueFormatter
							.compare(jEntry.getCreditAmount(), null) == 1) {
						creditEntry.add(jEntry);
					} else {
						debitEntry.add(jEntry);
					}

				} else {
					//cr/dr grouping
					addGroupTotal(creditEntry,debitEntry,temp,gname);
					creditEntry.clear();
					debitEntry.clear();
					// The new group's name replaces gname, and the total just added carries the
					// previous name.
					gname = name;

					if (ValueFormatter.compare(jEntry
							.getCreditAmount(), null) == 1) {
						creditEntry.add(jEntry);
					} else {
						debitEntry.add(jEntry);
					}
				}
			}
			}					
			//FOR LAST DATE CR/DR GROUPED
			addGroupTotal(creditEntry,debitEntry,temp,gname);
			
			// The grouped totals reuse the tabular report resource and the same parameter set as
			// printTabular.
			LedgerDataSource2 dsource=new LedgerDataSource2(this,temp);
			JasperReport jasperReport = new ReportLoader()
			.readReport(this
					.getClass()
					.getResourceAsStream(
							"/com/as/lanriza/objects/bankbook_Tabular.rep"));
			
			HashMap parameters = new HashMap();

			parameters.put("name", session.session.getCompany().getName());

			parameters.put("address", session.session.getAddress());

			parameters.put("RTitle", title);

			parameters.put("opb", this.openingBalance);
		
			parameters.put("credit", "Payments");
			parameters.put("debit", "Receipts");
			parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parameters, dsource);

			ReportViewer reportviewer = new ReportViewer(session.accountExists("R"), session.codeExists("R"), jasperPrint);
			reportviewer.setTitle(this.title);
			reportviewer.setVisible(true);
		} 
		catch (JRException e) {
			MessageDialogs.show(session.session.getMainFrame(), "No transaction found");
		}
	}
	
	/**
	 * Single-day print: every entry becomes one row, with its account name placed in the credit
	 * account column.
	 */
	public final void printSingleDay() {
		try {

		Vector temp = new Vector();
		JournalEntry i=new JournalEntry();
		i.setDate(this.date);
		for (int z = 0; z < entries.size(); z++) 
		{
			JournalEntry je = (JournalEntry) this.entries.elementAt(z);
			je.setDebitNarration(je.getNarration());
			je.setCreditNarration(je.getRemarks());
			// This overwrites the credit account on the caller's entries with the resolved account
			// name.
			je.setCreditAccount(session.session.getAmountFormatter().getAccountName(je.getAccountId(), (String) null)); 
			
			temp.add(je);
		}
		LedgerDataSource2 dsource=new LedgerDataSource2(this,temp);
		JasperReport jasperReport = new ReportLoader()
		.readReport(this
				.getClass()
				.getResourceAsStream(
						
						"/com/as/lanriza/objects/SingleDayprint.rep"));
		HashMap parameters = new HashMap();
		parameters.put("name", session.session.getCompany().getName());
		parameters.put("address", session.session.getAddress());
		parameters.put("RTitle", title);
		parameters.put("opb", this.openingBalance);
		parameters.put("credit", "Payments");
		parameters.put("debit", "Receipts");
		parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
		JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parameters, dsource);
		ReportViewer reportviewer = new ReportViewer(session.accountExists("R"), session.codeExists("R"), jasperPrint);
		reportviewer.setTitle(this.title);
		reportviewer.setVisible(true);
		} 
		catch (JRException e) {
			MessageDialogs.show(session.session.getMainFrame(), "No transaction found");
		}
	}
	
	
	/**
	 * Adds one total row per group to temp, carrying the group name on both sides, the
	 * debit-amount sum of the debit list and the credit-amount sum of the credit list.
	 */
	private void addGroupTotal(Vector creditEntry,Vector debitEntry,Vector temp,String  gname	) 
	{
		// Padding with blank entries makes both lists the same length, so the loop below can index
		// both lists with one counter.
		while(debitEntry.size() < creditEntry.size())
        {
        	JournalEntry emp=new JournalEntry();
        	debitEntry.add(emp);
        }
		while(creditEntry.size() < debitEntry.size())
		{
			JournalEntry emp=new JournalEntry();
			creditEntry.add(emp);
		}
	
		
			BigDecimal tempDebit=BigDecimal.ZERO;
			BigDecimal tempCredit=BigDecimal.ZERO;
			BigDecimal dAmt;
			
			// Amounts pass through AdcNumberFormatter.setAmount before being added; for example
			// debits 40 and 60 with one credit of 30 give one padded blank credit and a row of 100
			// against 30.
			for (int i = 0; i < creditEntry.size(); i++) 
            {
				 
					dAmt=((JournalEntry)debitEntry.elementAt(i)).getDebitAmount();
				
				tempDebit=tempDebit.add(AdcNumberFormatter.getDefault().setAmount(dAmt));
				//for credit
				dAmt=((JournalEntry)creditEntry.elementAt(i)).getCreditAmount();
				tempCredit=tempCredit.add(AdcNumberFormatter.getDefault().setAmount(dAmt));
		}
		// An empty group, where both lists were empty, adds no row; after padding, the credit list
		// is empty only when both lists are.
		if(creditEntry.size() > 0)
		{
			JournalEntry rTotal=new JournalEntry();
			rTotal.setDebitAccount(gname);
			rTotal.setCreditAccount(gname);
			rTotal.setDebitAmount(tempDebit);
			rTotal.setCreditAmount(tempCredit);
			temp.add(rTotal);
		}
	}


	/**
	 * Method to align credit and debit according to each row.
	 */
	private void pairRows(Vector creditEntry, Vector debitEntry, Vector temp) {
		
		// Pads the shorter list with blank entries; with 3 credits and 1 debit, 2 blanks join the
		// debit list and 3 rows are written.
		if(creditEntry.size()>debitEntry.size())
		{
			for (int i = debitEntry.size(); i < creditEntry.size(); i++) {
				JournalEntry emp=new JournalEntry();
				debitEntry.add(emp);
			}
		}
		else
		{
			for (int i = creditEntry.size(); i < debitEntry.size(); i++) {
				JournalEntry emp=new JournalEntry();
				creditEntry.add(emp);
			}
		}
		for (int i = 0; i < creditEntry.size(); i++) {

			JournalEntry credit = (JournalEntry) creditEntry.elementAt(i);
			JournalEntry debit = (JournalEntry) debitEntry.elementAt(i);

			JournalEntry ledgerEntry = new JournalEntry();
			// The row date comes from the credit entry, or from the debit entry when the credit
			// side is a padding blank without a date.
			ledgerEntry.setDate(credit.getDate() == null ? debit.getDate() : credit.getDate());
			ledgerEntry.setDebitAccount(session.session.getAmountFormatter().getAccountName(debit.getAccountId(), (String) null));

			ledgerEntry.setDebitNarration(debit.getNarration());
			
			BigDecimal dAmt = debit.getDebitAmount();

			// Each side's amount is passed through AdcNumberFormatter.setAmount, including the
			// empty amount of a padding blank.
			ledgerEntry.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(dAmt));

			// The voucher column joins type and number with a dash; on a padding blank both come
			// from an empty JournalEntry.
			ledgerEntry.setDebitVoucher(debit.getVoucherType() + "-" + debit.getVoucherNumber());

			ledgerEntry.setCreditAccount(session.session.getAmountFormatter().getAccountName(credit.getAccountId(), (String) null));

			ledgerEntry.setCreditNarration(credit.getNarration());
			dAmt=credit.getCreditAmount();
			ledgerEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(dAmt));

			ledgerEntry.setCreditVoucher(credit.getVoucherType() + "-" + credit.getVoucherNumber());

			temp.add(ledgerEntry);
		}	
	}


	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public final void setDate(Date date) {
		this.date = date;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final int getMode() {
		return this.mode;
	}

	public final void setDetailed(boolean detailed) {
		this.detailed = detailed;
	}

	/**
	 * Receipts-and-payments summary: entries are merged by key into totals, opening-balance rows
	 * are summed separately, and closing balance is derived from both.
	 */
	public final void printGroupWise(boolean flag) {
		try {
			// The flag is stored in grouped, and the flag == true branch below also reads grouped
			// when building its key.
			grouped = flag;
			// calculate receipt and payments
			this.openingBalance = BigDecimal.ZERO;
			BigDecimal payment = BigDecimal.ZERO;
			BigDecimal receipt = BigDecimal.ZERO;
			Vector temp = new Vector();
			//create map for grouping
			HashMap groupedAccounts=new HashMap();
			// Each row is cloned with ClientUtils.cloneObject, and accumulation is done on the
			// clone rather than on the caller's row.
			for (JournalEntry row : (Vector<JournalEntry>) entries) {
				JournalEntry n=ClientUtils.cloneObject(row);
				// Opening-balance rows add credit minus debit to the opening balance; for example
				// credit 500 and debit 200 add 300.
				if (n.getVoucherType().equals("Opening Balance"))
				{
					// The background-task mark lets the flag == true output loop leave
					// opening-balance rows out of the printed list.
					n.setBackgroundTask(true);
					this.openingBalance = this.openingBalance.add((AdcNumberFormatter.getDefault().setAmount(
							n.getCreditAmount())).subtract(AdcNumberFormatter.getDefault().setAmount(
											n.getDebitAmount())));
				}
				else
				{
					// Non-opening rows add credit amounts to payment and debit amounts to receipt,
					// which feed the closing balance below.
					BigDecimal TempDecimal=n.getCreditAmount();
					payment =payment.add(AdcNumberFormatter.getDefault().setAmount(TempDecimal));
					TempDecimal=n.getDebitAmount();
					receipt=receipt.add(AdcNumberFormatter.getDefault().setAmount(TempDecimal));
				}
				
				// With the flag false, rows merge by party group and flow direction, and all
				// opening-balance rows merge into one net row.
				if(!flag)
				{
					if(n.getVoucherType().equals("Opening Balance"))
					{
						// Rows value 0 marks the opening-balance row; in and out flows get 1 and 2
						// below.
						n.setRows(0);
						String key=" #"+"(Opening Balance)";
						JournalEntry j=(JournalEntry)groupedAccounts.get(key);
						if(j!= null)
						{
							BigDecimal a=j.getCreditAmount();
							BigDecimal b=AdcNumberFormatter.getDefault().setAmount(a);
							BigDecimal S=n.getCreditAmount();	
							BigDecimal f1= AdcNumberFormatter.getDefault().setAmount(S);
							BigDecimal F2= n.getDebitAmount();
							BigDecimal F3=AdcNumberFormatter.getDefault().setAmount(F2);
							j.setCreditAmount(b.add(f1.subtract(F3)));
						}
						else
						{
							// The first opening row becomes the accumulator; its credit holds the
							// net credit minus debit and its debit is zeroed, so later rows add
							// only their net.
							j=n;
							j.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(n.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(n.getDebitAmount())));
							j.setDebitAmount(BigDecimal.ZERO);
						}
						groupedAccounts.put(key, j);
					}
					else
					{
						String key;
						String g;
						// A positive debit amount marks the row as in-flow; every other row,
						// including one with zero debit, counts as out-flow.
						if (n.getDebitAmount().doubleValue() > 0) {
							g = "ADD (+) IN FLOW";
							n.setRows(1);
						} else {
							g = "SUB (-) OUT FLOW";
							n.setRows(2);
						}

						// The key joins the party's group id and the flow label with "#", so the
						// loop after the map can split them apart.
						key =  session
								.getParty(n.getAccountId()).getGroupId() + "#" + g;

						JournalEntry j=(JournalEntry)groupedAccounts.get(key);
						if(j!= null)
						{
							BigDecimal a=j.getCreditAmount();
							BigDecimal b=AdcNumberFormatter.getDefault().setAmount(a);
							BigDecimal S=n.getCreditAmount();	
							BigDecimal f1= AdcNumberFormatter.getDefault().setAmount(S);
							j.setCreditAmount(b.add(f1));
							
							BigDecimal F2=j.getDebitAmount();
							BigDecimal F3=AdcNumberFormatter.getDefault().setAmount(F2);
							BigDecimal T2=n.getDebitAmount();
							BigDecimal T3=AdcNumberFormatter.getDefault().setAmount(T2);
							    
							j.setDebitAmount(F3.add(T3));
						}
						else
						{
							// The first row for a key becomes the accumulator, and later rows with
							// the same key add their credit and debit into it.
							j=n;
						}
						groupedAccounts.put(key, j);
					
					}
				}
				else
				{	
				// With the flag true, rows merge per account id and group id within each flow
				// direction, so each account prints its own in and out totals.
				String key;
				String group;
				if(n.getDebitAmount().doubleValue()>0)
				{
					group ="ADD (+) IN FLOW";
					n.setRows(1);
				}
				else
				{
					group="SUB (-) OUT FLOW";
					n.setRows(2);
				}
					
				if(grouped)
					key = n.getAccountId()+";"+n.getGroupId()+"#"+group;
				else
					key = session.getParty(n.getAccountId()).getGroupId() +"#"+ group;
				
				JournalEntry g=(JournalEntry)groupedAccounts.get(key);
				
				if(g!= null)
				{
					BigDecimal temp1=g.getCreditAmount();
					BigDecimal temp2=AdcNumberFormatter.getDefault().setAmount(temp1);
					BigDecimal temp3=n.getCreditAmount();
					
					temp2=temp2.add(AdcNumberFormatter.getDefault().setAmount(temp3));	
					g.setCreditAmount(temp2);
					
					temp2=g.getDebitAmount();
					temp2=AdcNumberFormatter.getDefault().setAmount(temp2);
					temp3=n.getDebitAmount();
					
					temp2=temp2.add(AdcNumberFormatter.getDefault().setAmount(temp3));
					g.setDebitAmount(temp2);
				}
				else
					g=n;
				
				groupedAccounts.put(key, g);
			}
			}
			// HashMap iteration order is unspecified; the sorts after this loop fix the print
			// order.
			Set set=groupedAccounts.entrySet();
			Iterator iterator =set.iterator();
		      while(iterator.hasNext())
		      {
		    	  Map.Entry mentry = (Map.Entry)iterator.next();
		    	  // The part after "#" is the flow label or "(Opening Balance)", stored as oldName
		    	  // for sorting and display.
		    	  String key[]= ((String) mentry.getKey()).split("#");
		    	  ((JournalEntry)mentry.getValue()).setOldName(key[1]);
		    	  if(!flag)
		    	  {
		    		  ((JournalEntry)mentry.getValue()).setOldName(key[1]);
		    		  ((JournalEntry)mentry.getValue()).setGroupId(ValueFormatter.toLong(key[0]));
		    		  temp.add((JournalEntry)mentry.getValue());
		    	  }
		    	  else
		    	  {
		    		  // For per-account rows, the credit account and group name columns are filled
		    		  // from party lookups by account id and group id.
		    		  JournalEntry number=(JournalEntry)mentry.getValue();
		    		  number.setCreditAccount(session.getParty(number.getAccountId()).getName());
		    		  number.setGroupName(session.getParty(number.getGroupId()).getName());
		    		  if(!number.isBackgroundTask())
		    		  temp.add((JournalEntry)mentry.getValue());
		    	  }
		         }
		      // Collections.sort is stable, so after these three passes rows are ordered by
		      // oldName, then by major sort key, then by minor sort key.
		      Collections.sort(temp, (b1,b2) -> lookup.compareNames(((JournalEntry)b1).getMinorSortKey(),((JournalEntry)b2).getMinorSortKey()));  
		      Collections.sort(temp, (b1,b2) -> lookup.compareNames(((JournalEntry)b1).getMajorSortKey(),((JournalEntry)b2).getMajorSortKey()));
				Collections.sort(temp, (a,b) -> lookup.compareNames(((JournalEntry)a).getOldName(),((JournalEntry)b).getOldName()));

			LedgerDataSource2 dsource=new LedgerDataSource2(this,temp);
			JasperReport jasperReport = new ReportLoader()
			.readReport(this
					.getClass()
					.getResourceAsStream(
							"/com/as/lanriza/objects/GroupWisePrint.rep"));
			
			HashMap parameters = new HashMap();

			parameters.put("name", session.session.getCompany().getName());

			parameters.put("address", session.session.getAddress());

			parameters.put("RTitle", title);

		
			parameters.put("opb", this.openingBalance);
		
			parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
			// Closing balance is opening plus payment minus receipt; opening 100, payment 50 and
			// receipt 20 give 130.
			parameters.put("closingBal", AdcNumberFormatter.getDefault().setAmount(this.openingBalance).add(AdcNumberFormatter.getDefault().setAmount(payment).subtract(AdcNumberFormatter.getDefault().setAmount(receipt))));
			parameters.put("openingBal", AdcNumberFormatter.getDefault().setAmount(this.openingBalance));
			parameters.put("receipt", AdcNumberFormatter.getDefault().setAmount(receipt));
			parameters.put("Payment", AdcNumberFormatter.getDefault().setAmount(payment));
			
			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parameters, dsource);

			ReportViewer reportviewer = new ReportViewer(session.accountExists("R"), session.codeExists("R"), jasperPrint);
			reportviewer.setTitle(this.title);
			reportviewer.setVisible(true);
			
		} catch (JRException e) {
			MessageDialogs.show(session.session.getMainFrame(),"Error while creating print");
		}
	}

	/*
	 * Method to print Reciepts and payments
	 */
	public final void printReceiptsPayments()
	{
		// Prints each group's accounts as paired receipt and payment rows with a closing balance,
		// appending every group's pages to one print.
		try {
			JasperPrint jasperPrint = null;
			this.grouped=true;
			HashMap groupedAccount = new HashMap();
			HashMap groupWiseAccount = new HashMap();

			for (JournalEntry row : (Vector<JournalEntry>) entries)
			{
				// The configured date is written onto each of the caller's entries.
				row.setDate(date);
				// Repeated entries of one account within one group share a key, and their credit
				// and debit amounts are summed.
				String key =  row.getGroupId() + "#" +row.getAccountId();
				
				if(row.getVoucherType().equals("Opening Balance"))
				{
					// Rows value -1 makes opening-balance lines sort before all other rows of
					// their group.
					row.setRows(-1);
					row.setOldName("Opening Balance");
				}
				
				JournalEntry j = (JournalEntry)groupedAccount.get(key);
				if(j != null)
				{
					BigDecimal cTempDecimal=j.getCreditAmount();	
					cTempDecimal=AdcNumberFormatter.getDefault().setAmount(cTempDecimal);
					
					BigDecimal rTempDecimal=row.getCreditAmount();
					j.setCreditAmount(cTempDecimal.add(AdcNumberFormatter.getDefault().setAmount(rTempDecimal)));
					
					cTempDecimal=j.getDebitAmount();	
					cTempDecimal=AdcNumberFormatter.getDefault().setAmount(cTempDecimal);
					
					rTempDecimal=row.getDebitAmount();
					j.setDebitAmount(cTempDecimal.add(AdcNumberFormatter.getDefault().setAmount(rTempDecimal)));
				}
				else
				{
					// The first entry for a key is the caller's own object and is used as the
					// accumulator, so its amounts change when later entries merge into it.
					j=row;
				}
				groupedAccount.put(key,j);
			}

			for(JournalEntry j :(Collection<JournalEntry>) groupedAccount.values())
			{
				Vector g = null;
				// Each group gets a vector even when all its accounts are dropped below, so empty
				// groups still reach the loop that builds pages.
				if((g =(Vector)groupWiseAccount.get(j.getGroupId()))==null)
				{
					g = new Vector();
				}
				// Accounts whose merged credit and debit are both zero are left out of their
				// group.
				if(j.getCreditAmount().doubleValue() == 0.0 && j.getDebitAmount().doubleValue() == 0.0);
				else
				{
					g.add(j);
				}
				groupWiseAccount.put(j.getGroupId(), g);
			}
			
			Set set=groupWiseAccount.entrySet();
			Iterator iterator =set.iterator();
			while(iterator.hasNext())
			{
				Map.Entry mentry = (Map.Entry)iterator.next();
				long key = (Long) mentry.getKey();
				Vector jentry = (Vector) mentry.getValue();

				Vector cr = new Vector();
				Vector dr=new Vector();

				// The group's balance is total credits minus total debits of its accounts,
				// counting only amounts above zero.
				BigDecimal closingBalance = BigDecimal.ZERO;

				for(int in = 0; in < jentry.size(); in++)
				{
					JournalEntry p = (JournalEntry)jentry.elementAt(in);
					BigDecimal T2=p.getCreditAmount();
					if(AdcNumberFormatter.getDefault().setAmount(T2).doubleValue()>0)
					{	
						cr.add(p);
						closingBalance = closingBalance.add(p.getCreditAmount());
					}
					T2=p.getDebitAmount();
					if(AdcNumberFormatter.getDefault().setAmount(T2).doubleValue() > 0)
					{
						dr.add(p);
						closingBalance = closingBalance.subtract(p.getDebitAmount());
					}
				}
				// A positive balance adds a closing row on the debit side; credits 500 and debits
				// 300 give a closing debit of 200, so both sides total 500.
				if(closingBalance.doubleValue() > 0)
				{	
					// The closing row is a clone of the last credit entry, which exists because a
					// positive balance needs at least one credit.
					JournalEntry con = ClientUtils.cloneObject((JournalEntry)cr.lastElement());
					con.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(closingBalance).abs());
					con.setOldName("Closing Balance");
					con.setRows(99999);
					con.setGroupKey(key);
					dr.add(con);
				}
				else if(closingBalance.doubleValue() < 0)
				{
					// A negative balance puts its absolute value as a closing credit, cloned from
					// the last debit entry.
					JournalEntry con = ClientUtils.cloneObject((JournalEntry)dr.lastElement()); 
					con.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(closingBalance).abs());
					con.setOldName("Closing Balance");
					con.setRows(99999);
					con.setGroupKey(key);
					cr.add(con);
				}
				
				// Padding the shorter side with blank entries lets each output row index both
				// sides with one counter.
				if(cr.size() > dr.size())
				{
					for(int i= dr.size();i < cr.size(); i++)
				{
					JournalEntry emp=new JournalEntry();
					dr.add(emp);
				}
				
				}
				else{
					for(int i= cr.size(); i < dr.size(); i++)
					{
						JournalEntry emp=new JournalEntry();
						cr.add(emp);
					}
				}
				
				// The group's vector is cleared and refilled with the paired rows built below.
				jentry.clear();

				for (int ind = 0; ind < cr.size(); ind++) {

					JournalEntry crj = (JournalEntry) cr.elementAt(ind);
					JournalEntry drj = (JournalEntry) dr.elementAt(ind);

					JournalEntry ledgerEntry = new JournalEntry();
				
					ledgerEntry.setDate(crj.getDate() == null ? drj.getDate() : crj.getDate());
					ledgerEntry.setGroupId(key);
					ledgerEntry.setDebitAccount(session.session.getAmountFormatter().getAccountName(drj.getAccountId(), (String) null));
					ledgerEntry.setOldName(drj.getOldName()); 
					// The credit side's oldName is kept in the flag message, and the debit side's
					// oldName becomes the row's oldName.
					ledgerEntry.setFlagMessage(crj.getOldName());
					ledgerEntry.setDebitNarration(drj.getNarration());
					BigDecimal T2=drj.getDebitAmount();

					ledgerEntry.setDebitAmount(AdcNumberFormatter.getDefault().setAmount(T2));

					ledgerEntry.setDebitVoucher(drj.getVoucherType() + "-" + drj.getVoucherNumber());

					ledgerEntry.setCreditAccount(session.session.getAmountFormatter().getAccountName(crj.getAccountId(), (String) null));

					ledgerEntry.setCreditNarration(crj.getNarration());
					
					T2=crj.getCreditAmount();
					
					ledgerEntry.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(T2));

					ledgerEntry.setCreditVoucher(crj.getVoucherType() + "-" + crj.getVoucherNumber());
					
					// Closing rows take Rows value 99999 so they sort after every other row of the
					// group.
					if("Closing Balance".equals(crj.getOldName()) || "Closing Balance".equals(drj.getOldName()))
					{
						ledgerEntry.setRows(99999);
						if("Closing Balance".equals(drj.getOldName()))
						{
						// When the closing balance is on the debit side, the label "Closing
						// Balance" moves into the debit account column and the account name moves
						// into oldName.
						String temp=ledgerEntry.getDebitAccount();
						ledgerEntry.setDebitAccount(ledgerEntry.getOldName());
						ledgerEntry.setOldName(temp);
						}
					}
					
					// An opening-balance entry on either side sets Rows to -1 and swaps the debit
					// account column with oldName.
					if(crj.getVoucherType() != null && crj.getVoucherType().equals("Opening Balance"))
					{
						ledgerEntry.setRows(-1);
						String temp=ledgerEntry.getDebitAccount();
						ledgerEntry.setDebitAccount(ledgerEntry.getOldName());
						ledgerEntry.setOldName(temp);
					}
					
					if(drj.getVoucherType() != null && drj.getVoucherType().equals("Opening Balance"))
					{
						ledgerEntry.setRows(-1);
						String temp=ledgerEntry.getDebitAccount();
						ledgerEntry.setDebitAccount(ledgerEntry.getOldName());
						ledgerEntry.setOldName(temp);
					}
					
					jentry.add(ledgerEntry);

				}
				if(jentry.size() > 0)
				{
					// The three stable sorts leave rows ordered by Rows value, then by oldName,
					// with group id deciding only remaining ties.
					Collections.sort(jentry, (b1,b2) -> Long
							.compare(((JournalEntry) b1).getGroupId(),
									((JournalEntry) b2).getGroupId()));
					Collections.sort(jentry, (o1, o2) -> lookup.compareNames(((JournalEntry) o1)
							.getOldName(), ((JournalEntry) o2).getOldName()));
					Collections.sort(jentry,
							(o1, o2) -> Integer.compare(((JournalEntry) o1).getRows(),((JournalEntry) o2).getRows()));
					
					// Each non-empty group is filled as a separate report using only the title and
					// company parameters, with no opening balance.
					LedgerDataSource2 dsource=new LedgerDataSource2(this,jentry);
					JasperReport jasperReport = new ReportLoader().readReport(this.getClass()
											.getResourceAsStream("/com/as/lanriza/objects/GroupWisePrint_Rec_Pay.rep"));
					
					HashMap parameters = new HashMap();
					parameters.put("name", session.session.getCompany().getName());
					parameters.put("address", session.session.getAddress());
					parameters.put("RTitle", title);
					parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
					JasperPrint mainJasperPrint = JasperFillManager.fillReport(jasperReport,parameters, dsource);
					
					// The first group's print becomes the base, and later groups' pages are
					// appended to it so one viewer shows every group.
					if(jasperPrint == null)
					{
						jasperPrint = mainJasperPrint;
					}
					else
					
					for(Object page : mainJasperPrint.getPages())
					{
						jasperPrint.addPage((JRPrintPage)page);
					}
				}
				
			}
			
			ReportViewer reportviewer = new ReportViewer(session.accountExists("R"), session.codeExists("R"), jasperPrint);
			reportviewer.setTitle(this.title);
			reportviewer.setVisible(true);
		} catch (JRException e) {
			// Only report load and fill failures reach this dialog; other runtime exceptions are
			// not caught here.
			MessageDialogs.show(session.session.getMainFrame(),"Error while creating print");
		}
	}
}
