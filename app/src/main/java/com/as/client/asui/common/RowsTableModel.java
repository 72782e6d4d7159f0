/*
 * Adapts a vector of Reason rows to a one-column lookup table of names, shown under "Reasons
 * List". Reads go through getRows, which passes the held rows and the flag to
 * CompletionUiManager.applyAllOption. With the flag set, row 0 is reported as "All" and findRow
 * skips index 0. refresh swaps in new rows only for a field whose model title is this model's
 * title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Reason;
import com.as.interfaces.AdjustmentListModel;

final class RowsTableModel implements AdjustmentListModel{

	private Vector<Reason> rows ;
	/**
	 * Holds the constructor's vector; setRows and refresh replace only rows.
	 */
	private Vector allRows ;
	private CompletionUiManager owner ;
	
	RowsTableModel(CompletionUiManager owner, Vector companyLookup) {
		this.owner = owner;
		this.allRows = companyLookup ;
		this.rows = allRows ;
	}

	@Override
	public final int getColumnCount() {
		return 1 ;
	}

	@Override
	public final String[] getColumnNames() {
		String[] colNames = {"Name"};
		return colNames ;
	}
	
	@Override
	public final Object getValueAt(int row, int column, boolean includeAll) {
		
		// Row 0 is the synthetic "All" entry when includeAll is set
		if(includeAll && row==0){
			if(column==0){
				return "All";
			}else{
				return null ;
			}
		}
		
		// Uses the vector from getRows with the same flag, so the row index maps straight onto it;
		// any column but 0 gives an empty string.
		Reason c = (Reason) this.getRows(includeAll).elementAt(row);
		switch (column) {
		case 0: return c.getName();			
		default: return "" ;
		}
	}
	
	@Override
	public final Class getColumnClass(int column) {
		Class[] classes = {String.class};
		// Only column 0 exists; any other index throws ArrayIndexOutOfBoundsException.
		return classes[column] ;
	}

	@Override
	public final Vector getRows(boolean addAllRow) {
		return CompletionUiManager.applyAllOption(this.owner, this.rows, addAllRow);
	}

	@Override
	public final void setRows(Vector companyLookup) {
		this.rows = companyLookup ;
	}

	@Override
	public final Object findRow(String rowName, boolean includeAllInSearch) {
		try{
			// "all" in any case returns "All" only when includeAllInSearch is set; otherwise it is
			// matched as a name.
			if(rowName.toLowerCase().equals("all") && includeAllInSearch){
				return "All";
			}
			Vector items = CompletionUiManager.applyAllOption(this.owner, this.rows, includeAllInSearch);
			// Index 0 is skipped under the flag; names compare case-sensitively and the first
			// match is returned.
			int startIndex = includeAllInSearch?1:0;
			for(int i=startIndex;i<items.size();i++){
				Reason thisRowObject = (Reason) items.elementAt(i);
				if(rowName.equals(thisRowObject.getName())){
					return items.elementAt(i);
				}
			}
			return null ;
		}catch(NumberFormatException nfe){
			return null ;
		}
	}

	@Override
	public final void sortByColumn(JTable table) {
		RowSorter rowSorter = table.getRowSorter();
		rowSorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Reasons List" ;
	}

	@Override
	public final void adjustLayout(JTable table, boolean addAllRow) {
		
	}

	@Override
	public final void refresh(Vector items, javax.swing.JComponent sourcePanel, boolean hasAllRow){
		LookupField thisField = (LookupField) sourcePanel ;
		String jspTitle = thisField.getModel().getTitle();
		// Titles must match exactly, so a refresh for another list's field is ignored.
		if(jspTitle.equals("Reasons List")){
			this.rows = CompletionUiManager.applyAllOption(this.owner, items, hasAllRow);
		}
	}
}
