package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer VoucherTableModel puts on its first (voucher id) column after sorting; the caller shows
 * only the model it is built with. Colors as the sibling renderers (ItemCellRenderer): selection
 * colors with white text when selected, else white with black text.
 */
final class ColumnCellRenderer extends DefaultTableCellRenderer {
	private VoucherTableModel owner;

	ColumnCellRenderer(VoucherTableModel model) {
		owner = model;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (isSelected) {
			component.setBackground(table.getSelectionBackground());
			component.setForeground(Color.white);
		} else {
			component.setBackground(Color.WHITE);
			component.setForeground(Color.BLACK);
		}
		return this;
	}
}
