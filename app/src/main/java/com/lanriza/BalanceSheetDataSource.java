/*
 * Feeds ledger rows to a JasperReports fill: next() moves an iterator over the given Vector of
 * LedgerRow objects, and getFieldValue() maps the field names grp1, grp2, name and balance onto
 * the current row. Any other field name yields null. The fill must call next() before it reads a
 * field, because currentRow stays null until then.
 */
package com.lanriza;

import com.as.common.LedgerRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class BalanceSheetDataSource implements JRDataSource {

	private Iterator rowIterator;
	private LedgerRow currentRow;

	public final Object getFieldValue(JRField jrField) {
	
		if (jrField.getName().equals("grp1")) {
			return currentRow.getPrimaryGroup();

		} else if (jrField.getName().equals("grp2")) {
			return currentRow.getSecondaryGroup();

		} else if (jrField.getName().equals("name")) {
			return currentRow.getName();

		} else if (jrField.getName().equals("balance")) {
			return currentRow.getBalance();
		}
	
		return null;
	
	}

	public final boolean next() {
	
		if (rowIterator.hasNext()) {
	
			// The cast assumes every element of the Vector is a LedgerRow; any other element
			// throws ClassCastException during the fill.
			currentRow = (LedgerRow)rowIterator.next();
			return true;
		}
	
		return false;
	}

	public BalanceSheetDataSource(BalanceSheetPrinter aPrinter,Vector entries) {
	
		rowIterator = entries.listIterator();
	}
}
