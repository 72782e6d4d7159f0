/*
 * Shows pending tax-calendar entries in a ReportWindow that is created once and reused through a
 * static instance. A caller first hands the entries in with setPendingEntries, then calls
 * openReport with the PENDING_TAX_CALENDAR action. openReport hides the date pickers and most
 * buttons, fills each entry's return-from and return-to values from the matching PropertyEntry in
 * ReportLookup, and puts the entries in the table. The column, class and cell methods all switch
 * on the static currentAction, so openReport must run before the table asks for them. A double
 * click opens the shared TaxCalendarDialog to modify the selected entry.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ReportLookup;
import com.as.client.asui.common.TaxCalendarDialog;
import com.as.client.asui.common.ClientUtils;
import com.as.common.admin.TaxCalendarEntry;
import com.as.common.messages.PropertyEntry;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.client.asui.commonUI.ReportWindow;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Optional;
import java.util.Vector;

public final class PendingTaxCalendarReport implements ReportTableModel , ReportListener{

	private  CoordinatorMessageHandler controller;
	private ReportWindow window;
	private static String currentAction;
	private  ValueFormatter formatter;
	private Vector<TaxCalendarEntry> entries;
	private static PendingTaxCalendarReport instance = null;
	private Vector pendingEntries;

	/**
	 * Builds the instance on first use with the shared CoordinatorMessageHandler. After
	 * clearInstance, the next call builds a new instance and opens a new window.
	 */
	public static PendingTaxCalendarReport getInstance() {

		if(instance == null) {
			instance = new PendingTaxCalendarReport(CoordinatorMessageHandler.getInstance());
		}
		return instance;
	}

	private PendingTaxCalendarReport(CoordinatorMessageHandler controller) {
		ActionListener actionListener = event -> {

		 };
		this.controller = controller;
		this.formatter =  ClientDataCache.getInstance().getDateFormatter();
		this.entries = new Vector<TaxCalendarEntry>();
		this.window = controller.getAttributeForm().openReportWindow(this);
		this.window.setLocation(ClientUtils.getCenteredLocation(this.window.getSize()));
		this.window.setVisible(true);
		this.window.getTable().setDataSource(this);
	}

	public ReportWindow getWindow(){
		return this.window;
	}

	public void clearInstance() {

		// Only the static reference is dropped; this method does not touch the window the old
		// instance holds.
		instance = null;
	}

	public void openReport(String action) {

		currentAction = action;

		switch (currentAction) {

		case "PENDING_TAX_CALENDAR":
			this.entries.clear();
			this.window.setHeading("");
			this.window.getFromLabel().setVisible(false);
			this.window.getFromDatePicker().setVisible(false);
			this.window.getToLabel().setVisible(false);
			this.window.getToDatePicker().setVisible(false);
			this.window.getAddButton().setVisible(false);
			this.window.getPrintButton().setVisible(false);
			this.window.getSearchButton().setVisible(false);
			this.window.setReportAction(action);
			this.window.getSubmitButton().setText("Submit");
			this.window.pack();
			
			// setPendingEntries must have been called first, since the loop iterates this list
			// directly.
			Vector pendingEntries = this.pendingEntries;
			ArrayList<PropertyEntry> propEntryList = ReportLookup.getInstance().getPropertyEntries();
			for (Object object : pendingEntries) {
				TaxCalendarEntry taxCalendarEntry = (TaxCalendarEntry) object;
				// An entry takes the first PropertyEntry whose category and subcategory ids both
				// equal its own. The description becomes its return-from value and the key its
				// return-to value. Entries with no match keep their existing values.
				Optional<PropertyEntry> firstPropEntry = propEntryList.stream()
						.filter(propEntry -> propEntry.getCategoryId() == taxCalendarEntry.getCategoryId()
						&& propEntry.getSubCategoryId() == taxCalendarEntry.getSubCategoryId()).findFirst();
				if(firstPropEntry.isPresent()) {
					taxCalendarEntry.setReturnFrom(firstPropEntry.get().getDescription());
					taxCalendarEntry.setReturnTo(firstPropEntry.get().getKey());
				}
			}
			this.entries.clear();
			// The entries are the same objects as in the pending list, so the in-place updates
			// above show in the table.
			this.entries.addAll(pendingEntries);
			this.window.getTable().setRows(this.entries);
			break;

		default:
			break;
		}

	}

	public void checkState() {
		
		// Returns early before any action is chosen, since a switch on a null String throws
		// NullPointerException.
		if(currentAction == null){
			return;
		}	

		switch (currentAction) {

		case "PENDING_TAX_CALENDAR":

			break;

		default:
			break;
		}
	}

	@Override
	public boolean showTotalForColumn(int column) {

		switch (column) {
		case 0: {
			return true;
		}
		}

		return false;
	}

	@Override
	public String[] getColumnNames() {

		String[] columnNames = { "" };

		// currentAction must be set here. Only PENDING_TAX_CALENDAR yields the seven headings;
		// other actions give a single empty heading.
		switch (currentAction) {

		case "PENDING_TAX_CALENDAR":
			columnNames = new String[] { "S.No","Tax Type", "Return Type","Return Period","Last Date","Return From","Return To" };
			break;

		default:

			break;
		}

		return columnNames;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 7;
	}

	@Override
	public Class getcolumnClass(int col) {

		Class[] cclasses = new Class[] {};

		switch (currentAction) {

		case "PENDING_TAX_CALENDAR":
			cclasses = new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class,String.class};
			break;

		default:
			break;

		}
		return cclasses[col];
	}

	@Override
	public Object getValueAt(int r, int col) {

		switch (currentAction) {
		
		case "PENDING_TAX_CALENDAR": {
			// Columns 0 to 6 return inside the inner switch. Any other column falls through to the
			// default case and yields an empty string.
			TaxCalendarEntry entry = this.entries.elementAt(r);
			switch (col) {
			case 0: {
				return r + 1;
			}
			case 1 :{
				return entry.getTaxType();
			}
			case 2 : {
				return entry.getReturnType();
			}
			case 3 : {
				return entry.getReturnPeriod();
			}
			case 4 : {
				return entry.getLastDate();
			}
			case 5 : {
				return formatter.formatDate(entry.getReturnFrom());
			}
			case 6 : {
				return formatter.formatDate(entry.getReturnTo());
			}

			}
		}
		
		default: {
			return "";
		}
		}

	}

	@Override
	public void tableMouseClickedAction(MouseEvent me) {

		// Only a double click acts, and only on the first selected entry; with nothing selected it
		// does nothing.
		switch (me.getClickCount()) {
		
		case 2:{
			if (this.window.getTable().getSelectedItems().isEmpty()) break;
			TaxCalendarEntry entry = (TaxCalendarEntry) this.window.getTable().getSelectedItems().elementAt(0);
			TaxCalendarDialog dialog = TaxCalendarDialog.getInstance();
			dialog.setEntry(entry);
			dialog.setAction("MODIFY_TAX_CALENDAR");
			dialog.setTitle("www.ledgerbook.example");
			dialog.setVisible(true);
		}
		}
	}

	@Override
	public void setTableAttributes() {
		this.window.getTable().setColumnWidth(0, 45, 45);

	}

	@Override
	public void refreshTable() {

		ReportRequest request = new ReportRequest();
		request.setAction("PENDING_TAX_CALENDAR");
		request.setModuleName("CORD");
		// The refresh request goes out through ClientDataCache rather than through the controller
		// held by this report.
		ClientDataCache.getInstance().sendRequest(request);
	}

	@Override
	public String getReportTitle() {
		return "";
	}

	@Override
	public void setValueAt(Object value, int r, int col) {



	}

	@Override
	public String getParentName() {
		return PendingTaxCalendarReport.this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {

	}

	public void setPendingEntries(Vector pendingEntries) {
		this.pendingEntries = pendingEntries;
	}

	
}
