/*
 * Lists body parts for an auto-complete field as a two-column model: the name, and the BodyPart's
 * old name under the "Desc" heading. rows starts as the constructor vector and is what getRows,
 * getValueAt and findRow read, each through CompletionUiManager.applyAllOption. setRows swaps
 * rows, and refresh rebuilds it from the original source vector. When the flag is true, index 0
 * stands for "All".
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.BodyPart;
import com.as.interfaces.AdjustmentListModel;

final class BodyPartTableModel implements AdjustmentListModel {
	private Vector<BodyPart> rows;
	private Vector source;
	private CompletionUiManager owner;

	BodyPartTableModel(CompletionUiManager agentLookup, Vector vector) {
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
		// With the flag set, row 0 is the "All" row; its non-first columns are null.
		if (flag && rowNo == 0) {
			if (fieldPosition == 0) {
				return "All";
			}
			return null;
		}
		// There is no bounds check, so a row index past the vector's end throws from elementAt.
		Vector vector = getRows(flag);
		BodyPart bodyPart = (BodyPart) vector
				.elementAt(rowNo);
		switch (fieldPosition) {
		case 0:
			return bodyPart.getName();
		case 1:
			return bodyPart.getOldName();
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "Body Part", "Desc" };
	}

	@Override
	public final Class getColumnClass(int i) {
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
		// A null key throws here. Otherwise "all" matches in any letter case.
		if (key.toLowerCase().equals("all") && flag) {
			return "All";
		}
		Vector vector = CompletionUiManager.applyAllOption(owner, rows, flag);
		int k = flag ? 1 : 0;
		for (int i = k; i < vector.size(); i++) {
			// Exact, case-sensitive name match; the first hit wins, and null means none matched.
			if (key.equals(((BodyPart) vector.elementAt(i)).getName())) {
				return vector.elementAt(i);
			}
		}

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
		return "Body Part";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		// Passes for any field model titled "Body Part", which BodyPartSystemTableModel shares.
		// The vector argument is ignored in favour of source.
		if (name.equals(getTitle())) {
			rows = CompletionUiManager.applyAllOption(owner, source, flag);
		}
	}
}
