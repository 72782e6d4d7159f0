/*
 * Shows medicine records for an auto-complete field as a two-column model of FormRecord name and
 * description. getRows and getValueAt read rows directly, while findRow first passes rows through
 * CompletionUiManager.applyAllOption with the flag before searching. setRows replaces rows.
 * refresh rebuilds rows from the constructor's source vector and ignores its vector argument.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.FormRecord;
import com.as.interfaces.AdjustmentListModel;

final class MedicineTableModel implements AdjustmentListModel {
	private Vector<FormRecord> rows;
	private Vector source;
	private CompletionUiManager owner;

	MedicineTableModel(CompletionUiManager agentLookup, Vector vector) {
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
		// With the flag set, row 0 is the "All" row, answered without touching rows.
		if (flag && rowNo == 0) {
			if (fieldPosition == 0) {
				return "All";
			}
			return null;
		}
		// rows is read as stored, with no applyAllOption and no bounds check, so an index past its
		// end throws.
		FormRecord medicine = rows.elementAt(rowNo);
		switch (fieldPosition) {
		case 0:
			return medicine.getName();
		case 1:
			return medicine.getDescription();
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "Medicine", "Medicine Desc" };
	}

	@Override
	public final Class getColumnClass(int i) {
		return new Class[] { java.lang.String.class, java.lang.String.class }[i];
	}

	@Override
	public final Vector getRows(boolean flag) {
		return rows;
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
		// Starts at 1 when the flag is set, skipping the "All" place. The name match is exact, and
		// null means no match.
		int k = flag ? 1 : 0;
		for (int i = k; i < vector.size(); i++) {
			if (key.equals(((FormRecord) vector.elementAt(i)).getName())) {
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
		return "Medicine Model";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		// Acts only for a field model titled "Medicine Model".
		if (name.equals(getTitle())) {
			rows = CompletionUiManager.applyAllOption(owner, source, flag);
		}
	}
}
