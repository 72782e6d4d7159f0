package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ItemMaster;
import com.as.common.messages.ItemGroup;
import com.as.common.ReportRow;
import com.as.common.StockRecord;
import com.as.common.Style;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AccountLedger;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.StyledItemReportSource;

import java.math.BigDecimal;
import java.util.Collections;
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
 * Builds a style-by-group quantity table: one row per ledger and style, with up to four group
 * columns per row and further rows for the same style when there are more groups.
 */
public final class StyleQtyReport
{private Vector rows = new Vector();

	private ReportFacade context = null;

	private Hashtable<String, String> styleNames = null;

	private Hashtable<String, String> usedGroups = null;

	private Vector groupNames = null;

	/**
	 * Static, so the flag is shared by every instance; addRowsForStyles clears it before each
	 * style so that the groups are collected once for that style.
	 */
	private static Boolean groupsLoaded = false;

	private String styleFilter = null;

	private String groupFilter = null;

	private ValueFormatter formatter = null;

	private BigDecimal amountLimit = null;

	/**
	 * Result of compareTo the quantity must give against amountLimit for a record to count: 1
	 * keeps quantities above it, 0 equal to it, -1 below it.
	 */
	private int compareTarget = 1;

	/** Creates a new instance */
	public StyleQtyReport()
	{
		context = ReportFacade.getInstance();
		formatter = context.session.getFormatter();
	}

	/**
	 * Collects style names.
	 */
	private void collectStyles(Vector stockRecords)
	{styleNames = new Hashtable<String, String>();
		String styleName = null;

		if (stockRecords != null)
		{for (Iterator iter = stockRecords.iterator(); iter.hasNext();)
			{StockRecord stock = (StockRecord) iter.next();
				if (stock.getQty() == null)
					stock.setQty(new BigDecimal(0));
				// Looked up before the null check on stock, so a null record or an unknown style
				// id throws here and not at the check below.
				styleName = ((Style) ReportFacade.getInstance().session.getStyles().get(stock.getStyleId())).getName();
				// A style is kept only if at least one of its records passes the limit test and
				// the filter; "All" as the filter lets every style through.
				if ((stock != null) && (stock.getQty().compareTo(amountLimit) == compareTarget)
					    && ((styleFilter.trim().equals("All") == true)
							|| (styleName.trim().equals(styleFilter) == true)))
				{
					if (styleName == null)
						styleName = "General";
					// Name used as both key and value so the table works as a set of distinct
					// style names.
					styleNames.put(styleName, styleName);
				}
			}
		} // if
	} // End of the method

	/**
	 * Collects group names.
	 */
	private void collectGroups(Vector stockRecords, String styleName)
	{groupNames = new Vector();
		String groupName = null;

		if (stockRecords != null)
		{for (Iterator iter = stockRecords.iterator(); iter.hasNext();)
			{StockRecord stock = (StockRecord) iter.next();
				// Group name is read for every record, even those of other styles, so an unknown
				// group id fails the whole report.
				groupName = ((ItemGroup) ReportFacade.getInstance().session.getGroupsById().get(stock.getGroupId())).getName();
				// Ids are compared with ==, which matches by value only if getIdByName and
				// getStyleId return primitives.
				if (stock.getStyleId() == ReportFacade.getInstance().getIdByName(styleName.trim()))
				{
					if (stock.getQty() == null)
						stock.setQty(new BigDecimal(0));
					if ((stock.getQty().compareTo(amountLimit) == compareTarget)
						    && ((groupFilter.trim().equals("All") == true)
								|| (groupName.trim().equals(groupFilter) == true)))
					{
						if (groupName == null)
							groupName = "General";
						// Duplicates may be added; usedGroups in addRowsForStyle makes sure each
						// group gets only one column.
						groupNames.addElement(groupName.trim());
					}
				} // if
			}
		} // if
	} // End of the method

	private void addRowsForStyles(AccountLedger ledger, Vector stockRecords)
	{for (Enumeration keys = styleNames.keys(); keys.hasMoreElements();)
		{String styleName = (String) keys.nextElement();
			// Cleared so addRowsForStyle reloads groupNames and starts a fresh usedGroups for this
			// style.
			groupsLoaded = false;
			addRowsForStyle(ledger, styleName, stockRecords, rows);
		}
	} // End of the method

	/**
	 * Fills up to four group columns on a row. At the fifth unused group it saves the row and
	 * calls itself, and that call picks up from the groups not yet in usedGroups. Example: 9
	 * groups give rows of 4, 4 and 1.
	 */
	private void addRowsForStyle(AccountLedger ledger, String styleName, Vector stockRecords, Vector rows)
	{ReportRow row = new ReportRow();
		BigDecimal amount = null;
		int rate = 0;
		int count = 0; // Number of groups

		row.setLedgerName((ledger.getName() + ((ledger.getAlias() == null) ? "" : " # " + ledger.getAlias())).trim());

		row.setStyleName(styleName); // Add style name
		// Add Account Group
		AccountGroup aGroup = (AccountGroup) ReportFacade.getInstance().session.getAccountGroups().get(ledger.getAccountGroupId());
		if (aGroup != null)
			row.setAccountGroupName(aGroup.getName());
		// Add Item Group
		ItemMaster iMaster = (ItemMaster) ReportFacade
			    .getInstance()
				.session
				.getItemMasterMap()
				.get(ledger.getItemMasterId());
		if (iMaster != null)
		{row.setItemGroupName(iMaster.getName());
			// A rate of 0 on the item master is never copied, so rate stays at its starting value
			// of 0 either way.
			if (iMaster.getRate() != 0)
				rate = iMaster.getRate();
		}
		// Addition of rows and col. sep. happens here

		if (groupsLoaded == false)
		{
			collectGroups(stockRecords, styleName);
			usedGroups = new Hashtable<String, String>();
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
					amount = StyleQtyReport.amountFor(stockRecords, styleName, groupName);
					row.setColumn1Value(formatter.format(rate, amount)); // for the
					// qty
					usedGroups.put(groupName, groupName);
					count++;
				}
				else
				{
					if (count == 1)
					{row.setColumn2Name(groupName);
						amount = StyleQtyReport.amountFor(stockRecords, styleName, groupName);
						row.setColumn2Value(formatter.format(rate, amount)); // for the
						// qty
						usedGroups.put(groupName, groupName);
						count++;
					}
					else
				    {
						if (count == 2)
					    {row.setColumn3Name(groupName);
							amount = StyleQtyReport.amountFor(stockRecords, styleName, groupName);
							row.setColumn3Value(formatter.format(rate, amount)); // for the
							// qty
							usedGroups.put(groupName, groupName);
							count++;
						}
						else
					    {
							if (count == 3) // Column group change
							{row.setColumn4Name(groupName);
								amount = StyleQtyReport.amountFor(stockRecords, styleName, groupName);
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
								// The outer loop keeps going after this call, but every remaining
								// group is already in usedGroups, so it adds nothing more.
								addRowsForStyle(ledger, styleName, stockRecords, rows); // NB: Will also take care of the last row (see below)
							}
						} // else
					} // else
				}
			} // if group name is not present in usedGroups
		}
		if (row.isInserted() == false)
		{ // !! Not yet inserted
			this.rows.addElement(row);
		}
	} // End of the method

	/** Returns quantity for a given style and item/product group */
	private static BigDecimal amountFor(Vector stockRecords, String styleName, String groupName)
	{if (stockRecords != null)
		{for (Iterator iter = stockRecords.iterator(); iter.hasNext();)
			{StockRecord stock = (StockRecord) iter.next();
				if (stock.getStyleId() == ReportFacade.getInstance().getIdByName(styleName.trim()))
					if (stock.getGroupId() == ReportFacade
							.getInstance()
							.session
							.getGroupsByName().get(groupName.trim()).getId())
						return stock.getQty();
			} // for each stock record
		}

		return null; // Not found
	} // End of the method

	/**
	 * Displays v&p wise consolidated status in tabular format (Qty in rows &
	 * item groups as columns under stock types)
	 */
	public final void showReport(long stockType, long groupId, String styleFilter, String groupFilter,
	    int compareTarget, BigDecimal amountLimit)
	{
		this.styleFilter = styleFilter;
		this.groupFilter = groupFilter;
		this.compareTarget = compareTarget;
		// The filters are kept in fields because collectStyles and collectGroups read them; both
		// filters must be non-null.
		this.amountLimit = amountLimit;

		Vector stock = null;
		String title = " Current Style wise Stock Position (Tabular format)";
		try
		{
			// Ledgers of the stock type; those outside the given group, if
			// any, are skipped
			Vector list = ReportFacade
				    .getInstance()
					.session
					.getLedgers(stockType);
			if (list != null)
			{for (Iterator iter = list.iterator(); iter.hasNext();)
				{AccountLedger ledger = (AccountLedger) iter.next();
					if (ledger == null)
						continue;
					// A groupId of 0 means no group filter.
					if ((groupId != 0) && (ledger.getGroupId() != groupId))
						continue;

					ReportFacade.getInstance();
					// Ledgers under account group 80 are left out
					if (ValueFormatter.isInGroup(ledger.getAccountGroupId(), 80L))
						continue;

					// This row is built but never added to rows.
					ReportRow row = new ReportRow();
					row.setLedgerName((ledger.getName() + ((ledger.getAlias() == null) ? "" : " # " + ledger.getAlias()))
						    .trim());

					stock = ledger.getStockRecords();
					// Collect all styles
					collectStyles(stock); // will also consider amountLimit and
					// styleFilter
					addRowsForStyles(ledger, stock);
				} // for each ledger
			}
			// Sorted in place before the empty check, so rows must be non-null here; it is set
			// when the object is created.
			Collections.sort(rows, new ApComparator(true));

			// Rows carry over between calls on the same instance, because nothing here resets the
			// vector.
			if ((rows != null) && (rows.size() > 0))
			{ // Valid data is present
				StyledItemReportSource rptDs = new StyledItemReportSource(rows);
				ReportLoader objRL = new ReportLoader();
				JasperReport jasperReport = objRL.loadReport("/com/as/report/objects/stock_type_style_qty.rep");
				Map hFields = new HashMap();
				hFields.put("CompAddress", ReportFacade.getInstance().session.getCompany()
						.getAddress());
				hFields.put("CompName", ReportFacade.getInstance().session.getCompany().getName());
				hFields.put("Title", title);
				JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, hFields, rptDs);
				ReportViewer viewer = new ReportViewer(jasperPrint);
				viewer.setTitle("Stock Style Qty Report : www.bookkeeping.example ");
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
