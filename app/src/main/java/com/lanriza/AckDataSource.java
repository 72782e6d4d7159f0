/*
 * Serves order lines as rows of an acknowledgement report during a JasperReports fill. The fill
 * engine calls next() to step through the vector that AckPrinter passes in, then calls
 * getFieldValue() for each field of the current row. Each value is built from the current
 * OrderLine together with the owning printer's formatter, company options, report request and
 * facade. AckPrinter.print() therefore has to load its company options before it starts the fill.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.OrderLine;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class AckDataSource implements JRDataSource
{
	/**
	 * Iterates the caller's own vector of OrderLine rows.
	 */
	private Iterator 	rowIterator;
	/**
	 * Row last returned by next(); getFieldValue reads only this row, so it is only meaningful
	 * after next() has returned true.
	 */
	private OrderLine 	current;
	/**
	 * Printer whose package-private formatter, company, context and profile fields supply every
	 * lookup and format used below.
	 */
	private AckPrinter 	owner;
	
	public AckDataSource(AckPrinter parent, Vector records) 
	{
		owner = parent;
		rowIterator = records.listIterator();
	}
	
	public boolean next()
	{
		// Rows without an order date are passed over; only a row with an order date is returned,
		// and next() ends when no such row remains.
		while(rowIterator.hasNext())
		{
			current = (OrderLine)rowIterator.next();
			if(current.getOrderDate() != null)
				return true;			
			else
			{
				continue;
			}
		}
		return false;
		
	}

	/**
	 * Maps each template field name to a value for the current row; any name not listed gets null.
	 */
	public Object getFieldValue(JRField field)
	{
		switch (field.getName())
		{
	        case "item_name":
	       		
	        	return owner.formatter.itemName(owner.company.getItemNameFormat(),
	        			owner.company.getItemNameOptions(), 
	        			current.getItemId(), current.getTypeId(), current.getStyleId());
	        	
	        case "Comments":
	        	// Only positive item ids are looked up in the facade, and a null comment becomes
	        	// an empty string.
	        	if(current.getItemId() > 0)
	        	 return owner.context.getBillSummary(current.getItemId()).getComment() != null ? owner.context.getBillSummary(current.getItemId()).getComment(): "";
	        	else 
	        		return "";
		        case "packs":
		       	 	return current.getPacks();
	        case "qty_ordered":
	        	// Quantities are scaled by the per-item count from the facade, the same count
	        	// AckPrinter uses as its decimals when it stores the line quantities.
	        	return owner.formatter.scale(owner.context.getDocumentCount(current.getItemId()), current.getQty());
	        case "qty_available":
	        	// For the two pick report types this shows live stock for the item, type and style
	        	// instead of the allocated quantity stored on the line.
	        	if(owner.profile.getReportType() != null && (owner.profile.getReportType().equals("SOAck_Pick") || owner.profile.getReportType().equals("POAck_Pick")))
	        		return BillCalculator.getInstance().availableQty(current.getItemId(),current.getTypeId(),current.getStyleId());
	        	else
	        		return owner.formatter.scale(owner.context.getDocumentCount(current.getItemId()), current.getAvailableQty());
	        // Outside the two pick report types, the line rate goes through the default amount
	        // formatter.
	        case "rate":
	        	if(owner.profile.getReportType() != null && (owner.profile.getReportType().equals("SOAck_Pick") || owner.profile.getReportType().equals("POAck_Pick")))
	        		return owner.formatter.scale(owner.context.getDocumentCount(current.getItemId()), current.getAvailableQty());
	        	else
	        		return AdcNumberFormatter.getDefault().setAmount(current.getRate());
	        
	        case "BackOrder":	
	        	return owner.formatter.scale(owner.context.getDocumentCount(current.getItemId()),current.getBackOrderQty()); 
	        	
	        case "total_value":
	        	// Allocated quantity times rate, with a null quantity counted as zero; for example
	        	// 3 allocated at 2.50 gives 7.50, the same product AckPrinter adds into its order
	        	// total.
	        	return AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(current.getAvailableQty()).multiply(current.getRate()));
	        	
	        case "remarks":
	        	// A null reference prints as an empty string.
	        	if(current.getReference() != null )
	        	return current.getReference();
	        	else
	        	return "";
	        		
	        default:
	        	return null;
        }
	}		
}
