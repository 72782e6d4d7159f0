/*
 * Feeds Job rows to a lot lookup table whose visible column count depends on the company's
 * industry type. rows is built by applyAllOption in the constructor and in refresh. With
 * includeAll, index 0 holds the "All" entry, which getValueAt displays and which findRow and
 * adjustLayout skip. Column 0 shows describeLot's text, and findRow matches typed keys against the
 * same text, so display and lookup stay consistent. sortByColumn chooses an initial sort column by
 * industry type.
 */
package com.as.client.asui.common;

import com.as.common.Job;
import com.as.common.messages.CompanyInfo;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.cellRenderer.SortCellRenderer;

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

final class LotInfoTableModel implements AdjustmentListModel{

	private Vector rows;
	private Vector source;
	/**
	 * Read only by the constructor; methods that take an include flag use their own argument.
	 */
	private boolean includeAll;
	private ClientDataCache context;
	private CompletionUiManager owner;

	LotInfoTableModel(CompletionUiManager agent,Vector source,boolean incAll,ClientDataCache context){
	this.owner=agent;
	this.source=source;
	this.includeAll=incAll;
	this.context=context;

	rows=CompletionUiManager.applyAllOption(owner, this.source, this.includeAll);

	}

	@Override
	public final int getColumnCount() {
		// Industry types 1 and 6 give all 6 columns, 2 and 5 give 5, 3 and any unlisted type give
		// 4, and 4 gives 3, counted from the front of getColumnNames.
		CompanyInfo info = context.getCompanyInfo().getSettings();
		if (info.getIndustryType() == 1) {
			return 6;
		}else if (info.getIndustryType() == 2) {
			return 5;
		}else if (info.getIndustryType() == 5) {
			return 5;
		}else if (info.getIndustryType() == 6) {
			return 6;
		}else if (info.getIndustryType() == 3) {
			 return 4;
		}else if (info.getIndustryType() == 4) {
			 return 3;
		}else{
		return 4 ;
		}
	}
	
	@Override
	public final Object getValueAt(int rowIndex, int colIndex,boolean incAll) {
		if (rowIndex<rows.size()){
			// With incAll, row 0 is the All entry: column 0 reads "All" and other columns return
			// null.
			if(incAll && rowIndex==0){
				switch(colIndex){
				case 0: return "All";
				}
				return null;
			} else {
				Job job = (Job)rows.elementAt(rowIndex);
				switch(colIndex){
				// Column 0 uses describeLot so that findRow can match the text shown here.
				case 0: return describeLot(job);
				case 1: return	job.getDate();
				case 2: return	job.getLotNo()	;
				case 3: return	job.getBatchNo()	;
				case 4: return	job.getLotName()	;
				case 5: return	job.getArtNo()		;
				}
			}
		}
		return "";
	}
	@Override
	public final String[] getColumnNames() {
		return new String[] {"UID","Date","Lot No.","Batch No.","Lot Name","Art No."} ;
	}
	@Override
	public final Class getColumnClass(int i) {
		Class[] classes =new Class[] {
				String.class
				, java.util.Date.class
				, Long.class
				, Long.class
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
			// applyAllOption is applied to rows, and the loop starts at 1 with includeAll to step
			// over the All entry at index 0.
			Vector flagged = CompletionUiManager.applyAllOption(owner, rows, includeAll);
			for(int i=((includeAll)?1:0); i<flagged.size();i++){
				Job job = (Job)flagged.elementAt(i);
				if(this.describeLot(job).equals(key)){
					return job;
				}
			}
		}
		return null;
	}
	private String describeLot(Job job) {
		// Builds text from formatLot over name, lot, batch and art number and appends " UID-" plus
		// the uid; a uid of 42 ends the text with " UID-42".
		return context.getMenuState().formatLot(job.getLotName(),job.getLotNo(),job.getBatchNo(),job.getArtNo())+ " UID-" + job.getUid();
	}

	@Override
	public void adjustLayout(JTable table, boolean includeAll) {
		Hashtable<String,String> max = new Hashtable<>();
		max.put("UID", "");
		max.put("Lot No.", "");
		max.put("Batch No.", "");
		max.put("Lot Name", "");
		max.put("Art No.", "");
		max.put("Date", "");
		if(null!=rows && !rows.isEmpty()){
		// Starts at 1 with includeAll so the All entry is not measured.
		for(int i=((includeAll)?1:0); i<rows.size();i++){

			Job job = (Job)rows.elementAt(i);

				// UID, lot and batch numbers are measured as strings built by concatenation, so a
				// null value counts as the four-character text "null".
				if(max.get("UID").length()<(job.getUid()+"").length()){
					max.put("UID", job.getUid()+"");
				}
				if(max.get("Lot No.").length()<(job.getLotNo()+"").length()){
					max.put("Lot No.", job.getLotNo()+"");
				}
				if(max.get("Batch No.").length()<(job.getBatchNo()+"").length()){
					max.put("Batch No.", job.getBatchNo()+"");
				}
				if(job.getLotName()!=null && max.get("Lot Name").length()<job.getLotName().length()){
					max.put("Lot Name", job.getLotName());
				}
				if(job.getArtNo()!=null && max.get("Art No.").length()<job.getArtNo().length()){
					max.put("Art No.", job.getArtNo());
				}
				// Dates are measured in the form toDisplayDate produces.
				if(max.get("Date").length()<context.getMenuState().toDisplayDate(job.getDate()).length()){
					max.put("Date", context.getMenuState().toDisplayDate(job.getDate()));
				}
			}
		Font f = new Font("Tahoma",Font.BOLD,11);
		FontMetrics metrics = table.getFontMetrics(f);
		//set default column width 90
		for(int i=0; i<table.getColumnCount();i++){
			// Widths have a floor of 90 pixels; a column whose longest text measures 110 in bold
			// Tahoma 11 gets 110.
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
		CompanyInfo setting = context.getCompanyInfo().getSettings();
		// The Date column, index 1, gets a SortCellRenderer before the sort column is toggled.
		table.getColumnModel().getColumn(1).setCellRenderer(new SortCellRenderer());
		RowSorter<?> sorter = table.getRowSorter();
		// Industry type 1 sorts on Art No. (5), 2 on Lot Name (4), 5 and 6 on Lot No. (2), and any
		// other type on column 0.
		if (setting.getIndustryType() == 1) {
			sorter.toggleSortOrder(5);
		}else if (setting.getIndustryType() == 2) {
			sorter.toggleSortOrder(4);
		}else if (setting.getIndustryType() == 5) {
			sorter.toggleSortOrder(2);
		}else if (setting.getIndustryType() == 6) {
			sorter.toggleSortOrder(2);
		}else{
			sorter.toggleSortOrder(0);
		}
		
	}

	@Override
	public String getTitle() {
		return "Lot Info Model";
	}

	@Override
	public void refresh(Vector source, javax.swing.JComponent offpanel,boolean included) {
		String name = this.getTitle();
		// Rebuilds rows only when the lookup field's model has this title, applying the All option
		// as the argument asks.
		if(((LookupField)offpanel).getModel().getTitle().equals(name)){
			rows =  CompletionUiManager.applyAllOption(owner, source, included);
		}
	}

}
