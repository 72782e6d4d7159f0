/*
 * Feeds StockItem rows to a JasperReports fill. The engine calls next() to step through the
 * vector's iterator, then getFieldValue() to read named columns of the current item. Quantity and
 * amount go through the owning QtySummaryReport's formatter.
 */
package com.lanriza;

import com.as.common.messages.StockItem;

import java.util.Vector;

public final class QtySummaryDataSource implements net.sf.jasperreports.engine.JRDataSource {
	private java.util.Iterator iterator;

	private StockItem currentItem;
	private QtySummaryReport report;

	public final Object getFieldValue(net.sf.jasperreports.engine.JRField field)  throws net.sf.jasperreports.engine.JRException {
		if(field.getName().equals("i_name"))
		{
			return currentItem.getItemName();
		}
		else if(field.getName().equals("qty"))
		{
			// Quantity and amount are passed through the owning report's shared formatter before
			// being returned.
			return report.formatter.format(currentItem.getQty());
		}
		else if(field.getName().equals("amount"))
		{
			return report.formatter.format(currentItem.getAmount());
		}
		else if(field.getName().equals("remarks"))
		{
			return currentItem.getRemarks();
		}
		else if(field.getName().equals("type"))
		{
			return currentItem.getType();
		}
		else if(field.getName().equals("style"))
		{
			return currentItem.getStyle();
		}
		// Any field name not matched above yields null.
		return null;
	}

	public final boolean next()  throws net.sf.jasperreports.engine.JRException 
	{

		if (iterator.hasNext()) 
		{ //Is next data object available ?
			// The cast needs every element of the vector to be a StockItem; any other element
			// throws ClassCastException here.
			currentItem = (StockItem)iterator.next();  //Yes, Get next data object
			return true;
		}
		else {
			return false; // No, so, no further data to display
		}
	}

	public QtySummaryDataSource(QtySummaryReport qtySummaryReport, Vector items) {
		this.report=qtySummaryReport;
		iterator = items.listIterator();
	}

}
