/*
 * Builds its rows from the handler's in-memory booking list, keeping only entries of type "G",
 * both at construction and on every refreshTable. The rows are shown in a five-column table with a
 * floor name resolved through getTaxGroupById. A double click opens TableMasterDialog loaded with
 * the selected entry, and the add button opens the same dialog with nothing loaded.
 */
package com.restaurant;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.Translator;
import com.as.common.Message;
import com.as.common.messages.LedgerUpdate;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Lists dining tables from the client-side booking list. There is no server query, so
 * onMessage ignores replies.
 */
public final class RestaurantTableListReport implements ReportTableModel {
	
	private AsuiReportPanelTopComponent tableView;
	private Vector rows;
	private String reportTitle;
	private RestaurantMessageHandler mainWindow;
	private ValueFormatter amountFormatter;

	public RestaurantTableListReport(RestaurantMessageHandler mainWindow, AsuiReportPanelTopComponent tableView) {
		this.tableView = tableView;
		this.mainWindow = mainWindow;
		this.amountFormatter = this.mainWindow.getClientSettings();
		Translator.getInstance();
		reportTitle = Translator.getInstance().translate("Table List");
		tableView.getTable().setDataSource(this);
		// Runs after setDataSource so the table already has this as its data source when rows
		// are set.
		loadTables();
	}
	
	/**
	 * Reuses the existing vector on later calls, clearing it first, and then hands it to the table
	 * again. Every booking-list entry is cast to LedgerUpdate, and entries whose type is not "G"
	 * are skipped.
	 */
	private void loadTables() {
		if (rows == null) {
			rows = new Vector();
		} else {
			rows.clear();
		}
		
		for (int i=0; i<mainWindow.getBookingList().size(); i++) {
			LedgerUpdate restService = (LedgerUpdate) mainWindow.getBookingList().elementAt(i);
		
			if (restService.getType().equals("G")) {
				rows.add(restService);
			}
		}
		
		tableView.getTable().setRows(rows);		
	}

	@Override
	public void onIndexChanged(int index) {
	}
	
	@Override
	public void onToggle(Boolean selectionType) {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel(
				new String[] { "Only Table Printing" });
	}

	@Override
	public void onActivate() {
	}

	@Override
	public void onMessage(Message notification) {
	}

	@Override
	public boolean showTotalForColumn(int colNo) {
		// Only the serial-number column shows a total. Cases 5 to 8 lie beyond the five columns
		// and return false like the default.
		switch (colNo) {
		case 0:// Sr No
			return true;
		case 1:// Floor
			return false;
		case 2:// Table
			return false;
		case 3:// Capacity
			return false;
		case 4:// Strict
			return false;
		case 5:
			return false;
		case 6:
			return false;
		case 7:
			return false;
		case 8:
			return false;
		default:
			return false;
		}
	}

	@Override
	public String[] getColumnNames() {
		String[] columns = new String[] { "Sr no.", "Floor", "Table Name", "Capacity", "Strict"};
		return columns;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int colIndex) {
	}

	@Override
	public int getVisibleColumnCount() {
		return 5;
	}

	@Override
	public Class getcolumnClass(int colNo) {
		// Column 0's class is the serial-number renderer. Capacity is declared Long and Strict
		// Boolean.
		Class[] klasses = new Class[] { SerialNumberCellRenderer.class, String.class, String.class, Long.class,
				Boolean.class };

		return klasses[colNo];
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// Reads from the table's row list, not the rows field, and does no range check on
		// rowIndex.
		LedgerUpdate payment = (LedgerUpdate) tableView.getTable().getRows().elementAt(rowIndex);

		switch (colIndex) {
		case 0:
			return rowIndex + 1;
		case 1: // Floor
			return mainWindow.getTaxGroupById(payment.getFloorId()).getName();
		case 2: // Table
			return payment.getName();
		case 3: // Capacity
			// Capacity is converted to a decimal and formatted with 0 as the formatter's first
			// argument.
			return amountFormatter.format(0, ValueFormatter.toDecimal(payment.getCapacityInfo().getCapacity()));
		case 4: // Strict
			return payment.getCapacityInfo().isStrict();
		}

		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent evt) {
		if (tableView.getTable().getSelectedRow() < 0) {
			return;
		}

		// Only a double click opens the editor. It loads the entry at the selected index of the
		// rows field.
		if (evt.getClickCount() == 2) {
			WindowCache factory = mainWindow.getDialogFactory();
			TableMasterDialog dialog = factory.getTableWindow(true);
			dialog.setFormType("Table");
			dialog.loadRecord((LedgerUpdate) rows.elementAt(tableView.getTable().getSelectedRow()));
			dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
			dialog.setVisible(true);
		}
	}
	
	@Override
	public void getAddBtnAction() {
		// Gets the same table dialog from the factory but loads no record, so it opens for a new
		// entry.
		WindowCache factory = mainWindow.getDialogFactory();
		TableMasterDialog dialog = factory.getTableWindow(true);
		dialog.setFormType("Table");
		dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
		dialog.setVisible(true);
	}

	@Override
	public void setTableAttributes() {
	}

	@Override
	public void refreshTable() {
		// Rebuilds from the booking list held by the handler. No server request is sent.
		loadTables();
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

}
