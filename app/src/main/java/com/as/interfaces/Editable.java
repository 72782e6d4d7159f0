package com.as.interfaces;

import java.util.Vector;

/**
 * A table whose rows may be coloured: gives the cell colours (CellColorProvider, read by
 * AmountCellRenderer) and the legend (colour and meaning) shown as tool tip.
 */
public interface Editable extends CellColorProvider {

    Vector getToolTipForColor();
}
