/*
 * Lists fund projects for an auto-complete field in five columns: UID, name, description,
 * controlling officer name and tenure. rows begins as the constructor vector. getRows, getValueAt
 * and findRow all read it through CompletionUiManager.applyAllOption, so setRows changes what is
 * shown and found. refresh ignores both its vector argument and source, and reloads from
 * AppCache's fund entries instead.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Collection;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.fund.ProjectInfo;
import com.as.interfaces.AdjustmentListModel;

final class ProjectTableModel implements AdjustmentListModel {
	private Vector<ProjectInfo> rows;
	private Vector source;
	private CompletionUiManager owner;

	ProjectTableModel(CompletionUiManager agentLookup, Vector vector) {
		this.owner = agentLookup;
		this.source = vector;
		rows = source;
	}

	@Override
	public final int getColumnCount() {
		return 5;
	}

	@Override
	public final Object getValueAt(int rowNo, int fieldPosition, boolean flag) {
		// With the flag set, row 0 is the "All" row; elsewhere there is no bounds check before
		// elementAt.
		if (flag && rowNo == 0) {
			if (fieldPosition == 0) {
				return "All";
			}
			return null;
		}
		Vector vector = getRows(flag);
		ProjectInfo proj = (ProjectInfo) vector
				.elementAt(rowNo);
		switch (fieldPosition) {
		case 0:
			return proj.getUid();
		case 1:
			return proj.getProjectName();
		case 2:
			return proj.getDescription();
		case 3:
			// The officer name is looked up through AppCache2 on every call, so each repaint of
			// this cell repeats the lookup.
			return AppCache2.getInstance().getOfficerName(proj.getControllingOfficerId());
		case 4:
			return proj.getTenure();
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "UID", "Project Name", "Desc",
				"Controlling Officer", "Tenure" };
	}

	@Override
	public final Class getColumnClass(int i) {
		return new Class[] { java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class }[i];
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
		// A null key throws here, since it is lowercased first.
		if (key.toLowerCase().equals("all") && flag) {
			return "All";
		}
		Vector vector = CompletionUiManager.applyAllOption(owner, rows, flag);
		int k = flag ? 1 : 0;
		for (int i = k; i < vector.size(); i++) {
			// The UID is compared as text, ignoring case, so a key "p7" matches a UID whose text
			// is "P7".
			if (key.equalsIgnoreCase(String.valueOf(((ProjectInfo) vector.elementAt(i))
					.getUid()))) {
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
		return "Projects";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		if (name.equals(getTitle())) {
			// The fund entry list is cast to Vector, so it must be a Vector at run time, or a
			// ClassCastException is thrown.
			Collection col = AppCache.getInstance().getFundEntries()
					.getList();
			rows = CompletionUiManager.applyAllOption(owner, (Vector) col, flag);
		}
	}
}
