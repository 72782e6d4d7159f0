/*
 * Serves order lines as rows of the order list report during the JasperReports fill that
 * OrderListPrinter starts. next() steps through the caller's vector and skips any line without an
 * order date. getFieldValue() formats the current line using the printer's formatter.
 */
package com.lanriza;

import com.as.common.OrderLine;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class OrderListDataSource implements JRDataSource
{
	private Iterator						rowIterator;
	/**
	 * A single calendar reused for every dDate value; it is reset from the row's order date before
	 * each use.
	 */
	private GregorianCalendar				calendar;
	private OrderLine						current;
	private OrderListPrinter				owner;	
	
	public OrderListDataSource(OrderListPrinter parent, Vector records) 
	{
		owner = parent;
		calendar = new GregorianCalendar();
		rowIterator = records.listIterator();
	}

	public boolean next() 
	{
		// Rows with no order date are skipped until a dated row or the end is reached.
		while(rowIterator.hasNext()) 
		{
			current = (OrderLine) rowIterator.next();
			if(current.getOrderDate() != null)
				return true;
		}
		return false;
	}
	
	@SuppressWarnings("static-access")
	public Object getFieldValue(final JRField field) 
	{	       
		if(field.getName().equals("workOrder"))
		{
			// The order date, the order number in braces and the account name, joined into one
			// string.
			return (owner.formatter.formatDate(current.getOrderDate()) + " { " + current.getOrderNo() + " } " +owner.formatter.accountName(current.getAccountId(), (String) null));      
		}else if(field.getName().equals("orderItem")){
			return owner.formatter.itemDescription(current.getItemId(), current.getTypeId(), current.getStyleId(),true,true);
		}else if(field.getName().equals("qty")){	
			return current.getQty();
		}else if(field.getName().equals("remarks")){
			return current.getReference();
		}else if(field.getName().equals("balOrderQty")) {
			return current.getBalanceQty();  
		}else if(field.getName().equals("dDate")) {	
			// The due date is the order date plus the delivery days cast to int; for example, the
			// 28th plus 5 days in a 30-day month gives the 3rd of the next month.
			calendar.setTime(current.getOrderDate());
			calendar.add(Calendar.DAY_OF_YEAR, (int)current.getDeliveryDays());
		return owner.formatter.formatDateShort(calendar.getTime());  
		}
		// Any field name not matched above gets null.
		return null;
	}
}
