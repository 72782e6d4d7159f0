/*
 * Serves batch detail records to a lookup list as a table model over a vector of BatchDetailRow.
 * Rows come from CompletionUiManager.filterRows applied to the stored rows; when the
 * null-replacement flag is set, index 0 is a placeholder "All" row rather than a record. Cells are
 * formatted through the client cache's menu state or the default number formatter, and findRow
 * searches the visible rows by transaction id.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

import com.as.common.BatchDetailRow;
import com.as.interfaces.AdjustmentListModel;

final class BatchDetailTableModel implements AdjustmentListModel {

	/**
	 * Searched by findRow; it starts as the same vector as allRows and is replaced by setRows or
	 * refresh.
	 */
	private Vector<BatchDetailRow> visibleRows;
	private Vector allRows;
	private CompletionUiManager filter;

	BatchDetailTableModel(CompletionUiManager completionManager, Vector rows) {
		this.filter = completionManager;
		this.allRows = rows;
		this.visibleRows = allRows;
	}

	@Override
	public final int getColumnCount() {
		// Seven columns add length, breadth and pieces; with the flag off only the first four are
		// reported.
		if (FeatureFlags.isEnabled(25)) {
			return 7;
		} else {
			return 4;
		}
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, boolean isRreplaceNullAsPerMapping) {

		// With the flag set, row 0 is the placeholder: "All" in the first column and null
		// elsewhere, with real records from index 1.
		if (isRreplaceNullAsPerMapping && rowIndex == 0) {
			if (columnIndex == 0) {
				return "All";
			} else {
				return null;
			}
		} else {
			BatchDetailRow batchDetailRow = (BatchDetailRow) getRows(isRreplaceNullAsPerMapping).elementAt(rowIndex);

			switch (columnIndex) {
				case 0:
					return batchDetailRow.getTranId();
				case 1:
					return ClientDataCache.getInstance().getMenuState().formatDate(batchDetailRow.getFy_from_date());
				case 2:
					//return Invoice No
					return batchDetailRow.getInvoiceNo();
				case 3:
					// return quantity & unit
					return ClientDataCache.getInstance().getMenuState().formatQuantity(batchDetailRow.getQuantity(), batchDetailRow.getUnit());

				case 4:
					// getInstance() is called for its side effect only
					ClientDataCache.getInstance();
					BigDecimal length = batchDetailRow.getLength();
					return AdcNumberFormatter.getDefault().setAmount(length);
				case 5:
					ClientDataCache.getInstance();
					length = batchDetailRow.getBreadth();
					return AdcNumberFormatter.getDefault().setAmount(length);
				case 6:
					ClientDataCache.getInstance();
					length = batchDetailRow.getPieces();
					return AdcNumberFormatter.getDefault().setAmount(length);
				default:
					return "";
			}
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] {
				"Tran Id",
				"Date",
				"Invoice No",
				"Bal Qty",
				"Length",
				"Breadth",
				"Pcs"};
	}

	@Override
	public final Class getColumnClass(int column) {
		// A column index above 6 throws ArrayIndexOutOfBoundsException from this array lookup.
		return new Class[]{
			Long.class,
			String.class,
			String.class,
			BigDecimal.class,
			BigDecimal.class,
			BigDecimal.class,
			BigDecimal.class
		}[column];
	}

	@Override
	public final Vector getRows(boolean isRreplaceNullAsPerMapping) {
		return CompletionUiManager.filterRows(filter, allRows, isRreplaceNullAsPerMapping);
	}

	@Override
	public final void setRows(Vector rows) {
		this.visibleRows = rows;
	}

	@Override
	public final Object findRow(String toFind, boolean isReplaceNullAsPerMapping) {
		// The "all" match ignores case and returns the string "All" rather than a row, so callers
		// can get either type back.
		if (toFind.toLowerCase().equals("all") && isReplaceNullAsPerMapping) {
			return "All";
		}
		Object row = null;
		final Vector rows = CompletionUiManager.filterRows(filter, visibleRows, isReplaceNullAsPerMapping);
		// Skip the placeholder at index 0; ids are compared as text, so id 42 matches "42", the
		// first match wins, and no match gives null.
		int start = (isReplaceNullAsPerMapping ? 1 : 0);
		for (int idx = start; idx < rows.size(); idx++) {
			if (toFind.equals(((BatchDetailRow) rows.elementAt(idx)).getTranId() + "")) {
				row = rows.elementAt(idx);
				break;
			}
		}
		return row;
	}

	@Override
	public final void sortByColumn(JTable table) {
		// The table must have a row sorter installed, since JTable.getRowSorter returns null
		// otherwise.
		table.getRowSorter().toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Wh Batch Detail List";
	}

	@Override
	public final void adjustLayout(JTable list, boolean isRreplaceNullAsPerMapping) {
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent source, boolean isRreplaceNullAsPerMapping) {
		// The source must be a LookupField; only a list with this model's title rebuilds
		// visibleRows from all rows.
		if (((LookupField) source).getListModel().getTitle().equals("Wh Batch Detail List")) {
			visibleRows = CompletionUiManager.filterRows(filter, allRows, isRreplaceNullAsPerMapping);
		}
	}
}
