/*
 * Feeds LedgerAccount rows to a four-column branch lookup table showing code, name, city and
 * state. The constructor and refresh both build rows through getFlaggedSource. When includeAll is
 * set, row 0 is treated as the "All" entry: getValueAt shows "All" in its first column and
 * adjustLayout skips that row when measuring. findRow resolves typed text through the cache's name
 * map instead of scanning rows.
 */
package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

final class BranchLedgerTableModel implements AdjustmentListModel{

	private Vector rows;
	private Vector source;
	/**
	 * Read only by the constructor; methods that take an includeAll argument use that argument,
	 * which shadows this field.
	 */
	private boolean includeAll;
	private ClientDataCache context;
	private CompletionUiManager owner;
	
	BranchLedgerTableModel(CompletionUiManager agent,Vector source,boolean incAll,ClientDataCache context){
	this.owner=agent;
	this.source=source;
	this.includeAll=incAll;
	this.context=context;
	
	rows=CompletionUiManager.getFlaggedSource(owner, this.source, this.includeAll);

	}

	@Override
	public final int getColumnCount() {
		return 4;
	}

	@Override
	public final Object getValueAt(int rowIndex, int colIndex,boolean includeAll) {
		LedgerAccount account ;
		if (rowIndex<rows.size()){
			// With includeAll, row 0 is the All entry: column 0 reads "All" and every other column
			// returns null.
			if(includeAll && rowIndex==0){
				switch(colIndex){
				case 0: return "All";
				}
				return null;
			} else {
				account = (LedgerAccount)rows.elementAt(rowIndex) ;
				switch(colIndex){
				case 0: return	account.getCode() ;
				case 1: return	account.getName() ;
				case 2: if(account.getCity() != null){
							return	account.getCity() ;
						} else 
							return	"" ;
						
				// The state name is looked up in the cache by id; an id of 0 or less leaves the
				// cell blank.
				case 3: if(account.getStateId()>0){
							return	context.getSecondaryStateById(account.getStateId()).getName() ;
						} else 
							return	"" ;
				}
			}
		}
		return "" ;
	}
	@Override
	public final String[] getColumnNames() {
		return new String[] {"Branch Code","Branch Name","City","State"} ;
	}
	@Override
	public final Class getColumnClass(int i) {
		Class[] classes =new Class[] {
				String.class
				, String.class
				, String.class
				, String.class 
		};
		return classes[i] ;
	}
	@Override
	public Vector getRows(boolean includeAll) { return rows; }
	@Override
	public void setRows(Vector rows) {this.rows = rows;}
	@Override
	public Object findRow(String key, boolean includeAll) {
		if(key.toLowerCase().equals("all") && includeAll){
			return "All";
		}else {
			// Keys other than All are resolved in the cache's ledger-accounts-by-name map, not in
			// rows, so rows the table shows do not limit the result.
			return context.getLedgerAccountsByName().get(key);
		}
	}
	@Override
	public void adjustLayout(JTable table, boolean includeAll) {
		Hashtable<String,String> max = new Hashtable<>();
		max.put("Branch Code", "");
		max.put("Branch Name", "");
		max.put("State", "");
		max.put("City", "");
		if(null!=rows && !rows.isEmpty()){
		for(int i=0; i<rows.size();i++){
			// Skips index 0 only when includeAll is set, since that row holds the All entry.
			if((includeAll==true && i!=0) || (includeAll==false)){

				LedgerAccount l = (LedgerAccount)rows.elementAt(i);
				if(l.getCode()!=null && max.get("Branch Code").length()<l.getCode().length()){
					max.put("Branch Code", l.getCode());
				}
				if(l.getCity()!=null && max.get("City").length()<l.getCity().toString().trim().length()){
					max.put("City", l.getCity().toString());
				}
				if(l.getState()!=null && max.get("State").length()<l.getState().toString().length()){
					max.put("State", l.getState().toString());
				}
				if(l.getName()!=null && max.get("Branch Name").length()<l.getName().length()){
					max.put("Branch Name", l.getName());
				}
			}
		}
		Font f = new Font("Tahoma",Font.BOLD,11);
		FontMetrics metrics = table.getFontMetrics(f);
		//set default column width 90
		for(int i=0; i<table.getColumnCount();i++){
			// Widths have a floor of 90 pixels; a column whose longest text measures 120 in bold
			// Tahoma 11 gets 120.
			if(SwingUtilities.computeStringWidth(metrics,max.get(table.getColumnModel().getColumn(i).getHeaderValue().toString()))>90){
				table.getColumnModel().getColumn(i).setPreferredWidth(SwingUtilities.computeStringWidth(metrics,max.get(table.getColumnModel().getColumn(i).getHeaderValue().toString())));
			}else{
				table.getColumnModel().getColumn(i).setPreferredWidth(90);
				}
			}
			//turn off auto-resize and show the horizontal scrollbar when needed
			JScrollPane pane = (JScrollPane)table.getParent().getParent();
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
	}

	@Override
	public void sortByColumn(JTable table) {
		RowSorter<?> sorter =table.getRowSorter();
		// The initial sort is on Branch Code, column 0.
		sorter.toggleSortOrder(0);
	}

	@Override
	public String getTitle() {
		return "Branch Ledger Model";
	}

	@Override
	public void refresh(Vector source, javax.swing.JComponent offpanel,boolean includeAll) {
		String name = this.getTitle();
		// Rebuilds rows only when the lookup field's model has this title, passing the includeAll
		// argument through.
		if(((LookupField)offpanel).getModel().getTitle().equals(name)){
			rows =  CompletionUiManager.getFlaggedSource(owner, source, includeAll);
		}
	}
}
