/*
 * Builds and shows JasperReports ledger and consolidate reports from rows carried by a
 * CityWiseReportRequest or a plain Vector. printAgentLedger sorts the rows unless the layout is
 * day wise, then fills a ledger template. The three consolidate methods merge InvoiceItem rows
 * into one row per key, build grand opening, closing, adjustment and discount totals, and pass
 * them as report parameters along with company settings from the session. Each consolidate method
 * first resets the shared mode, openingAmounts, discountAmounts and accumulatedTotal fields, and
 * hands this printer to its data source, so the total and name helpers answer from the state of
 * the last report run.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class FinanceReportPrinter {

        /**
         * Singleton facade; its session supplies the company name, address, currency, separator
         * and formatter, and getAccount resolves ledger accounts by id.
         */
        ReportFacade appContext;
	  ValueFormatter				formatter;
	
	/**
	 * True only while the ledger last printed was type 3; it is passed inverted as the isAgent
	 * report parameter.
	 */
	boolean 					dayWise 				= false;
	/**
	 * Type of the last consolidate run. It decides how getDisplayName builds names and how the
	 * adjustment and discount helpers read the tables below.
	 */
	int							mode					= 0;
	/**
	 * Despite its name, this holds each row's adjustment. The item group report keys it
	 * agent#group#book and the book wise report keys it agent#book; the agent description report
	 * leaves it empty.
	 */
	Hashtable<String, BigDecimal> 				openingAmounts			= null;
	/**
	 * Holds each row's discount, keyed agent#group#book by the item group report and
	 * agent#book#group by the book wise report; it stays empty after the agent description report.
	 */
	Hashtable<String, BigDecimal> 				discountAmounts			= null;
	/**
	 * Sum of the merged rows' net amounts. It is a field rather than a local because the forEach
	 * lambdas that add to it may only capture effectively final locals.
	 */
	private BigDecimal										accumulatedTotal		= BigDecimal.ZERO;
	
	
	/**
	 * The session must already be available, because the formatter is read from it once, here, and
	 * reused for every report title.
	 */
	public FinanceReportPrinter () {
            this.appContext = appContext.getInstance();
	    this.formatter = this.appContext.session.getFormatter();
	}
	
	/**
	 * Shows the agent wise ledger report.
	 * @param requests ledger rows
	 * @param title report title
	 * @param type 3 prints the day wise layout without sorting
	 */
	public final void printAgentLedger(Vector requests, final String title, int type) {
		JasperPrint 		jp;
		ReportViewer 		view;
		HashMap<String, Object> map11 = null;
		
		try {
			// Set before the sort and the template choice so the isAgent parameter agrees with the
			// chosen layout.
			dayWise = (type == 3);
			
				if(type != 3) { 
					// Sorts the caller's vector in place, since organizedData is the same object;
					// the day wise layout keeps the order as given.
					Collections.sort(requests, new EntryComparator(this));
				}
			
			final Vector organizedData			= requests;
			final JRDataSource dataSource	= new AgingDataSource(this, organizedData);
			
			final JasperReport jr;
			if(type == 3) {
				jr			= (new ReportLoader()).readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AgentWiseLedgerDetailsDayWise.rep"));
			}
			else {
				jr			= (new ReportLoader()).readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AgentWiseLedgerDetails.rep"));
			}
			
			map11 = new HashMap<String, Object>();
					
			map11.put("compname", 		appContext.session.getCompanyName());
			map11.put("compaddress", 	appContext.session.getCompanyAddress());
			map11.put("isAgent", 		!dayWise);
			map11.put("RTitle", 		title);
			map11.put("curr", 			appContext.session.getCompany().getCurrency());
			map11.put("Seprator",appContext.session.getFormatSettings().getSeparator());

			jp 			= JasperFillManager.fillReport(jr, map11, dataSource);
			view 		= new ReportViewer(jp);
			view.setVisible(true);
			// Any failure, including a missing template resource, surfaces only as a message
			// dialog showing the exception text.
			view.setTitle("Agent Wise Ledger Details");} catch (Exception e) {
			MessageDialogs.showMessage(null, e.getMessage());
		}
	}
	/**
	 * Merges rows into one row per agent and item group, summing sale and net amounts. Grand total
	 * = opening + adjustment + discount + net - closing. For example, opening 100, adjustment 10,
	 * discount 4, net 500 and closing 60 give a total of 554.
	 */
	public final void printItemGroupReport(CityWiseReportRequest crr, int type) {
		try {
			final HashMap<String, InvoiceItem> groupVector = new HashMap<String, InvoiceItem>();
			JRDataSource dataSource;

			Vector<InvoiceItem> groups = crr.getItems();

			Set<Long> uqnAgentIds = new HashSet<Long>();
			BigDecimal opTo = BigDecimal.ZERO;
			BigDecimal clTo = BigDecimal.ZERO;
			BigDecimal dsCTo = BigDecimal.ZERO;
			BigDecimal adjTo = BigDecimal.ZERO;
			BigDecimal cuTo = BigDecimal.ZERO;

			// The field survives between calls, so it must be cleared before the lambda below adds
			// to it.
			accumulatedTotal = BigDecimal.ZERO;
			
			mode = type;

			openingAmounts = new Hashtable<String, BigDecimal>();
			discountAmounts	= new Hashtable<String, BigDecimal>();
			
			for(InvoiceItem group : groups) {
				String key = group.getAgentId()+"#"+group.getGroupId();

				// The first row for a key is stored itself, so the sale and net amounts of later
				// rows are added into that caller-owned InvoiceItem.
				InvoiceItem item = groupVector.get(key);
				if(item == null)
					item = group;
				else {
					item.setSaleAmount(ValueFormatter.orZero(item.getSaleAmount()).add(AdcNumberFormatter.getDefault().setAmount(group.getSaleAmount())));
					item.setNetAmount(ValueFormatter.orZero(item.getNetAmount()).add(AdcNumberFormatter.getDefault().setAmount(group.getNetAmount())));
				}

				groupVector.put(key, item);
				// Rows sharing agent, group and book overwrite the earlier value instead of adding
				// to it.
				openingAmounts.put(key+"#"+group.getBookId(), AdcNumberFormatter.getDefault().setAmount(group.getAdjustment()));
				discountAmounts.put(key+"#"+group.getBookId(), AdcNumberFormatter.getDefault().setAmount(group.getDiscount()));
				// opening and closing totals, once per agent
				if(!uqnAgentIds.contains(group.getAgentId())) {
					Set<Long> uqnIts 	= new HashSet<Long>();
					Set<String> uqnItSale 	= new HashSet<String>();
					uqnAgentIds.add(group.getAgentId());
					opTo = opTo.add(AdcNumberFormatter.getDefault().setAmount(group.getOpeningBalance()));
					clTo = clTo.add(AdcNumberFormatter.getDefault().setAmount(group.getClosingBalance()));
					// Rescans all rows for this agent. Adjustment is counted once per book, and
					// discount once per book#group pair and only when nonzero. Example: agent 5
					// with rows (book 1, group 2, adj 10, disc 4) and (book 1, group 3, adj 10,
					// disc 0) adds 10 to adjTo and 4 to dsCTo. The scan repeats for each distinct
					// agent, so its cost grows with rows times agents.
					for(InvoiceItem item2 : groups) {
						if(item2.getAgentId() == group.getAgentId()) 
						{
							if(!uqnIts.contains(item2.getBookId())) {
								uqnIts.add(item2.getBookId());
								adjTo = adjTo.add(AdcNumberFormatter.getDefault().setAmount(item2.getAdjustment()));
							}
							if(item2.getAgentId() == group.getAgentId()) 
								if(!uqnItSale.contains(item2.getBookId()+"#"+item2.getGroupId()) && BigDecimal.ZERO.compareTo(AdcNumberFormatter.getDefault().setAmount(item2.getDiscount())) != 0)
								{
									uqnItSale.add(item2.getBookId()+"#"+item2.getGroupId());
									dsCTo = dsCTo.add(AdcNumberFormatter.getDefault().setAmount(item2.getDiscount()));
									
								}
						}
					}
				}
			}

			// Runs after all merging, so each merged row's final net amount is counted exactly
			// once.
			groupVector.values().forEach((value) -> {
				accumulatedTotal = accumulatedTotal.add(AdcNumberFormatter.getDefault().setAmount(value.getNetAmount()));
			});

			final JasperReport jr			= (new ReportLoader()).readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Item_Group_Consolidate.rep"));
			final HashMap<String, Object> map 	= new HashMap<String, Object>();

			map.put("compname", 	appContext.session.getCompanyName());
			map.put("compaddress", 	appContext.session.getCompanyAddress());
			map.put("title", 			"Item Group Wise Consolidate Report from "+formatter.formatDate(crr.getFromDate())+" to "+formatter.formatEndDate(AppHelper.addToDate(crr.getToDate(), -1, "D")));
			map.put("curr", 			appContext.session.getCompany().getCurrency());
			map.put("Seprator",	appContext.session.getFormatSettings().getSeparator());
			map.put("opTotal", AdcNumberFormatter.getDefault().setAmount(opTo));
			map.put("clTotal", AdcNumberFormatter.getDefault().setAmount(clTo));
			map.put("discTotal",	AdcNumberFormatter.getDefault().setAmount(dsCTo));
			map.put("adjTotal", AdcNumberFormatter.getDefault().setAmount(adjTo));
			map.put("total", AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(opTo)
					.add(AdcNumberFormatter.getDefault().setAmount(adjTo))
					.add(AdcNumberFormatter.getDefault().setAmount(dsCTo))
					.add(AdcNumberFormatter.getDefault().setAmount(accumulatedTotal))
					.subtract(AdcNumberFormatter.getDefault().setAmount(clTo))
					));
			// Rows reach the report in HashMap iteration order, which is unspecified.
			dataSource = new StockSummaryDataSource3(this, new Vector<InvoiceItem>(groupVector.values()));
			
			JasperPrint 		jp 				=  JasperFillManager.fillReport(jr, map,dataSource);
			ReportViewer 		view 			= new ReportViewer(jp);

			view.setVisible(true);
			view.setTitle("Item Group Wise Consolidtae Report");
		}catch (JRException ex) {
			Exceptions.printStackTrace(ex);
		}
	}
	/**
	 * Same flow as the item group report, but rows merge per agent and book. Per-agent opening,
	 * closing, adjustment and discount totals follow the same once-per-agent scan, and the grand
	 * total uses the same formula.
	 */
	public final void printBookWiseReport(CityWiseReportRequest crr, int type) {
		try {
			final HashMap<String, InvoiceItem> groupVector = new HashMap<String, InvoiceItem>();
			JRDataSource dataSource;

			Vector<InvoiceItem> groups = crr.getItems();

			Set<Long> uqnAgentIds = new HashSet<Long>();
			BigDecimal opTo = BigDecimal.ZERO;
			BigDecimal clTo = BigDecimal.ZERO;
			BigDecimal dsCTo = BigDecimal.ZERO;
			BigDecimal adjTo = BigDecimal.ZERO;
			BigDecimal cuTo = BigDecimal.ZERO;

			accumulatedTotal = BigDecimal.ZERO;
			mode = type;

			openingAmounts = new Hashtable<String, BigDecimal>();
			discountAmounts	= new Hashtable<String, BigDecimal>();
			
			for(InvoiceItem group : groups) {
				// Two-part agent#book key; getAdjustmentTotal in mode 3 sums every such entry of
				// an agent.
				String key = group.getAgentId()+"#"+group.getBookId();

				InvoiceItem item = groupVector.get(key);
				if(item == null)
					item = group;
				else {
					item.setSaleAmount(ValueFormatter.orZero(item.getSaleAmount()).add(AdcNumberFormatter.getDefault().setAmount(group.getSaleAmount())));
					item.setNetAmount(ValueFormatter.orZero(item.getNetAmount()).add(AdcNumberFormatter.getDefault().setAmount(group.getNetAmount())));
				}

				groupVector.put(key, item);
				// One adjustment per agent and book; a later row with the same pair replaces the
				// earlier value.
				openingAmounts.put(key, AdcNumberFormatter.getDefault().setAmount(group.getAdjustment()));
				// The group id is appended so discounts of different groups within one book are
				// kept apart.
				discountAmounts.put(key+"#"+group.getGroupId(), AdcNumberFormatter.getDefault().setAmount(group.getDiscount()));
				// opening and closing totals, once per agent
				if(!uqnAgentIds.contains(group.getAgentId())) {
					Set<Long> uqnIts 	= new HashSet<Long>();
					Set<String> uqnItSale 	= new HashSet<String>();
					uqnAgentIds.add(group.getAgentId());
					opTo = opTo.add(AdcNumberFormatter.getDefault().setAmount(group.getOpeningBalance()));
					clTo = clTo.add(AdcNumberFormatter.getDefault().setAmount(group.getClosingBalance()));
					for(InvoiceItem item2 : groups) {
						if(item2.getAgentId() == group.getAgentId()) 
						{
							if(!uqnIts.contains(item2.getBookId())) {
								uqnIts.add(item2.getBookId());
								adjTo = adjTo.add(AdcNumberFormatter.getDefault().setAmount(item2.getAdjustment()));
							}
							if(item2.getAgentId() == group.getAgentId()) 
								if(!uqnItSale.contains(item2.getBookId()+"#"+item2.getGroupId()) && BigDecimal.ZERO.compareTo(AdcNumberFormatter.getDefault().setAmount(item2.getDiscount())) != 0)
								{
									uqnItSale.add(item2.getBookId()+"#"+item2.getGroupId());
									dsCTo = dsCTo.add(AdcNumberFormatter.getDefault().setAmount(item2.getDiscount()));
									
								}
						}
					}
				}
			}


			final JasperReport jr			= (new ReportLoader()).readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Book_Wise_Consolidate.rep"));
			final HashMap<String, Object> map 	= new HashMap<String, Object>();

                        // Net amounts are summed only after the merge loop has finished, so
                        // placing this after the template load does not change the result.
                        groupVector.values().forEach((value) -> {
                            accumulatedTotal = accumulatedTotal.add(AdcNumberFormatter.getDefault().setAmount(value.getNetAmount()));
                        });
			map.put("compname", 	appContext.session.getCompanyName());
			map.put("compaddress", 	appContext.session.getCompanyAddress());
			map.put("title", 			"Item Book Wise Consolidate Report from "+formatter.formatDate(crr.getFromDate())+" to "+formatter.formatEndDate(AppHelper.addToDate(crr.getToDate(), -1, "D")));
			map.put("curr", 			appContext.session.getCompany().getCurrency());
			map.put("Seprator",			appContext.session.getFormatSettings().getSeparator());
			map.put("opTotal", AdcNumberFormatter.getDefault().setAmount(opTo));
			map.put("clTotal", AdcNumberFormatter.getDefault().setAmount(clTo));
			map.put("discTotal",AdcNumberFormatter.getDefault().setAmount(dsCTo));
			map.put("adjTotal", AdcNumberFormatter.getDefault().setAmount(adjTo));
			map.put("total", AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(opTo)
					.add(AdcNumberFormatter.getDefault().setAmount(adjTo))
					.add(AdcNumberFormatter.getDefault().setAmount(dsCTo))
					.add(AdcNumberFormatter.getDefault().setAmount(accumulatedTotal))
					.subtract(AdcNumberFormatter.getDefault().setAmount(clTo))
					));
			dataSource = new StockSummaryDataSource3(this, new Vector<InvoiceItem>(groupVector.values()));

			JasperPrint 		jp 				=  JasperFillManager.fillReport(jr, map,dataSource);
			ReportViewer 		view 			= new ReportViewer(jp);

			view.setVisible(true);
			view.setTitle("Book Wise Consolidtae Report");

		}catch (JRException ex) {
			Exceptions.printStackTrace(ex);
		}
	}
	/**
	 * Merges rows under the display name of each agent's parent account. Within one name, opening
	 * and closing are added once per agent, adjustment and discount once per agent#item, and sale
	 * and net once per agent#group#item. The totals and template match the item group report.
	 */
	public final void printAgentDescriptionReport(CityWiseReportRequest crr, int type) {
		try {
			final HashMap<String, InvoiceItem> groupVector = new HashMap<String, InvoiceItem>();

			Vector<InvoiceItem> groups = crr.getItems();


			Set<String> uqnAgentIds 		= new HashSet<String>();
			BigDecimal opTo 			= BigDecimal.ZERO;
			BigDecimal clTo 			= BigDecimal.ZERO;
			BigDecimal dsCTo 			= BigDecimal.ZERO;
			BigDecimal adjTo 			= BigDecimal.ZERO;
			BigDecimal cuTo 			= BigDecimal.ZERO;

			accumulatedTotal 			= BigDecimal.ZERO;
			
			mode = type;

			openingAmounts = new Hashtable<String, BigDecimal>();
			discountAmounts	= new Hashtable<String, BigDecimal>();
			
			for (InvoiceItem group : groups) {

				// rows are grouped by the display name of the agent's parent account
				String key = this.getDisplayName(appContext.getAccount(group.getAgentId()).getParentId());
				// Overwrites the group name on the caller's row, so the report shows the parent
				// name for it.
				group.setGroupName(key);
				// These keys track, per agent, which parts have already been counted. Because an
				// agent has one parent, they never collide across merged rows.
				String key2 = group.getAgentId()+"#";
				String key3 = group.getAgentId()+"#"+group.getItemId();
				String key4 = group.getAgentId()+"#"+group.getGroupId()+"#"+group.getItemId();

				InvoiceItem item = groupVector.get(key);
				// The first row under a name contributes all four totals, and its keys are marked
				// so that later rows of the same agent, item or group are not counted twice.
				if(item == null)
				{
					opTo = opTo.add(AdcNumberFormatter.getDefault().setAmount(group.getOpeningBalance()));
					clTo = clTo.add(AdcNumberFormatter.getDefault().setAmount(group.getClosingBalance()));
					adjTo = adjTo.add(AdcNumberFormatter.getDefault().setAmount(group.getAdjustment()));
					dsCTo = dsCTo.add(AdcNumberFormatter.getDefault().setAmount(group.getDiscount()));
					uqnAgentIds.add(key2);
					uqnAgentIds.add(key3);
					uqnAgentIds.add(key4);
					item = group;
				}
				else {
					// Example: agent 7 has rows (item 1, group 2) and (item 1, group 3) under the
					// same parent. For the second row, "7#" and "7#1" are already seen, so only
					// its sale and net amounts are added.
					if(!uqnAgentIds.contains(key2))
					{
						uqnAgentIds.add(key2);
						opTo = opTo.add(AdcNumberFormatter.getDefault().setAmount(group.getOpeningBalance()));
						clTo = clTo.add(AdcNumberFormatter.getDefault().setAmount(group.getClosingBalance()));

						item.setOpeningBalance(ValueFormatter.orZero(item.getOpeningBalance()).add(AdcNumberFormatter.getDefault().setAmount(group.getOpeningBalance())));
						item.setClosingBalance(ValueFormatter.orZero(item.getClosingBalance()).add(AdcNumberFormatter.getDefault().setAmount(group.getClosingBalance())));
					}
					if(!uqnAgentIds.contains(key3))
					{
						uqnAgentIds.add(key3);
						adjTo = adjTo.add(AdcNumberFormatter.getDefault().setAmount(group.getAdjustment()));
						dsCTo = dsCTo.add(AdcNumberFormatter.getDefault().setAmount(group.getDiscount()));

						item.setAdjustment(ValueFormatter.orZero(item.getAdjustment()).add(AdcNumberFormatter.getDefault().setAmount(group.getAdjustment())));
						item.setDiscount(ValueFormatter.orZero(item.getDiscount()).add(AdcNumberFormatter.getDefault().setAmount(group.getDiscount())));
					}
					if(!uqnAgentIds.contains(key4))
					{
						uqnAgentIds.add(key4);
						item.setSaleAmount(ValueFormatter.orZero(item.getSaleAmount()).add(AdcNumberFormatter.getDefault().setAmount(group.getSaleAmount())));
						item.setNetAmount(ValueFormatter.orZero(item.getNetAmount()).add(AdcNumberFormatter.getDefault().setAmount(group.getNetAmount())));
					}
				}
				// Re-put is harmless for an existing key, since item is the same object already
				// stored.
				groupVector.put(key, item);
			}

			groupVector.values().forEach(value -> {
                            accumulatedTotal = accumulatedTotal.add(AdcNumberFormatter.getDefault().setAmount(value.getNetAmount()));
                            });

			final JRDataSource dataSource 	= new StockSummaryDataSource3(this, new Vector<InvoiceItem>(groupVector.values()));
			// Reuses the item group template, so both reports share one parameter layout.
			final JasperReport jr 			= (new ReportLoader()).readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Item_Group_Consolidate.rep"));
			final HashMap<String, Object> map 	= new HashMap<String, Object>();

			map.put("compname", 	appContext.session.getCompanyName());
			map.put("compaddress", 	appContext.session.getCompanyAddress());
			map.put("title", 	"Agent Discription Wise Consolidtae Report from "+formatter.formatDate(crr.getFromDate())+" to "+formatter.formatEndDate(AppHelper.addToDate(crr.getToDate(), -1, "D")));
			map.put("curr", 	appContext.session.getCompany().getCurrency());
			map.put("Seprator",                 appContext.session.getFormatSettings().getSeparator());
			                    
			map.put("opTotal", AdcNumberFormatter.getDefault().setAmount(opTo));
			map.put("clTotal", AdcNumberFormatter.getDefault().setAmount(clTo));
			map.put("discTotal",AdcNumberFormatter.getDefault().setAmount(dsCTo));
			map.put("adjTotal", AdcNumberFormatter.getDefault().setAmount(adjTo));
			map.put("total", AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(opTo)
					.add(AdcNumberFormatter.getDefault().setAmount(adjTo))
					.add(AdcNumberFormatter.getDefault().setAmount(dsCTo))
					.add(AdcNumberFormatter.getDefault().setAmount(accumulatedTotal))
					.subtract(AdcNumberFormatter.getDefault().setAmount(clTo))
					));
			final JasperPrint 			jp11 		= JasperFillManager.fillReport(jr, map,dataSource);
			final ReportViewer 			view 		= new ReportViewer(jp11);

			view.setVisible(true);
			view.setTitle("Agent Discription Wise Consolidtae Report");
		}catch (JRException ex) {
			Exceptions.printStackTrace(ex);
		}
	}
	
	/**
	 * Returns the parent account only when both the id and the account's parent id are positive;
	 * otherwise it returns null.
	 */
	public final LedgerAccount getParentEntry(long eid)
	{
		if(eid > 0 && appContext.getAccount(eid).getParentId() > 0) {
			return appContext.getAccount(appContext.getAccount(eid).getParentId());
		}
		return null;
	}
	/**
	 * Mode 1 gives "code name", trimmed so that a null code yields just the name (code A1, name
	 * North gives "A1 North"). Mode 2 gives the code or an empty string. Any other mode, or an
	 * unknown account, gives an empty string.
	 */
	private String getDisplayName(long eid) {
		LedgerAccount entry;
                    if((entry = appContext.getAccount(eid)) != null) {
                        if(mode == 1)
                            return (((entry.getCode() != null ? entry.getCode() : "")+""+" "+entry.getName()).trim());
			else if(mode == 2) {
			    return entry.getCode() != null ? entry.getCode() : "";
			}
		
		}
		return "";
	}
	
	/**
	 * Returns "N.A." for an unknown account. Otherwise it returns the parent's display name and
	 * the account name, trimmed; outside modes 1 and 2 the parent part is empty, so only the name
	 * remains.
	 */
	public final String getQualifiedName(long eid) {
		String returnString = "N.A.";
		LedgerAccount entry;
                    if((entry = appContext.getAccount(eid)) != null) {
                            returnString = ((entry.getParentId() > 0 ? getDisplayName(entry.getParentId()) : "")+""+" "+entry.getName()).trim();
		
		}
		
		return returnString;
	}

	// Adjustment of the item's agent: summed over all stored rows in mode 3,
	// once per book in other modes except 1 and 2, which use the item's own value.
	BigDecimal getAdjustmentTotal(InvoiceItem item) {
		BigDecimal total = BigDecimal.ZERO;
		Set<Long> seenBooks = new HashSet<Long>();
		// Reads openingAmounts, so outside modes 1 and 2 a consolidate report must have filled it
		// first; a null table would fail here.
		if(mode == 3) {
			for(Map.Entry<String, BigDecimal> entry : openingAmounts.entrySet()) {
				String key = entry.getKey();
				// The first key part is the agent id, in both the two-part and the three-part key
				// forms.
				if(ValueFormatter.parseLong(key.split("#")[0]) == item.getAgentId()) {
					total = total.add(entry.getValue());
				}
			}
		}
		else if(mode != 2 && mode != 1) {
			for(Map.Entry<String, BigDecimal> entry : openingAmounts.entrySet()) {
				String key = entry.getKey();
				if(ValueFormatter.parseLong(key.split("#")[0]) == item.getAgentId()) {
					// Reads the third key part as the book id, which only the agent#group#book
					// keys of the item group report provide. Example: entries 5#2#1 = 10 and 5#3#1
					// = 10 for agent 5 add 10, not 20.
					Long bookId = ValueFormatter.parseLong(key.split("#")[2]);
					if(!seenBooks.contains(bookId)) {
						seenBooks.add(bookId);
						total = total.add(entry.getValue());
					}
				}
			}
		}
		else {
			// Modes 1 and 2 take the value already accumulated on the item itself and skip the
			// tables.
			total = item.getAdjustment();
		}
		return AdcNumberFormatter.getDefault().setAmount(total);
	}

	// Discount of the item's agent, summed over all stored rows unless mode is 1 or 2.
	BigDecimal getDiscountTotal(InvoiceItem item) {
		BigDecimal total = BigDecimal.ZERO;
		if(mode != 2 && mode != 1) {
			// Every entry of the agent is added, with no per-book deduplication, unlike the
			// adjustment helper.
			for(Map.Entry<String, BigDecimal> entry : discountAmounts.entrySet()) {
				String key = entry.getKey();
				if(ValueFormatter.parseLong(key.split("#")[0]) == item.getAgentId()) {
					total = total.add(entry.getValue());
				}
			}
		}
		else {
			// As with adjustments, modes 1 and 2 use the item's own discount.
			total = item.getDiscount();
		}
		return AdcNumberFormatter.getDefault().setAmount(total);
	}

	/*
	 * The agent sale quantity reply (004 ResponseDispatcher, GET_AGENT_SALE_QTY; the request's
	 * type 0 to 3 is item group, agent, agent description and book wise) printed under the names
	 * the dispatcher calls, each with the mode its consolidate report is built for: 3 the book
	 * wise report (agent#book keys, summed per agent in mode 3), 1 and 2 the agent description
	 * report (parent account as code and name, or code), others the item group report.
	 */
	public final void printAgentWise(CityWiseReportRequest crr, int type) {
		// The type becomes mode. With type 3 the adjustment helper sums the agent's agent#book
		// entries, and the name helpers return empty strings.
		printBookWiseReport(crr, type);
	}

	public final void printItemWise(CityWiseReportRequest crr, int type) {
		// The type is passed through unchanged. Only types 1 and 2 give non-empty parent names;
		// any other type puts every row under the empty name, merged into a single row.
		printAgentDescriptionReport(crr, type);
	}

	/**
	 * With type 3 the adjustment helper here sums every agent#group#book entry of the agent,
	 * instead of taking one entry per book.
	 */
	public final void printSummary(CityWiseReportRequest crr, int type) {
		printItemGroupReport(crr, type);
	}
}
