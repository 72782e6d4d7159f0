package com.as.interfaces.cellRenderer;

import javax.swing.SwingConstants;

/**
 * Shows a cell centred: dates as "dd/MM/yyyy", other values as text (013 report date and period
 * columns).
 */
public class AlignedCellRenderer extends DateCellRenderer {
	public AlignedCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	/** Shows the cell with this horizontal alignment (a SwingConstants value). */
	public AlignedCellRenderer(int alignment) {
		setHorizontalAlignment(alignment);
	}
}
