/*
 * Serves Disease records to an AutoCompleteField's lookup table as two text columns, name and
 * description. Reads, lookups and getRows pass the current rows through
 * CompletionUiManager.applyAllOption with the caller's flag. refresh rebuilds rows from the list
 * given at construction, but only when the field's model carries this model's title.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Disease;
import com.as.interfaces.AdjustmentListModel;

/**
 * Disease lookup model with the same "All"-at-row-0 rule under the flag.
 */
final class DiseaseTableModel implements AdjustmentListModel {
	private Vector<Disease> rows;
	/**
	 * The list handed to the constructor; after that only refresh reads it, so setRows leaves it
	 * unchanged.
	 */
	private Vector source;
	private CompletionUiManager owner;

	DiseaseTableModel(CompletionUiManager agentLookup, Vector vector) {
		this.owner = agentLookup;
		this.source = vector;
		rows = source;
	}

	@Override
	public final int getColumnCount() {
		return 2;
	}

	@Override
	public final Object getValueAt(int rowNo, int fieldPosition, boolean flag) {
		if (flag && rowNo == 0) {
			if (fieldPosition == 0) {
				return "All";
			}
			return null;
		}
		// Row indices count from the flagged list, so row 1 is the first disease when the flag is
		// set.
		Vector vector = getRows(flag);
		Disease disease = (Disease) vector
				.elementAt(rowNo);
		switch (fieldPosition) {
		case 0:
			return disease.getName();
		case 1:
			return disease.getDescription();
		// Column indices other than 0 and 1 give an empty string rather than throwing.
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "Disease", "Disease Desc" };
	}

	@Override
	public final Class getColumnClass(int i) {
		// Any index outside 0 and 1 throws ArrayIndexOutOfBoundsException.
		return new Class[] { java.lang.String.class, java.lang.String.class }[i];
	}

	@Override
	public final Vector getRows(boolean flag) {
		return CompletionUiManager.applyAllOption(owner, rows, flag);
	}

	@Override
	public final void setRows(Vector vector) {
		rows = vector;
	}

	@Override
	public final Object findRow(String key, boolean flag) {
		// Lower-casing first means "ALL" or "All" also returns the placeholder; a null key throws
		// here.
		if (key.toLowerCase().equals("all") && flag) {
			return "All";
		}
		Vector vector = CompletionUiManager.applyAllOption(owner, rows, flag);
		// Index 0 under the flag is the placeholder and is not searched; name match is
		// case-sensitive.
		int k = flag ? 1 : 0;
		for (int i = k; i < vector.size(); i++) {
			if (key.equals(((Disease) vector.elementAt(i)).getName())) {
				return vector.elementAt(i);
			}
		}

		// No match, including an empty rows list, gives null.
		return null;
	}

	@Override
	public final void sortByColumn(JTable table) {
		RowSorter s = table.getRowSorter();
		s.toggleSortOrder(0);
	}

	@Override
	public final void adjustLayout(JTable table, boolean flag) {
	}

	@Override
	public final String getTitle() {
		return "Disease Model";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		// The vector argument is not read; rows come from source with the new flag applied.
		if (name.equals(getTitle())) {
			rows = CompletionUiManager.applyAllOption(owner, source, flag);
		}
	}
}
