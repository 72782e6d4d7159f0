/*
 * Builds Jasper item reports from a Vector of stock items and shows each one in a ReportViewer
 * window, doing all the work inside the constructors. The first two constructors call
 * printItemList, which rewrites every StockItem in place (name, unit quantity, value, rate, total)
 * and then fills the item list report. The third constructor fills the column-wise quantity report
 * from the entries as they are. Both paths pass the company address, company name, print rate and
 * separator from the ReportFacade session as report parameters. resolveNames must be set before
 * printItemList runs, which is why the second constructor assigns it before the call.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ItemListPrinter {

	/**
	 * Shared by the constructors and printItemList, and its entries are changed by printItemList.
	 */
	private Vector items = null;
	private boolean resolveNames;
	/**
	 * Taken from the session when the instance is created, and used only to build each entry's
	 * unit quantity.
	 */
	private ValueFormatter numbers = ReportFacade.getInstance().session.getAmountFormatter();

	/**
	 * resolveNames keeps its default of false here, so item names are left as they are.
	 */
	public ItemListPrinter(Vector items) {
		this.items = items;
		printItemList();
	}

	public ItemListPrinter(boolean resolveNames,Vector items) {
		this.items = items;
		// The flag takes the value passed in.
		this.resolveNames = resolveNames;
		printItemList();
	}

	/**
	 * Unlike the other constructors, this one shows the column-wise report without changing any
	 * entry.
	 */
	public ItemListPrinter(Vector itemList, byte column)
	{
		this.items = itemList;

		// A null or empty list shows the no-data message instead of a report.
		if(itemList != null && items.size() > 0)
		{
			com.as.report.ItemDataSource dataSource = new com.as.report.ItemDataSource(items);

			ReportLoader app		= new ReportLoader();
			JasperReport report	= app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/ColumnWiseItemQtyReport.rep"));
			java.util.HashMap params = new java.util.HashMap();

			params.put("CompAddress",ReportFacade.getInstance().session.getCompanyAddress());
			params.put("CompName",ReportFacade.getInstance().session.getCompanyName());
			params.put("printTranRate",ReportFacade.getInstance().session.getSettings().getPrintTranRate());
			params.put("Seprator",ReportFacade.getInstance().session.getSettings().getSeparator());
			params.put("title", "Item List Report");

			try
			{
				// Only the fill and the viewer are inside this try, so an exception from reading
				// the report above goes to the caller instead of the error dialog.
				JasperPrint jasperObject	= JasperFillManager.fillReport(report, params, dataSource);
				com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(ReportFacade.getInstance().accountExists("R"),
						ReportFacade.getInstance().codeExists("R")	,jasperObject);

				viewer.setTitle("Item Wise column Qty Report");
				viewer.setVisible(true);
			} 
			catch(Exception ex)
			{
				ex.printStackTrace();
				MessageDialogs.showError(null, ex.getMessage());
			}

		}
		else {
			MessageDialogs.showMessage(ReportFacade.getInstance().session.getMainFrame(), "There is no data to show");
		}
	}

	/**
	 * Reads and updates the items field, then shows the report. Any exception is printed and shown
	 * in a dialog rather than thrown.
	 */
	private void printItemList() {
		try {
			Vector sortedItems = new Vector();
			// An empty list shows a message, and a null list throws an exception that the catch
			// below reports.
			if(items.size() > 0) {
				for(int i = 0; i < items.size(); i++) {
					com.as.common.messages.StockItem entry = (com.as.common.messages.StockItem) items.elementAt(i);
					// The primary item is looked up for every entry, but its display name is used
					// only when resolveNames is true.
					com.as.common.messages.AccountGroup primary = ReportFacade.getInstance().getPrimaryItem(entry.getItemId());
					if(resolveNames)
						entry.setItemName(primary.getDisplayName().trim());

					int unitCount = ReportFacade.getInstance().getUnitCount(entry.getUnitId());
					// The quantity is also shown split by the unit count of the item's unit.
					entry.setUnitQuantity(numbers.convert(unitCount, entry.getQuantity()));
					entry.setValue(AdcNumberFormatter.getDefault().setAmount(entry.getValue()));
					BigDecimal newRate = null;
					// no rate can be computed for a zero quantity
					if(ValueFormatter.compare(entry.getQuantity(),null) == 0)
						newRate = null;
					else
						newRate = AdcNumberFormatter.getDefault().setAmount(entry.getValue()).divide(entry.getQuantity(), 6,RoundingMode.HALF_UP);

					entry.setRate(AdcNumberFormatter.getDefault().setAmount(newRate));
					entry.setTotal(AdcNumberFormatter.getDefault().setAmount(entry.getTotal()));
				}


				com.as.report.ItemDataSource dataSource = null;
				// The report reads the entries changed above, not a copy.
				dataSource = new com.as.report.ItemDataSource(items);

				ReportLoader app		= new ReportLoader();
				JasperReport report	= app.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/item_list.rep"));
				java.util.HashMap params = new java.util.HashMap();

				params.put("CompAddress",ReportFacade.getInstance().session.getCompanyAddress());
				params.put("CompName",ReportFacade.getInstance().session.getCompanyName());
				params.put("printTranRate",ReportFacade.getInstance().session.getSettings().getPrintTranRate());
				params.put("Seprator",ReportFacade.getInstance().session.getSettings().getSeparator());
				// Same parameters as the column-wise report, except that no title is passed.
				JasperPrint jasperObject	= JasperFillManager.fillReport(report, params, dataSource);
				com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(ReportFacade.getInstance().accountExists("R"),
						ReportFacade.getInstance().codeExists("R")	,jasperObject);

				viewer.setTitle("Inventory Item List ");
				viewer.setVisible(true);
			}
			else
			{
				MessageDialogs.showMessage(ReportFacade.getInstance().session.getMainFrame(), "There is no data to show");
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
			// The error dialog has no parent frame, while the no-data message above is placed over
			// the main frame.
			MessageDialogs.showError(null, ex.getMessage());
		} 
	}
}
