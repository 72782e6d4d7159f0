/*
 * Shows the supply records of one batch as a read-only report table and can merge them into one
 * row per resolved item name. A batch arrives through onMessage, and loadBatch copies its records
 * into the shared rows vector and hands that vector to the view's table. The table then reads
 * cells through getValueAt. onToggle either rebuilds rows from merged copies of the records or
 * passes the batch to the controller. refreshTable replays the stored batch, so onMessage must
 * have delivered a batch before it or onToggle is called.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.SupplyRecord;
import com.as.common.UnitOfMeasure;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.ItemMessage;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ConsolidateSupplyTable implements
ReportTableModel {

	private DataService controller;
	private AsuiReportPanelTopComponent view;
	private ValueFormatter formatter;
	private String title = "";
	private Vector rows;
	/**
	 * Last batch received; later toggles and refreshes rebuild the table from it.
	 */
	private ActionMessage batch;

	/**
	 * Registers this object as the model of the view's table and shows the action button labelled
	 * "Consolidate".
	 */
	public ConsolidateSupplyTable(
			DataService controller, AsuiReportPanelTopComponent view) {
		this.controller = controller;
		this.view = view;
		formatter = ClientDataCache.getInstance().getItemNameResolver();
		view.getTable().setReportTable(this);
		view.getActionButton().setVisible(true);
		view.getActionButton().setText("Consolidate");
	}

	private void loadBatch(ActionMessage message) {
		batch = message;
		title = "Inputs supply details for Batch-" + batch.getBatchNo();
		view.setBorder(DataService.createTitledBorder(title));
		// The same vector is reused after the first load, so the table keeps a single rows object
		// across reloads.
		if(rows==null){
			rows = new Vector();
		}else{
			rows.clear();
		}
		// The records are added as they stand, so this unmerged view shares its objects with the
		// batch.
		rows.addAll(message.getSupplyRecords());
		view.getTable().setRows(rows);
	}

	@Override
	public void onIndexChanged(int column) {
	}

	@Override
	public void onToggle(Boolean isGroup) {
		if(isGroup){
			// Merging works on copies of the batch's SupplyRecord objects. The first record of each
			// group is kept and its quantity and balance are overwritten with the sums, so the
			// batch itself keeps its own values.
			ActionMessage actionMessage = batch;
			
			if(rows==null){
				rows = new Vector();
			}else{
				rows.clear();
			}
			// With no records, the table is left holding the vector that was just cleared.
			if((actionMessage.getSupplyRecords()==null) || (actionMessage.getSupplyRecords().isEmpty())){
				return;
			}
			String szLotNo = null;
			// rows with the same item, type and style are merged and their quantities summed
			Hashtable lotInfo = new Hashtable();
			for(int i=0;i<actionMessage.getSupplyRecords().size();i++)
			{
				
				StringBuffer itemInfo = new StringBuffer();
				SupplyRecord row = (SupplyRecord) actionMessage.getSupplyRecords().elementAt(i);
				UnitOfMeasure dep = controller
						.getUnit(controller.getItem(row.getItemId()).getUnitId());
				// The grouping key is the resolved name text, so two records whose ids resolve to
				// the same name fall into one row.
				itemInfo.append(formatter.resolveName(row.getItemId(), row.getTypeId(), row.getStyleId()));
				if(lotInfo.containsKey(itemInfo.toString())){
					SupplyRecord cumRow = (SupplyRecord) lotInfo.get(itemInfo.toString());
					// Both sides are rounded with the item's unit scale before adding; for
					// example, an existing total of 3 and an incoming 2 give 5. The first record
					// of a group is stored unrounded and is only rounded once a second record
					// joins it.
					cumRow.setQuantity(ValueFormatter.nonNull(formatter.round(dep.getScale(), cumRow.getQuantity()))
							.add(formatter.round(dep.getScale(), row.getQuantity())));
					cumRow.setRemainingBalance(ValueFormatter.nonNull(formatter.round(dep.getScale(), cumRow.getRemainingBalance()))
							.add(formatter.round(dep.getScale(), row.getRemainingBalance())));
					lotInfo.put(itemInfo.toString(), cumRow);
				}else{
					lotInfo.put(itemInfo.toString(), ClientUtils.cloneObject(row));
				}
			}
			// Hashtable enumeration order is unspecified, so merged rows need not follow the
			// batch's record order.
			Enumeration e = lotInfo.elements();
			while(e.hasMoreElements())
			{
				SupplyRecord tempRow = (SupplyRecord) e.nextElement();
				rows.add(tempRow);
			}
			view.getTable().setRows(rows);
		}else{
			// Turning grouping off passes the stored batch to the controller rather than reloading
			// it here.
			controller.applyBalanceMessage(batch);
		}
	}

	@Override
	public void onActivate() {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public void onMessage(Message message) {
		if(message instanceof ActionMessage){
			ActionMessage actionMessage = (ActionMessage) message;
			loadBatch(actionMessage);
		}
	}

	@Override
	public boolean showTotalForColumn(int column) {
		// Totals are shown only for the serial number, Quantity and Remaining Bal. columns.
		switch(column){
		case 0:
		case 2:
		case 4:
			return true;
		default:
			return false;
		}
	}

	@Override
	public String[] getColumnNames() {
		return new String[]{"S.No","Item Name","Quantity","Supply From","Remaining Bal.","Remarks","Type","Style"};
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 8;
	}

	@Override
	public Class getcolumnClass(int column) {
		// Indexed directly by column, so a column outside 0 to 7 throws
		// ArrayIndexOutOfBoundsException.
		Class[] classes = new Class[]{SerialNumberCellRenderer.class,String.class
				,BigDecimal.class,String.class,BigDecimal.class,String.class,String.class,String.class};
		return classes[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		// Out-of-range rows render as an empty string instead of failing.
		if((row<0) || (row>=rows.size())){
			return "";
		}	
		SupplyRecord rec = (SupplyRecord) rows.elementAt(row);
		switch(column){
		case 0:
			// Serial numbers are 1-based and follow the current order of rows.
			return (row+1);
		case 1:
			return ((com.as.common.messages.Item) ClientDataCache.getInstance().getItemMap().get(rec.getItemId())).getItemName();
		case 2:
			BigDecimal szValue = rec.getQuantity();
			return AdcNumberFormatter.getDefault().setAmount(szValue);
		case 3:
			// Renders as the source followed by its reference in brackets, for example "X [12 ]".
			return rec.getSupplyFrom()+" ["+rec.getSupplyRef()+" ]";
		case 4:
			szValue = rec.getRemainingBalance();
			return AdcNumberFormatter.getDefault().setAmount(szValue);
		case 5:
			return StringUtils.escapeHtmlToStr(rec.getRemarks());
		case 6:
			return controller.getItemType(rec.getTypeId()).getTypeName();
		case 7:
			return controller.getItemStyle(rec.getStyleId()).getStyleName();
		default:
			return "";
		}
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {
	}

	@Override
	public void setTableAttributes() {
	}

	@Override
	public void refreshTable() {
		// Rebuilds the unmerged rows from the stored batch, which also drops any grouping.
		loadBatch(batch);
	}

	@Override
	public String getReportTitle() {
		return title;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
	}

	@Override
	public String getParentName() {
		return getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
	}
}
