/*
 * Shows meal plans for an auto-complete field as a four-column model of ID, plan, description and
 * name, drawing its rows from AppCache2's room plans rather than a passed vector. getRows,
 * getValueAt and findRow apply CompletionUiManager.applyAllOption with the flag to rows. setRows
 * replaces rows, and refresh reloads it from AppCache2. With the flag set, index 0 is the "All"
 * entry.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.AutoCompleteField;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.MealPlan;
import com.as.interfaces.AdjustmentListModel;

final class RoomPlanTableModel implements AdjustmentListModel {
	private Vector<MealPlan> rows;
	private CompletionUiManager owner;

	RoomPlanTableModel(CompletionUiManager agentLookup) {
		this.owner = agentLookup;
		// The room plans vector is stored as AppCache2 returns it; refresh is the path that
		// fetches it again.
		this.rows = AppCache2.getInstance().getRoomPlans();
	}

	@Override
	public final int getColumnCount() {
		return 4;
	}

	@Override
	public final Object getValueAt(int rowNo, int fieldPosition, boolean flag) {
		if (flag && rowNo == 0) {
			if (fieldPosition == 0) {
				return "All";
			}
			return null;
		}
		// Reads the rows field with the flag applied, so setRows and refresh change what is
		// shown.
		Vector<MealPlan> rowObjects = getRows(flag);
		// There is no bounds check, so an index past the vector's end throws.
		MealPlan roomPlans = rowObjects.elementAt(rowNo);
		switch (fieldPosition) {
		case 0:
			return roomPlans.getId();
		case 1:
			return roomPlans.getPlan();
		case 2:
			return roomPlans.getPlanDescription();
		case 3:
			return roomPlans.getPlanName();
		default:
			return "";
		}
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "ID", "Plan", "Plan Desc", "Plan Name" };
	}

	@Override
	public final Class getColumnClass(int i) {
		return new Class[] { java.lang.Integer.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class }[i];
	}

	@Override
	public final Vector getRows(boolean flag) {
		Vector<MealPlan> result = CompletionUiManager.applyAllOption(owner, rows, flag);
		return result;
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
		Vector<MealPlan> vector = CompletionUiManager.applyAllOption(owner, rows, flag);
		int k = flag ? 1 : 0;
		for (int i = k; i < vector.size(); i++) {
			// The ID is compared as text, so the key "12" matches ID 12 and "012" does not.
			if (key.equals(String.valueOf(vector.elementAt(i).getId()))) {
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
		return "Room PLan Model";
	}

	@Override
	public final void refresh(Vector vector, javax.swing.JComponent jpanel, boolean flag) {
		AutoCompleteField div = (AutoCompleteField) jpanel;
		AdjustmentListModel l = div.getModel();
		String name = l.getTitle();
		// The title must match "Room PLan Model" exactly, capital L included, or rows is left
		// unchanged.
		if (name.equals(getTitle())) {
			rows = CompletionUiManager.applyAllOption(owner, 
					AppCache2.getInstance()
							.getRoomPlans(), flag);
		}
	}
}
