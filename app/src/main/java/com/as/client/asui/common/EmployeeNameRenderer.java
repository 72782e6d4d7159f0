package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for the employee lookup's name column: selected cells take the table's selection
 * colors, others white with black text.
 */
final class EmployeeNameRenderer extends DefaultTableCellRenderer {
	private EmployeeTableModel2 owner;

	EmployeeNameRenderer(EmployeeTableModel2 model) {
		owner = model;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table,
			Object obj, boolean isSelected, boolean hasFocus, int row,
			int column) {
		Component component = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, row, column);
		if (isSelected) {
			component.setBackground(table.getSelectionBackground());
			component.setForeground(Color.white);
		} else {
			component.setBackground(Color.WHITE);
			component.setForeground(Color.BLACK);
		}
		return component;
	}
}
