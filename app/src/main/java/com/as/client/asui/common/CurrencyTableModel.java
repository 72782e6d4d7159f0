/*
 * Adapts a vector of LedgerAccount rows to a four-column lookup table of code, name, symbol and
 * country. Every read goes through getRows, which passes the held rows and the hasAllRow flag to
 * CompletionUiManager.applyAllOption. With the flag set, row 0 is reported as "All" and findRow
 * skips index 0. refresh replaces the rows only for a field whose model title matches this model's
 * title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

final class CurrencyTableModel implements AdjustmentListModel{

	private Vector rows ;
	/**
	 * Holds the constructor's vector; setRows and refresh replace only rows, so this field keeps
	 * pointing at the first list.
	 */
	private Vector allRows ;
	private CompletionUiManager owner ;
	
	CurrencyTableModel(CompletionUiManager owner, Vector companyLookup) {
		
		this.owner = owner;
		this.allRows = companyLookup ;
		this.rows = allRows ;
	}

	@Override
	public final int getColumnCount() {
		return 4 ;
	}

	@Override
	public final String[] getColumnNames() {
		String[] colNames = {"Currency Code","Currency Name","Symbol","Country"};
		return colNames ;
	}
	
	@Override
	public final Object getValueAt(int row, int column, boolean hasAllRow) {
		
		// Row 0 is the synthetic "All" entry when hasAllRow is set
		if(hasAllRow && row==0){
			if(column==0){
				return "All";
			}else{
				return null ;
			}
		}
		
		// Indexes the vector from getRows with the same flag, so with hasAllRow set, row 1 reads
		// element 1 of that vector; a column past 3 gives an empty string.
		LedgerAccount c = (LedgerAccount)this.getRows(hasAllRow).elementAt(row);
		switch (column) {
		case 0: return c.getCode();
		case 1: return c.getName();
		case 2: return c.getSymbol();
		case 3: return c.getCountry();
		default: return "" ;
		}
	}
	
	@Override
	public final Class getColumnClass(int column) {
		Class[] classes = {String.class,String.class,String.class,String.class};
		// A column outside 0 to 3 throws ArrayIndexOutOfBoundsException here, unlike getValueAt.
		return classes[column] ;
	}

	@Override
	public final Vector getRows(boolean hasAllRow) {
		return CompletionUiManager.applyAllOption(this.owner, this.rows, hasAllRow);
	}

	@Override
	public final void setRows(Vector companyLookup) {
		this.rows = companyLookup ;
	}

	@Override
	public final Object findRow(String rowName, boolean hasAllRow) {
		// Matches "all" in any case, e.g. "ALL", but only when hasAllRow is set; otherwise it is
		// searched as a code. A null rowName throws NullPointerException.
		if(rowName.toLowerCase().equals("all") && hasAllRow){
			return "All";
		}
		Vector items = CompletionUiManager.applyAllOption(this.owner, this.rows, hasAllRow);
		// Index 0 is skipped under hasAllRow; codes compare case-sensitively, the first match wins
		// and null means none matched.
		int startIndex = hasAllRow?1:0;
		for(int i=startIndex;i<items.size();i++){
			LedgerAccount thisRowObject = (LedgerAccount) items.elementAt(i);
			if(rowName.equals(thisRowObject.getCode())){
				return items.elementAt(i);
			}
		}
		
		return null ;
	}

	@Override
	public final void sortByColumn(JTable table) {
		RowSorter rowSorter = table.getRowSorter();
		// Each call toggles column 0, so repeated calls alternate the sort direction.
		rowSorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Currency List" ;
	}

	@Override
	public final void adjustLayout(JTable table, boolean hasAllRow) {
		
	}

	@Override
	public final void refresh(Vector items, javax.swing.JComponent sourcePanel, boolean hasAllRow) {
		
		LookupField thisField = (LookupField) sourcePanel ;
		String jspTitle = thisField.getModel().getTitle();
		// A refresh aimed at another list's field leaves these rows unchanged; the stored vector
		// is the applyAllOption result.
		if(jspTitle.equals("Currency List")){
			this.rows = CompletionUiManager.applyAllOption(this.owner, items, hasAllRow);
		}
	}
}
