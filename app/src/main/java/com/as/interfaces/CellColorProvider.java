package com.as.interfaces;

import java.awt.Color;

/**
 * Gives the background colour of a table cell; used by AmountCellRenderer for unselected cells.
 */
public interface CellColorProvider {
	Color getCellColor(int row, int column);

	/** The legend of the colours (text per colour) a report shows, null when it shows none. */
	default java.util.Vector getToolTipForColor() {
		return null;
	}
}
