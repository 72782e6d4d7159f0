/*
 * Feeds AllocationRow objects to a JasperReports fill as a forward-only data source. next()
 * advances an iterator over the vector given at construction, and getFieldValue reads the current
 * row, looking up names through the owning AllocationReportPrinter's context and request. next()
 * must return true before any field is read, since currentItem starts out null.
 */
package com.as.jewelprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.AllocationRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

 final class AllocationDetailDataSource implements JRDataSource {

	private AllocationRow currentItem;
	private Iterator<AllocationRow> iterator;

	private AllocationReportPrinter parent;

	public AllocationDetailDataSource(AllocationReportPrinter report, Vector rows) 
	{

		parent = report;
		iterator = rows.iterator();

	}

	@Override
	public final Object getFieldValue(JRField jrf) {
		
		switch (jrf.getName().trim()) {
		case "qty":

			return ValueFormatter.normalize(currentItem.getQuantity());

		case "invoice":
			return "";
			

		case "ledger":

			// The ledger column shows the row's item name, and the parent request's report type
			// picks the form. Detail and repair summaries append the remarks in braces, so item
			// Ring with remarks resize gives "Ring {resize}", while null remarks give "Ring " with
			// a trailing space. Unlisted report types fall through to null.
			switch (parent.request.getReportType().trim()) {

			case "JEWEL_ALLOC_DETAIL":
			{	
				return parent.context.getItem(currentItem.getItemId()).getName()
						+ " "+ ((currentItem.getRemarks() != null) ? ("{"+currentItem.getRemarks()+"}"):"");
			}
			
			case "JEWEL_ALLOC_SUMMARY":
				return parent.context.getItem(currentItem.getItemId()).getName();

			case "REPAIR_ALLOC_SUMMARY":
			{	
				return parent.context.getItem(currentItem.getItemId()).getName()
					+ " "+ ((currentItem.getRemarks() != null) ? ("{"+currentItem.getRemarks()+"}"):"");
			}
			
			default:
				break;
			}
			
			break;

		case "item":

			return parent.context.getItem(currentItem.getAllocatedItemId()).getName();
			
		default:
			break;
			
		}

		return null;

	}

	public final boolean next() {

		if (iterator.hasNext()) {

			currentItem = (AllocationRow) iterator.next();
			return true;
		} else
			return false;

	}
}
