/*
 * Serves the cached items to a lookup table as two text columns, name and code. Under showAll,
 * rows come through CompletionUiManager.getFlaggedSource and row 0 is an "All" entry. The rows
 * start as ClientDataCache's items; setRows replaces them and refresh reloads them from the cache.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

import com.as.common.messages.Item;
import com.as.interfaces.AdjustmentListModel;

/**
 * Lookup model over the cached items (CompletionUiManager.getItemListSource builds it with only its
 * owner, so the rows are ClientDataCache's item list): name and code, "All" at index 0 under showAll.
 */
final class ItemListModel implements AdjustmentListModel {
	private final CompletionUiManager owner;
	private Vector rows;

	ItemListModel(CompletionUiManager owner) {
		this.owner = owner;
		rows = ClientDataCache.getInstance().getItems();
	}

	@Override
	public final int getColumnCount() {
		return 2;
	}

	@Override
	public final Object getValueAt(int row, int col, boolean showAll) {
		// Row 0 under showAll is "All" with no code; any other index goes unshifted to
		// getRows(showAll), so it is read at that same position there.
		if (showAll && row == 0) {
			return col == 0 ? "All" : null;
		}
		Item item = (Item) getRows(showAll).elementAt(row);
		return col == 0 ? item.getName() : item.getCode();
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "Item", "Code" };
	}

	@Override
	public final Class getColumnClass(int col) {
		return String.class;
	}

	@Override
	public final Vector getRows(boolean showAll) {
		return CompletionUiManager.getFlaggedSource(owner, rows, showAll);
	}

	@Override
	public final void setRows(Vector rows) {
		this.rows = rows;
	}

	@Override
	public final Object findRow(String name, boolean showAll) {
		// "all" in any case maps to the "All" entry only under showAll; otherwise the plain rows
		// are searched case-insensitively and the first item with that name is returned, or null.
		if (showAll && "all".equalsIgnoreCase(name)) {
			return "All";
		}
		for (Object row : rows) {
			if (((Item) row).getName().equalsIgnoreCase(name)) {
				return row;
			}
		}
		return null;
	}

	@Override
	public final void sortByColumn(JTable table) {
		// Each call flips column 0 between ascending and descending order; the table must already
		// have a row sorter.
		table.getRowSorter().toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Item List";
	}

	@Override
	public final void adjustLayout(JTable table, boolean allEnabled) {
	}

	@Override
	public final void refresh(Vector source, javax.swing.JComponent lookup, boolean showAll) {
		// Ignores its arguments and reloads the rows from the cache.
		rows = ClientDataCache.getInstance().getItems();
	}
}
