/*
 * Serves body systems to an auto-complete field as a two-column model of system name and
 * description, read from ChequeFieldMessage rows. It keeps two vectors: source, fixed at
 * construction, and rows, changed by setRows and refresh. getRows, and so getValueAt, read from
 * source, while findRow searches rows. A setRows call therefore changes what findRow finds but not
 * what getValueAt shows. With the flag set, index 0 is the "All" entry.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ChequeFieldMessage;
import com.as.interfaces.AdjustmentListModel;

final class BodyPartSystemTableModel implements AdjustmentListModel {
	private Vector<ChequeFieldMessage> rows;
	private Vector source;
	private CompletionUiManager owner;

	BodyPartSystemTableModel(CompletionUiManager agentLookup, Vector vector) {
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
		// Row 0 with the flag set is answered before any vector lookup. Other indexes go to
		// elementAt without a bounds check, so an out-of-range index throws.
		if (flag && rowNo == 0) {
			if (fieldPosition == 0) {
				return "All";
			}
			return null;
		}
		Vector vector = getRows(flag);
		ChequeFieldMessage bodySystem = (ChequeFieldMessage) vector
				.elementAt(rowNo);
		switch (fieldPosition) {
		case 0:
			return bodySystem.getSystemName();
		case 1:
			return bodySystem.getDescription();
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "System Name", "Description" };
	}

	@Override
	public final Class getColumnClass(int i) {
		return new Class[] { java.lang.String.class, java.lang.String.class }[i];
	}

	@Override
	public final Vector getRows(boolean flag) {
		return CompletionUiManager.applyAllOption(owner, source, flag);
	}

	@Override
	public final void setRows(Vector vector) {
		rows = vector;
	}

	@Override
	public final Object findRow(String key, boolean flag) {
		// A null key throws here, because it is lowercased before any other check.
		if (key.toLowerCase().equals("all") && flag) {
			return "All";
		}
		// Index 0 of the result is skipped when the flag is set, since it holds the "All" place.
		// The system-name match is exact and case-sensitive, and no match returns null.
		Vector vector = CompletionUiManager.applyAllOption(owner, rows, flag);
		int k = flag ? 1 : 0;
		for (int i = k; i < vector.size(); i++) {
			if (key.equals(((ChequeFieldMessage) vector.elementAt(i)).getSystemName())) {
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
		if (name.equals(getTitle())) {
			// The vector argument is ignored: rows is rebuilt from source. The title checked is
			// "Body Part", which BodyPartTableModel also returns.
			rows = CompletionUiManager.applyAllOption(owner, source, flag);
		}
	}
}
