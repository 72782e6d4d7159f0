/*
 * Supplies a two-column lookup list of ChequeFieldMessage rows, showing name and setting
 * description. Rows pass through CompletionUiManager.applyAllOption before they are shown or
 * searched. When showAll is set, index 0 is an All entry rather than a message, and both
 * getValueAt and findRow handle that slot separately. setRows and refresh replace the held list,
 * so later reads see the new rows.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ChequeFieldMessage;
import com.as.interfaces.AdjustmentListModel;

final class BarcodeDetailTableModel implements AdjustmentListModel {
	private Vector<ChequeFieldMessage> rows;
	private Vector originalRows;
	private CompletionUiManager sourceFilter;

	BarcodeDetailTableModel(CompletionUiManager sourceFilter, Vector originalRows) {
		this.sourceFilter = sourceFilter;
		this.originalRows = originalRows;
		rows = this.originalRows;
	}

	@Override
	public final int getColumnCount() {
		return 2;
	}

	@Override
	public final Object getValueAt(final int rowIndex, final int columnIndex, boolean showALL) {
		// With showAll set, row 0 is the All entry, which has text only in the name column.
		if (showALL && rowIndex == 0) {
			if (columnIndex == 0) {
				return "All";
			} else {
				return null;
			}
		}
		// Reads the same filtered list that findRow searches, so with showAll set rowIndex counts
		// the All slot at 0.
		ChequeFieldMessage rcm = (ChequeFieldMessage) getRows(showALL).elementAt(rowIndex);
		switch (columnIndex) {
		case 0:
			return rcm.getName();
		case 1:
			return rcm.getSettingDescription();
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		String[] columns;
		columns = new String[] { "Name", "Setting Desc" };
		return columns;
	}

	@Override
	public final Class getColumnClass(int col) {
		Class[] types;
		types = new Class[] { String.class, String.class };
		return types[col];
	}

	@Override
	public final Vector getRows(boolean showAll) {
		// Filters a fresh copy of rows on every call, so cell values follow setRows and refresh,
		// the same list that findRow reads.
		return CompletionUiManager.applyAllOption(sourceFilter, new Vector(rows), showAll);
	}

	@Override
	public final void setRows(Vector originalRows) {
		rows = originalRows;
	}

	@Override
	public final Object findRow(final String name, boolean showAll) {
		// Only the All entry is matched case-insensitively; ordinary names are compared
		// case-sensitively in the loop below.
		if (name.toLowerCase().equals("all") && showAll) {
			return "All";
		}
		Vector ledgers = CompletionUiManager.applyAllOption(sourceFilter, rows, showAll);
		// Starting at 1 when showAll is set keeps the All slot at index 0 out of the
		// ChequeFieldMessage cast.
		for (int i = showAll ? 1 : 0; i < ledgers.size(); ++i) {
			if (name.equals(((ChequeFieldMessage) ledgers.elementAt(i)).getName())) {
				return ledgers.elementAt(i);
			}
		}
		return null;
	}

	@Override
	public final void sortByColumn(JTable table) {
		RowSorter rowSorter;
		rowSorter = table.getRowSorter();
		// Toggles on every call, so repeated calls flip column 0 between ascending and descending
		// order.
		rowSorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Barcode Detail List";
	}

	@Override
	public final void adjustLayout(JTable table, boolean isCellEditedByUser) {
	}

	@Override
	public final void refresh(Vector rows, javax.swing.JComponent caller, boolean showAll) {
		String title = ((LookupField) caller).getListModel().getTitle();
		BarcodeDetailTableModel barcodeDetailTableModel = this;
		// The new rows are taken only when the caller's list model has this model's title; for any
		// other caller the held rows stay as they were.
		if (title.equals("Barcode Detail List")) {
			barcodeDetailTableModel.rows = CompletionUiManager.applyAllOption(sourceFilter, rows, showAll);
		}
	}
}
