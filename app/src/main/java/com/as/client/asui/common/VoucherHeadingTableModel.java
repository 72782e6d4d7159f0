/*
 * Supplies a two-column lookup list of voucher headings, showing name and id, loaded from the
 * AppCache voucher heading store when the model is built. Rows pass through
 * CompletionUiManager.getFlaggedSource before they are shown or searched. With showAll set, index
 * 0 is an All entry, and both getValueAt and findRow handle that slot separately. refresh replaces
 * the rows only for a caller whose list model has this model's title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.VoucherHeading;
import com.as.interfaces.AdjustmentListModel;

final class VoucherHeadingTableModel implements AdjustmentListModel {
	private Vector rows;
	private CompletionUiManager sourceFilter;

	VoucherHeadingTableModel(CompletionUiManager sourceFilter) {
		this.sourceFilter = sourceFilter;
		rows = AppCache.getInstance().getVoucherHeadingStore().getItems();
	}

	@Override
	public final int getColumnCount() {
		return 2;
	}

	@Override
	public final String[] getColumnNames() {
		String[] columns;
		columns = new String[] { "Name", "ID" };
		return columns;
	}

	@Override
	public final Object getValueAt(final int rowIndex, final int columnIndex, boolean showALL) {
		if (showALL && rowIndex == 0) {
			if (columnIndex == 0) {
				return "All";
			} else {
				return null;
			}
		}
		VoucherHeading rcm = (VoucherHeading) getRows(showALL).elementAt(rowIndex);
		switch (columnIndex) {
		case 0:
			return rcm.getName();
		case 1:
			return rcm.getId();
		default:
			return "";
		}
	}

	@Override
	public final Class getColumnClass(final int columnIndex) {
		Class[] types;
		types = new Class[] { String.class, Integer.class };
		return types[columnIndex];
	}

	@Override
	public final Vector getRows(boolean showAll) {
		// Filters on every call rather than caching, so setRows and refresh take effect at once.
		return CompletionUiManager.getFlaggedSource(sourceFilter, rows, showAll);
	}

	@Override
	public final void setRows(Vector rows) {
		this.rows = rows;
	}

	@Override
	public final Object findRow(final String name, boolean showAll) {
		if (name.toLowerCase().equals("all") && showAll) {
			return "All";
		}
		Vector ledgers = CompletionUiManager.getFlaggedSource(sourceFilter, rows, showAll);
		// Starting at 1 when showAll is set keeps the All slot out of the VoucherHeading cast;
		// names are matched case-sensitively.
		for (int i = showAll ? 1 : 0; i < ledgers.size(); ++i) {
			if (name.equals(((VoucherHeading) ledgers.elementAt(i)).getName())) {
				return ledgers.elementAt(i);
			}
		}
		return null;
	}

	@Override
	public final void sortByColumn(JTable table) {
		RowSorter rowSorter;
		rowSorter = table.getRowSorter();
		// Each call flips the sort order of the name column.
		rowSorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Voucher Heading";
	}

	@Override
	public final void adjustLayout(JTable table, boolean isCellEditedByUser) {
	}

	@Override
	public final void refresh(Vector rows, javax.swing.JComponent caller, boolean showAll) {
		String title = ((LookupField) caller).getListModel().getTitle();
		VoucherHeadingTableModel voucherHeadingTableModel = this;
		if (title.equals("Voucher Heading")) {
			// The stored rows are already filtered here, and getRows filters them again on every
			// read.
			voucherHeadingTableModel.rows = CompletionUiManager.getFlaggedSource(sourceFilter, rows, showAll);
		}
	}
}
