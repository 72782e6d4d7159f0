/*
 * Renders column cells for an ItemTableModel table. Selected cells get the table's selection
 * background with white text, and when the model's firstRowOnly is set, unselected model row 0 is
 * drawn black on white.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ItemCellRenderer extends DefaultTableCellRenderer {
	private ItemTableModel owner;

	ItemCellRenderer(ItemTableModel itemTableModel) {
		owner = itemTableModel;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table,
			Object obj, boolean isSelected, boolean hasFocus, int i,
			int column) {
		Component component = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, i, column);
		if (isSelected) {
			component.setBackground(table.getSelectionBackground());
			component.setForeground(Color.white);
			// DefaultTableCellRenderer returns itself, so this and component are the same object.
			return this;
		}
		// The view index is converted to a model index, so the first-row colours stay on model row
		// 0 after sorting or filtering.
		int row = table.convertRowIndexToModel(i);
		if (owner.firstRowOnly && row <= 0) {
			component.setBackground(Color.WHITE);
			component.setForeground(Color.BLACK);
		}
		return this;
	}
}
