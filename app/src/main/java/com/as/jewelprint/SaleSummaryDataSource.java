/*
 * Serves SaleItem objects to a JasperReports fill for AllocationReportPrinter. It advances over
 * the invoice vector given at construction and formats each field through the parent's context and
 * formatter. Unknown field names give null.
 */
package com.as.jewelprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.SaleItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class SaleSummaryDataSource implements JRDataSource {

	private SaleItem currentItem;
	private Iterator<SaleItem> iterator;
	private AllocationReportPrinter parent;

	public SaleSummaryDataSource(AllocationReportPrinter report, Vector invoices) {
	
		parent = report;
		iterator = invoices.iterator();
	}

	@Override
	public final Object getFieldValue(JRField jrf) {
		
		
		switch(jrf.getName().trim())
		{
		case "i_date":
			  return currentItem.getDate();
			 
		case "invoice":
			// The invoice number is the prefix looked up for the item's prefix id followed by the
			// voucher number, joined with the voucher suffix by ValueFormatter.joinNumbers.
			return ValueFormatter.joinNumbers(parent.context.getItemName(currentItem.getPrefixId())+currentItem.getVoucherNumber(),currentItem.getVoucherSuffix(),false);
			
		case "ledger":
			return parent.formatter.getLedgerName(currentItem.getLedgerId(),null);
			
		case "qty":
			return ValueFormatter.normalize(currentItem.getQuantity());
			
		case "item":
			return parent.context.getItem(currentItem.getItemId()).getName();
			
		default:
				break;
		}
		return null;
	}

	public final boolean next() {

		if (iterator.hasNext()) {

			currentItem = (SaleItem) iterator.next();
			return true;
		} else
			return false;

	}
}
