/*
 * Serves order lines as rows of the order production list during the JasperReports fill that
 * OrderProductionListPrinter starts. next() skips lines with no order date. getFieldValue() gives
 * the order heading, item description, quantities and lot data of the current line, formatting
 * through the printer's formatter.
 */
package com.lanriza;

import com.as.common.OrderLine;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class OrderProductionDataSource implements JRDataSource
{
	private Iterator 							rowIterator;
	private OrderLine 							current;
	private OrderProductionListPrinter			owner;
	
	public OrderProductionDataSource(OrderProductionListPrinter parent, Vector records)
	{
		owner = parent;
		new GregorianCalendar();
		rowIterator = records.listIterator();
	}
	
	public boolean next() 
	{
		// Rows with no order date are skipped until a dated row is found, and dateless last rows
		// end the list.
		while(rowIterator.hasNext())
		{
			current = (OrderLine) rowIterator.next();
			if(current.getOrderDate() != null)
				return true;
			else
			{
				continue;
			}
		}
		return false;
	}

	@SuppressWarnings("static-access")
	public Object getFieldValue(final JRField field)
	{
		// The order date, the order number in braces and the account name, joined into one string.
		if(field.getName().equals("workOrder"))
		{
			return (owner.formatter.formatDate(current.getOrderDate()) + " { " + current.getOrderNo() + " } " + owner.formatter.accountName(current.getAccountId(), (String) null));
		}
		else if(field.getName().equals("orderItem"))
		{
			return owner.formatter.itemDescription(current.getItemId(), current.getTypeId(), current.getStyleId(),true,true);
		}
		else if(field.getName().equals("qty"))
		{
			// Quantities and the reference are returned as stored, with no scaling or formatting.
			return current.getQty();
		}
		else if(field.getName().equals("remarks"))
		{
			return current.getReference();
		}
		else if(field.getName().equals("balOrderQty"))
		{
			return current.getBalanceQty();
		}
		else if(field.getName().equals("lotNo"))
		{
			// Lot number and lot quantity come straight from the line.
			return current.getLotNo();
		}
		else if(field.getName().equals("lotQty"))
		{
			return current.getLotQty();
		}
		// Any field name not matched above gets null.
		return null;
	}
}
