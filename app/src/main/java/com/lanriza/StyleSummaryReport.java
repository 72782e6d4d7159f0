package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ItemMaster;
import com.as.common.ReportRow;
import com.as.common.SummaryLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AccountLedger;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.ItemStyleReportSource;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Builds a table of accounts against item groups, with up to four group columns per row and
 * further rows for the same account when there are more groups.
 */
public final class StyleSummaryReport
{private Vector rows = null;

	private ReportFacade context = null;

	private Hashtable<String, String> accountNames = null;// Stores distinct Account names

	private Hashtable<String, String> usedGroups = null;//stores used product groups

	private Vector groupNames = null;//stores product group names

	/**
	 * Static and shared by every instance; addRows clears it before each account so the groups are
	 * collected once for that account.
	 */
	private static Boolean groupsLoaded = false; //false-group list is unloaded

	private String accountName = ""; //Its value is set during runtime.

	private String ownerName = ""; // Owner name= Account Group Name

	private ValueFormatter formatter = null;

	/**
	 * Creates a new instance of StyleSummaryReport
	 */
	public StyleSummaryReport()
	{
		context = ReportFacade.getInstance();
		formatter = context.session.getFormatter();
	}

	/**
	 * Collects account names of sales or issues. Hint: Put distinct names
	 * inside the hash table
	 */
	private void collectAccounts(Vector records)
	{
		String name = null;
		accountNames = new Hashtable<String, String>();
		SummaryLine record = null;
		if (records != null)
		{for (Iterator iter = records.iterator(); iter.hasNext();)
			{record = (SummaryLine) iter.next();
				// Records whose value is zero are left out; a null value throws here.
				if ((record != null) && (record.getValue().compareTo(new BigDecimal(0.0)) != 0))
				{
					name = record.getAccountName();
					// The key is trimmed but the stored value is not; addRows uses the trimmed key
					// as the account name.
					accountNames.put(name.trim(), name);
				} // if value is not zero
			}
		} // if
	} // End of the method

	/** Prepares rows */
	private void addRows(Vector records)
	{for (Enumeration keys = accountNames.keys(); keys.hasMoreElements();)
		{String accountName = (String) keys.nextElement();
			// Re-load groups
			groupsLoaded = false;
			addRowsForAccount(accountName, records, rows);
		}
	} // End of the method

	/**
	 * Same column rule as in StyleQtyReport: up to four groups per row, and at the fifth unused
	 * group the row is saved and the method calls itself to go on with the remaining groups.
	 */
	private void addRowsForAccount(String accountName, Vector records, Vector rows)
	{ReportRow row = new ReportRow();
		int rate = 0;
		int count = 0; // Number of groups

		// Every row gets the party name and group set in showSummaryReport, not the account being
		// processed.
		row.setLedgerName(this.accountName); //it is set on the top of the
		// class

		row.setAccountGroupName(this.ownerName);

		row.setStyleName(accountName); // Add account name
		// Add item group
		LedgerAccount ledger = context.session.getLedgersByName().get(accountName);
		// The account name must be in getLedgersByName; otherwise ledger is null and this throws.
		com.as.common.messages.ItemGroup iMaster = context.session.getGroupsById().get(ledger.getItemMasterId());
		if (iMaster != null)
		{row.setItemGroupName(iMaster.getName());
			rate = iMaster.getRate(); // Rate
		}
		// Addition of rows and col. sep. happens here

		if (groupsLoaded == false)
		{
			// Reloaded only on the first call for each account; the recursive calls reuse
			// groupNames and usedGroups.
			collectGroups(accountName, records);
			usedGroups = new Hashtable<String, String>(); // Track used groups
			// without repetition
			groupsLoaded = true;
		}

		for (Iterator iter = groupNames.iterator(); iter.hasNext();)
		{
			String groupName = (String) iter.next();
			if (usedGroups.containsKey(groupName) == false)
			{
				if (count == 0)
				{
					row.setColumn1Name(groupName);
					BigDecimal amount = amountFor(records, accountName, groupName);
					row.setColumn1Value(formatter.format(rate, amount)); // for the
					// qty
					usedGroups.put(groupName, groupName);
					count++;
				}
				else
				{
					if (count == 1)
					{row.setColumn2Name(groupName);
						BigDecimal amount = amountFor(records, accountName, groupName);
						row.setColumn2Value(formatter.format(rate, amount)); // for the
						// qty
						usedGroups.put(groupName, groupName);
						count++;
					}
					else
				    {
						if (count == 2)
					    {row.setColumn3Name(groupName);
							BigDecimal amount = amountFor(records, accountName, groupName);
							row.setColumn3Value(formatter.format(rate, amount)); // for the
							// qty
							usedGroups.put(groupName, groupName);
							count++;
						}
						else
					    {
							if (count == 3) // Column group change
							{row.setColumn4Name(groupName);
								BigDecimal amount = amountFor(records, accountName, groupName);
								row.setColumn4Value(formatter.format(rate, amount)); // for
								// the
								// qty
								usedGroups.put(groupName, groupName);
								count++;
							}
							else
							{ // Max. 4 cols. per row allowed
								// insert
								// the current row and create a new one
								row.setInserted(true);
								this.rows.addElement(row);
								// The outer loop goes on afterwards, but all later groups are
								// already in usedGroups, so nothing is added twice.
								addRowsForAccount(accountName, records, rows); // NB: Will also take care of the last row (see below)
							}
						} // else if count != 3
					} // else if count != 2
				}
			} // if group name is not present in usedGroups
		}
		if (row.isInserted() == false)
		{ // Not inserted
			this.rows.addElement(row);
		}
	} // End of the method

	/** Returns amount for a given account and item group */
	private static BigDecimal amountFor(Vector records, String accountName, String iGroupName)
	{
		SummaryLine record = null;
		BigDecimal total = null;

		if (records != null)
		{for (Iterator iter = records.iterator(); iter.hasNext();)
			{record = (SummaryLine) iter.next();
				if ((record.getAccountName().trim().equals(accountName.trim()) == true) && (record
						.getGroupName()
						.trim()
						.equals(iGroupName.trim())
				    == true))
					total = (total == null) ? record.getValue() : total.add(record.getValue());
			}
		} // if

		return total; // null if not found
	} // End of the method

	/**
	 * Collects group names. Distinct names are placed inside groupNames
	 * vector.List contains only those groups for which the given account name
	 * is found.
	 */
	private void collectGroups(String accountName, Vector records)
	{SummaryLine record = null;

		String name = null; // temp
		groupNames = new Vector();
		if (records != null)
		{for (Iterator iter = records.iterator(); iter.hasNext();)
			{record = (SummaryLine) iter.next();

				if (record.getAccountName().trim().equals(accountName.trim()) == true)
				{ // IMP--
					// Zero values are dropped here, the same way collectAccounts drops them.
					if (record.getValue().compareTo(new BigDecimal(0.0)) != 0)
					{
						name = record.getGroupName().trim();
						// The same group can be added more than once; usedGroups skips the repeats
						// when the columns are filled.
						groupNames.addElement(name);
					}
				} // if account name is found correct
			}
		} // if
	} // End of the method

	/**
	 * Displays tabular inventory in groups vs styles format.Records contains
	 * account names, group names & amounts for a period
	 */
	public final void showSummaryReport(AccountRequest request, long vpId, String type)
	{
		String title = "";
		LedgerAccount account = context.getParty(request.getAccountId());
		// Only type "SB" gives the sale title; any other type gives the issues title.
		if (type.trim().equals("SB") == true)
			title = "Sale summary of Account " + account.getName();
		else
			title = "Issues summary of Account " + account.getName();
		try
		{
			// Works on a copy so the request's records are never changed; getRecords must not be
			// null or the clone call throws.
			Vector records = (Vector) request.getRecords().clone();
			// Reset on each call, so rows from an earlier run are not carried over.
			rows = new Vector(); // Initialize

			if (records != null)
			{
				LedgerAccount vp;
				AccountGroup apGroup;
				vp = context.getParty(vpId);
				apGroup = context.getPrimaryItem(vp.getAccountGroupId());
				accountName = vp.getName();//set on the top of the class
				ownerName = apGroup.getName(); // account group of the party

				collectAccounts(records); // Collect distinct accounts from
				// stock records
				addRows(records); // Add rows for each account name
			}
			if ((rows != null) && (rows.size() > 0))
			{ // Valid data is present
				ItemStyleReportSource rptDs = new ItemStyleReportSource(rows);
				ReportLoader objRL = new ReportLoader();
				// Uses the same template as StyleQtyReport, since both fill ReportRow rows.
				JasperReport jasperReport = objRL.loadReport("/com/as/report/objects/stock_type_style_qty.rep");
				Map hFields = new HashMap();
				hFields.put("CompAddress", context.session.getCompany()
						.getAddress());
				hFields.put("CompName", context.session.getCompany().getName());
				hFields.put("Title", title);
				JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, hFields, rptDs);
				ReportViewer viewer = new ReportViewer(context.accountExists("R"),
					    context.codeExists("R"), jasperPrint);
				viewer.setTitle("Summary Report : www.bookkeeping.example ");
				viewer.setVisible(true);
			}
			else
			{
				MessageDialogs
				.showInfo(ReportFacade.getInstance().session.getFrame(), "There is no data to show");
			}
		} // try
		catch (Exception ex)
		{
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	} // End of the method
} // End of the class
