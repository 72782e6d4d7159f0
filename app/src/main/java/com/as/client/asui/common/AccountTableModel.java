/*
 * Supplies ledger accounts to an auto-complete field as a two-column table of account name and
 * description, through the AdjustmentListModel interface. The rows vector starts as the
 * constructor's vector. setRows replaces it, and refresh rebuilds it through
 * CompletionUiManager.applyAllOption, but only when the field's current model reports the same
 * title. Each lookup method takes a flag. When the flag is true, index 0 stands for an "All"
 * entry, so getValueAt answers it with text and findRow starts its search at index 1.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

final class AccountTableModel implements AdjustmentListModel {
	private Vector rows;
	private Vector source;
	private CompletionUiManager owner;

	AccountTableModel(CompletionUiManager agentLookup, Vector vector) {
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
		Vector vector = getRows(flag);
		// The bounds check uses the vector returned by getRows(flag), so an index at or past its
		// end yields an empty string instead of an exception.
		if (rowNo < vector.size()) {
			// With the flag set, row 0 is the "All" row: column 0 shows "All", every other column
			// is null, and no LedgerAccount cast is tried on it.
			if (flag && rowNo == 0) {
				if (fieldPosition == 0) {
					return "All";
				}
				return null;
			}
			LedgerAccount ladgerAccount = (LedgerAccount) vector
					.elementAt(rowNo);
			switch (fieldPosition) {
			case 0:
				return ladgerAccount.getAccountName();
			case 1:
				return ladgerAccount.getDescription();
			default:
				return "";
			}
		} else {
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "Account Name", "Desc" };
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
	public final Object findRow(String s, boolean flag) {
		// A null key skips this test and then matches nothing, so the method returns the empty
		// string. Because the key is lowercased first, "ALL" or "All" also return "All".
		if (s != null && s.toLowerCase().equals("all") && flag)
			return "All";
		// Searches rows directly rather than getRows(flag), starting at 1 when the flag is set.
		// The first exact, case-sensitive account-name match wins, and no match gives "" rather
		// than null.
		for (int i = flag ? 1 : 0; i < rows.size(); i++) {
			LedgerAccount ladgerAccount = (LedgerAccount) rows.elementAt(i);
			if (s != null && s.equals(ladgerAccount.getAccountName())) {
				return rows.elementAt(i);
			}
		}
		return "";
	}

	@Override
	public final void sortByColumn(JTable table) {
		// getRowSorter returns null when the table has no sorter, and the call below would then
		// throw.
		RowSorter s = table.getRowSorter();
		s.toggleSortOrder(0);
	}

	@Override
	public final void adjustLayout(JTable table, boolean flag) {
		Hashtable hashtable = new Hashtable();
		hashtable.put("Account Name", "");
		hashtable.put("Desc", "");
		// A null or empty rows vector returns here, so the table's resize and scroll settings are
		// left untouched.
		if (rows == null || rows.isEmpty())
			return;
		for (int i = 0; i < rows.size(); i++) {
			if (!flag || i != 0) {
				LedgerAccount ac = (LedgerAccount) rows.elementAt(i);
				if (ac.getAccountName() != null && (((String) hashtable.get("Account Name"))
						.length() < ac.getAccountName().length()))
					hashtable.put("Account Name", ac.getAccountName());
				if (ac.getDescription() != null && (((String) hashtable.get("Desc"))
						.length() < ac.getDescription().length()))
					hashtable.put("Desc", ac.getDescription());
			}
		}

		// The table's grandparent is cast to JScrollPane, so the table must sit in a scroll pane's
		// viewport, or a ClassCastException is thrown.
		JScrollPane componentscrollpane = (JScrollPane) table.getParent()
				.getParent();
		// 0 is JTable.AUTO_RESIZE_OFF and 30 is
		// ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED, so columns keep their own widths and
		// the pane scrolls sideways when they overflow.
		table.setAutoResizeMode(0);
		componentscrollpane.setHorizontalScrollBarPolicy(30);
	}

	@Override
	public final String getTitle() {
		return "Account Model";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		// Acts only when the field's current model is titled "Account Model"; otherwise rows stays
		// as it was.
		if (name.equals(getTitle())) {
			rows = CompletionUiManager.applyAllOption(owner, vector, flag);
		}
	}
}
