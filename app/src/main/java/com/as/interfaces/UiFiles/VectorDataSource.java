/*
 * Presents a plain Vector of items as the list model an AutoCompleteField uses: one String column
 * headed by the field's name, with rows served straight from the vector. Sorting and layout do
 * nothing, and refresh and setRows replace the vector whole.
 */
package com.as.interfaces.UiFiles;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

import com.as.interfaces.AdjustmentListModel;

/**
 * One-column list model over the plain items an AutoCompleteField was given.
 */
final class VectorDataSource implements AdjustmentListModel {
	private AutoCompleteField field;
	private Vector rows;

	VectorDataSource(AutoCompleteField field, Vector items) {
		this.field = field;
		// A null item list becomes an empty vector, so the row methods always have a vector to
		// walk.
		this.rows = items != null ? items : new Vector();
	}

	@Override
	public final int getColumnCount() {
		return 1;
	}

	@Override
	public final Object getValueAt(int row, int col, boolean allEnabled) {
		// The column and the enabled flag are ignored, and row must be a valid index.
		return rows.elementAt(row);
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { field.getName() != null ? field.getName() : "" };
	}

	@Override
	public final Class getColumnClass(int col) {
		return String.class;
	}

	@Override
	public final Vector getRows(boolean allEnabled) {
		return rows;
	}

	@Override
	public final void setRows(Vector rows) {
		this.rows = rows;
	}

	@Override
	public final Object findRow(String value, boolean allEnabled) {
		for (Object row : rows) {
			// The match is exact and case-sensitive on toString; null rows are skipped and the
			// first match wins.
			if (row != null && row.toString().equals(value)) {
				return row;
			}
		}
		return null;
	}

	@Override
	public final void sortByColumn(JTable table) {
	}

	@Override
	public final String getTitle() {
		return "";
	}

	@Override
	public final void adjustLayout(JTable table, boolean allEnabled) {
	}

	@Override
	public final void refresh(Vector source, javax.swing.JComponent lookup, boolean allEnabled) {
		rows = source;
	}
}
