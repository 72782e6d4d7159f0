package com.as.interfaces;

import java.awt.Color;

/**
 * Gives the background colour of a table cell; used by AmountCellRenderer for unselected cells.
 */
public interface CellColorProvider {
	Color getCellColor(int row, int column);
}
