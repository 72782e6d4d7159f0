/*
 * Supplies GatePassItem rows to a JasperReports fill. next() steps through the vector, and
 * getFieldValue() derives each column from the current item. It uses the owning
 * TaxFormReminderReport's formatter for date text and its facade for series names.
 */
package com.lanriza;

import com.as.common.GatePassItem;

import java.util.Vector;

final class TaxFormReminderDataSource implements net.sf.jasperreports.engine.JRDataSource {
	private java.util.Iterator iterator;
	private TaxFormReminderReport report;

	private GatePassItem currentItem;

	public TaxFormReminderDataSource(TaxFormReminderReport taxFormReminderReport, Vector v_ao) {
		this.report=taxFormReminderReport;
		iterator = v_ao.listIterator();
	}
	public final boolean next()  throws net.sf.jasperreports.engine.JRException 
	{

		if (iterator.hasNext()) 
		{ //Is next data object available ?
			currentItem = (GatePassItem)iterator.next();  //Yes, Get next data object
			return true;
		}
		else {
			return false; // No, so, no further data to display
		}
	}
	public final Object getFieldValue(net.sf.jasperreports.engine.JRField field)  throws net.sf.jasperreports.engine.JRException {
		if(field.getName().equals("amount"))
		{
			return currentItem.getAmount();
		}
		if(field.getName().equals("i_date"))
		{
			return report.formatter.formatShortDate(currentItem.getDate());
		}
		// Matched case-insensitively, unlike the other field names. The value joins the series
		// name and the invoice number with one space.
		if(field.getName().equalsIgnoreCase("Invoice"))
		{
			return report.app.getSeriesName(currentItem.getSeriesId())+" " + currentItem.getInvoiceNo();
		}
		if(field.getName().equals("quarter"))
		{
			// Date.getMonth() is zero-based, so adding 1 gives 1 to 12. Months 1–3 map to First
			// Quarter, 4–6 to Second, 7–9 to Third and the rest to Fourth. A May date gives 4+1=5,
			// Second Quarter. Each match is also printed to standard output.
			if((currentItem.getDate().getMonth()+1)>0 && (currentItem.getDate().getMonth()+1)<4 )
			{
				System.out.println("First Quarter : "+currentItem.getDate());
				return "First Quarter";
			}
			else
			if((currentItem.getDate().getMonth()+1)>3 && (currentItem.getDate().getMonth()+1)<7 )
			{
				System.out.println("Second Quarter : "+currentItem.getDate());
				return "Second Quarter";
			}
			else
			if((currentItem.getDate().getMonth()+1)>6 && (currentItem.getDate().getMonth()+1)<10 )
			{
				System.out.println("Third Quarter : "+currentItem.getDate());
				return "Third Quarter";
			}
			else
			{
				System.out.println("Fourth Quarter : "+currentItem.getDate());
				return "Fourth Quarter";
			}
		}
		// Unknown field names yield null.
		return null;
	}

}
