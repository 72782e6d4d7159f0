package com.as.interfaces.cellRenderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of a table's serial number column. Report models name this class as the column class
 * of their first column, whose values are the 1-based row numbers.
 */
public class SerialNumberCellRenderer extends DefaultTableCellRenderer {
	public SerialNumberCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
}
