package com.as.interfaces;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Row source of a lookup/auto-complete list: its rows, columns, the row matching a typed value
 * and how its table is sorted and laid out. The boolean flag says whether an "All" row leads the
 * list.
 */
public interface AdjustmentListModel {
	int getColumnCount();

	Object getValueAt(int row, int col, boolean allEnabled);

	String[] getColumnNames();

	Class getColumnClass(int col);

	Vector getRows(boolean allEnabled);

	void setRows(Vector rows);

	Object findRow(String value, boolean allEnabled);

	void sortByColumn(JTable table);

	String getTitle();

	void adjustLayout(JTable table, boolean allEnabled);

	void refresh(Vector source, JComponent lookup, boolean allEnabled);

	/** Replaces the rows with a new source list (CompletionUiManager's master-data callbacks). */
	default void refresh(Vector source) {
		setRows(source);
	}

	/** = setRows (the finance context reloads the city lookup list with the cities). */
	default void setItems(Vector rows) {
		setRows(rows);
	}
}
