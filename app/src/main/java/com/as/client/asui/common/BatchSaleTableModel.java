/*
 * Supplies ItemBatch rows to a lookup table through AdjustmentListModel, using either a compact
 * layout or a wide batch layout depending on the business type setting. getColumnCount makes that
 * choice, and getValueAt, getColumnNames and getColumnClass each call it, so all three take the
 * same branch. Fewer than 8 columns selects the compact UID/Type/Bal Qty view, whose later columns
 * come from the columnAmounts map; otherwise the wide view is used. adjustLayout sizes columns
 * from the longest text under each header, and sortByColumn sets an initial sort column by
 * business type. refresh swaps in a flagged row set when the lookup field shows this model.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemBatch;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.cellRenderer.SortCellRenderer;

import java.awt.Font;
import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

final class BatchSaleTableModel implements AdjustmentListModel{

	/**
	 * Rows the table reads; starts as the constructor's source vector itself and is replaced by
	 * setRows or refresh.
	 */
	private Vector rows;
	private Vector source;
	private ClientDataCache context;
	private CompletionUiManager owner;
	private long branchId;
	/**
	 * Keyed by a batch's UID number; each value is a map from column name to BigDecimal, read by
	 * compact-layout columns from index 3 on.
	 */
	private HashMap columnAmounts;
	
	BatchSaleTableModel(CompletionUiManager agent,Vector source,ClientDataCache context,long branchId,HashMap columnAmounts){
	this.owner=agent;
	this.source=source;
	this.context=context;
	this.branchId=branchId;
	this.columnAmounts=columnAmounts;
	
	// Unlike refresh, the constructor does not pass source through getFlaggedSource, so every
	// source row is shown at first.
	rows=source;

	}

	@Override
	public final int getColumnCount() {
		// Types 2 and 3 give 8 columns, 4 gives 10, 5 gives 12, 6 gives 14 and 9 gives 7; for any
		// other type, feature flag 25 gives 7 when enabled and 8 when not.
		int businessType=ClientDataCache.getInstance().getSettings().getBusinessType();

		switch(businessType){
		case 2:
		case 3:
			return 8;
		case 4:
			return 10;
		case 5:
			return 12;
		case 6:
			return 14;
		case 9:
			return 7;
		}
		
		if(FeatureFlags.isEnabled(25)){
			return 7;
		}else{
			return 8;
		}
	}

	@Override
	public final Object getValueAt(int rowIndex, int colIndex,boolean includeAll) {
		ItemBatch batch ;
		if (rowIndex<rows.size()){
			batch = (ItemBatch)rows.elementAt(rowIndex) ;
			
			// A count below 8 selects the compact layout; for example, business type 9 returns 7
			// and lands here.
			if(getColumnCount()<8){
				switch(colIndex){
				case 0: return	batch.getUidPrefix() +" "+batch.getUidNumber(); 
				case 1: if(batch.getTypeId()>0l){
							return	ValueFormatter.typeLabel(batch.getTypeId(), false);
						}else 
							return	"General" ;
				case 2: return	context.getMenuState().formatQuantity(context.getUnitCode(branchId), batch.getBalanceQty());
				default:
					// Columns from 3 on look up this batch's amount map by UID number and match it
					// by header name; a missing map or entry breaks out to the empty string at the
					// end.
					HashMap groupMap=((HashMap)columnAmounts.get(batch.getUidNumber()));
				
					if(groupMap!=null){
						String columnName=getColumnNames()[colIndex];
						
						// The Box column returns the pack count instead of a stored amount, but
						// only when the batch has an amount map.
						if(columnName.equals("Box")){
							return	batch.getPacks();
						} if(groupMap.get(columnName)!=null){
							java.math.BigDecimal val=(java.math.BigDecimal)groupMap.get(columnName);
													
							return AdcNumberFormatter.getDefault().setAmount(val);
						}
					}
					break;
				}
			}else{
				switch(colIndex){
				case 0: return	batch.getUidPrefix() +" "+batch.getUidNumber() ;
				case 1: if(batch.getTypeId()>0l){
							return	ValueFormatter.typeLabel(batch.getTypeId(), false);
						}else 
							return	"General" ;
				       case 2: if(batch.getStyleId()>0l){
							return	ValueFormatter.styleLabel(batch.getStyleId(), false);
						}else 
							return	"General" ;
				case 3: 
					// getInstance's result is discarded; the invoice number and the account name
					// looked up by invoice reference are joined by a space.
					AddressFormatter.getInstance();
					return	batch.getInvoiceNo() +" "+AddressFormatter.getAccountName(batch.getInvoiceRefId(),null); 
				 
				case 4: return	batch.getDate() ;	
				case 5: return	context.getMenuState().formatQuantity(context.getUnitCode(branchId), batch.getBalanceQty());
				// A pack count of zero or less is shown as 1.
				case 6: return	(batch.getPacks()>0)?batch.getPacks():1 ;
				// The remark code is bracketed before the remarks, so code X with remarks late
				// gives "[ X ] late"; trim removes the leading space when there is no code.
				case 7: return  (((batch.getRemarkCode()==null)?"":"[ "+batch.getRemarkCode()+" ]")+(batch.getRemarks()==null?"":" "+batch.getRemarks())).trim() ;
				case 8: 
					// The rate is shown only when set and the access level is "A" or the user can
					// view rates; otherwise the cell is blank.
					if(batch.getRate()!=null && (context.getAccessLevel().equals("A") || context.getUser().canViewRates())){
						java.math.BigDecimal val=batch.getRate();
						
						return AdcNumberFormatter.getDefault().setAmount(val);
					}
					else {
						return "";
					}
				
				case 9:						
						// Business type 4 shows an amount computed from branch, type and style;
						// other types show the batch's own MRP.
						if(ClientDataCache.getInstance().getSettings().getBusinessType() == 4) {
								BigDecimal amount = BillCalculator.getInstance().getAmount(this.branchId, batch.getTypeId(), batch.getStyleId());
								return AdcNumberFormatter.getDefault().setAmount(amount) ;
						} else {
								BigDecimal amount = batch.getMrp();
								return AdcNumberFormatter.getDefault().setAmount(amount) ;
						}						
				case 10: return	batch.getMfgDate();
				case 11: if(batch.getBatchNo()!=null){
							return	batch.getBatchNo();
						}else 
							return	"" ;
				case 12: return	batch.getExpiryDate();
				
				case 13:
					AddressFormatter.getInstance();
					return	AddressFormatter.getAccountName(batch.getHo_id(),"");
				
				
				}
			 }	
		}
		// Rows past the end, unmatched column indexes and compact columns without a stored amount
		// all return an empty string.
		return "" ;
	}
	@Override
	public final String[] getColumnNames() {
		// Each name is read by column index, so the first three compact names must match
		// getValueAt's cases, and the remaining names are the keys looked up in columnAmounts.
		if(getColumnCount()<8){
		return new String[] {"UID","Type","Bal Qty","Length","Breadth","Box","Pcs"} ;
		}else{
		return new String[] {"UID","Type","Style","Invoice","Date","Bal Qty","Packs","Remarks","Rate","MRP","Mfg Dt","Batch","Exp dt","Book","Length","Breadth","Rate","Pcs"} ;
		}
      }
	@Override
	public final Class getColumnClass(int i) {
		Class[] classes=null;
				
		// Uses the same column-count test as getColumnNames, so the class array lines up with the
		// chosen layout.
		if(getColumnCount()<8){
			classes =new Class[] {
					String.class
				,String.class
				,java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				,String.class
			};
		}else{
			classes = new Class[] {
					String.class
				   ,String.class
				,String.class
				,String.class
				, java.util.Date.class
				, java.math.BigDecimal.class
				, java.lang.Long.class
				, String.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, java.util.Date.class
				, String.class
				, java.util.Date.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, java.math.BigDecimal.class
				, String.class	
			
				
		};
			}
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
			// Searches only the flagged subset, comparing the key with the same "prefix number"
			// text that column 0 shows; no match returns null.
			Vector flagged = CompletionUiManager.getFlaggedSource(owner, rows, includeAll);
			for(int i=0; i<flagged.size();i++){
				ItemBatch sBatch = (ItemBatch)flagged.elementAt(i);
				if((sBatch.getUidPrefix() +" "+sBatch.getUidNumber()).equals(key)){
					return sBatch;
				}
			}
		}
		return null;
	}		
	@Override
	public void adjustLayout(JTable table, boolean includeAll) {
		// For each header, holds the longest display text seen; starting from empty strings means
		// any non-empty value replaces the start value.
		Hashtable<String,String> max = new Hashtable<>();
		max.put("UID", "");
		max.put("Type", "");
		max.put("Style", "");
		max.put("Date", "");
		max.put("Invoice", "");
		max.put("Bal Qty", "");
		max.put("Packs", "");
		max.put("Remarks", "");
		max.put("Rate", "");
		max.put("MRP", "");
		max.put("Mfg Dt", "");
		max.put("Batch", "");
		max.put("Exp dt", "");
		if(null!=rows && !rows.isEmpty()){
		for(int i=0; i<rows.size();i++){
			
			ItemBatch sBatch = (ItemBatch)rows.elementAt(i);
			
				String uid = sBatch.getUidPrefix() +" "+sBatch.getUidNumber();
				if(uid!=null){
					if(max.get("UID").length()<uid.length()){
						max.put("UID", uid);
					}}
				if(uid!=null){
					if(max.get("Type").length()<ValueFormatter.typeLabel(sBatch.getTypeId(), false).length()){
						max.put("Type", ValueFormatter.typeLabel(sBatch.getTypeId(), false));
					}
				}
				if(uid!=null){
					if(max.get("Style").length()<ValueFormatter.styleLabel(sBatch.getStyleId(), false).length()){
						max.put("Style", ValueFormatter.styleLabel(sBatch.getStyleId(), false));
					}
				}
				if(max.get("Date").length()<context.getMenuState().formatDate((Date) sBatch.getDate()).length()){
					max.put("Date", context.getMenuState().formatDate((Date) sBatch.getDate()));
				}
				if(sBatch.getInvoiceNo()!=null && max.get("Invoice").length()<sBatch.getInvoiceNo().length()){
					max.put("Invoice",sBatch.getInvoiceNo());
				}
				if(sBatch.getBalanceQty()!=null && max.get("Bal Qty").length()<ValueFormatter.nonNullAmount(sBatch.getBalanceQty()).toString().length()){
					max.put("Bal Qty",ValueFormatter.nonNullAmount(sBatch.getBalanceQty()).toString());
				}
				if(sBatch.getRemarks()!=null && max.get("Remarks").length()<sBatch.getRemarks().length()){
					max.put("Remarks",sBatch.getRemarks());
				}
				if(sBatch.getRate()!=null && max.get("Rate").length()<ValueFormatter.nonNullAmount(sBatch.getRate()).toString().length()){
					max.put("Rate",ValueFormatter.nonNullAmount(sBatch.getRate()).toString());
				}
				// For business type 4, the MRP width uses the computed amount, formatted as
				// getValueAt shows it; otherwise it uses the batch's own MRP.
				if(ClientDataCache.getInstance().getSettings().getBusinessType() == 4
						&& max.get("MRP").length()< ValueFormatter.nonNullAmount(BillCalculator.getInstance().getAmount(this.branchId,  sBatch.getTypeId(),sBatch.getStyleId())).toString().length()) {
					BigDecimal amount = BillCalculator.getInstance().getAmount(this.branchId, sBatch.getTypeId(),sBatch.getStyleId());
					max.put("MRP", AdcNumberFormatter.getDefault().setAmount(amount).toString());
				}else if(sBatch.getMrp()!=null && max.get("MRP").length()<ValueFormatter.nonNullAmount(sBatch.getMrp()).toString().length()){
					max.put("MRP",ValueFormatter.nonNullAmount(sBatch.getMrp()).toString());
				}
				if(max.get("Mfg Dt").length()<context.getMenuState().formatDate((Date) sBatch.getMfgDate()).length()){
					max.put("Mfg Dt", context.getMenuState().formatDate((Date) sBatch.getMfgDate()));
				}
				if(sBatch.getBatchNo()!=null && max.get("Batch").length()<sBatch.getBatchNo().length()){
					max.put("Batch",sBatch.getBatchNo());
				}
				if(max.get("Exp dt").length()<context.getMenuState().formatDate((Date) sBatch.getExpiryDate()).length()){
					max.put("Exp dt", context.getMenuState().formatDate((Date) sBatch.getExpiryDate()));
				}			
			
		}
		// Widths are measured in bold Tahoma 11 with a floor of 90 pixels, so text measuring 60
		// gets 90 and text measuring 140 gets 140.
		Font f = new Font("Tahoma",Font.BOLD,11);
		FontMetrics metrics = table.getFontMetrics(f);
		//set default column width 90
		for(int i=0; i<table.getColumnCount();i++){
			if(SwingUtilities.computeStringWidth(metrics,max.get(table.getColumnModel().getColumn(i).getHeaderValue().toString()))>90){
				table.getColumnModel().getColumn(i).setPreferredWidth(SwingUtilities.computeStringWidth(metrics,max.get(table.getColumnModel().getColumn(i).getHeaderValue().toString())));
			}else{
				table.getColumnModel().getColumn(i).setPreferredWidth(90);
				}
			}
			//turn off auto-resize and show the horizontal scrollbar when needed
			JScrollPane pane = (JScrollPane)table.getParent().getParent();
			// The cast just above requires the table to sit in a JScrollPane viewport, two levels
			// up.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
	}

	@Override
	public void sortByColumn(JTable table) {
		try{
			// With no row sorter nothing happens; business type chooses which column to toggle,
			// defaulting to 1, and any exception is printed rather than thrown.
			RowSorter<? extends javax.swing.table.TableModel> sorter = table.getRowSorter();
			if(sorter!=null){

				switch(ClientDataCache.getInstance().getSettings().getBusinessType()){
				case 1:
					sorter.toggleSortOrder(4);
					break;
				case 2:
					sorter.toggleSortOrder(6);
					break;
				case 3:
					sorter.toggleSortOrder(6);
					break;
				case 4:
					sorter.toggleSortOrder(7);
					break;
				case 5:
					sorter.toggleSortOrder(8);
					break;
				case 6:
					sorter.toggleSortOrder(9);
					break;
				case 7:
					sorter.toggleSortOrder(5);
					break;
				default:	
					sorter.toggleSortOrder(1);
					break;
				}
				
				// After toggling, column 1 gets a SortCellRenderer and the same sorter is set back
				// on the table.
				table.getColumnModel().getColumn(1).setCellRenderer(new SortCellRenderer());
			table.setRowSorter(sorter);
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public String getTitle() {
		return "Batch Sale Model";
	}

	@Override
	public void refresh(Vector source, javax.swing.JComponent offpanel,boolean includeAll) {
		String name = this.getTitle();
		// Rebuilds rows only when the lookup field's table model has this title, and it always
		// passes false for the include-all option.
		if(((LookupField)offpanel).getTableModel().getTitle().equals(name)){
			rows =  CompletionUiManager.getFlaggedSource(owner, source, false);
		}
	}
}
