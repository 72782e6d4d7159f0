/*
 * Serves stock records as rows of the stock report that StockReportPrinter2 fills. Unlike the
 * order data sources, next() returns every row in order with no filtering. getFieldValue() formats
 * amounts and quantities through the printer's calculator and resolves names through its facade.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StockDataSource implements JRDataSource 
{
	private Iterator				rowIterator;
	private com.as.common.StockRecord	current;
	private StockReportPrinter2		owner;
	
	public StockDataSource(StockReportPrinter2 parent, Vector rows) {
		owner = parent;
		rowIterator = rows.listIterator();
	}

	public boolean next() {
		if (rowIterator.hasNext()) {
			current = (com.as.common.StockRecord) rowIterator.next();
			return true;
		}
		return false;
	}

	public Object getFieldValue(final JRField field) {
		switch (field.getName()) {		
		case "qty":
			// qty, mrpAmt and purAmt all go through the calculator keyed by item id; mrpAmt and
			// purAmt both read the record's amount.
			return owner.calculator.formatValue(current.getItemId(), current.getQty());
			
		case "type":
			return ValueFormatter.typeName(current.getTypeId(), false);
		case "style":
			return ValueFormatter.styleName(current.getStyleId(), false);
			
		case "item":
			// Only positive item ids are looked up; any other id gives an empty name.
			return (current.getItemId() > 0) ? owner.context.getBillSummary(current.getItemId()).getName() : "";
			
		case "mrpAmt":
			return owner.calculator.formatValue(current.getItemId(), current.getAmount());
		
		case "itemGroup":	
			
			// Group name comes from the primary item of the summary's parent; a missing summary
			// gives null.
			com.as.common.messages.Item partyItemStk1 = owner.context.getBillSummary(current.getItemId());			
			
			if (partyItemStk1 != null)
				return owner.context.getPrimaryItem(partyItemStk1.getParentId()).getGroupName();
						
			return null;	
				
		case "purAmt":			
			return owner.calculator.formatValue(current.getItemId(), current.getAmount());
		}
		// Any field name not matched above gets null.
		return null;
	}
}
