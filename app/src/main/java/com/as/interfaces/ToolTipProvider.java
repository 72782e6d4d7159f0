package com.as.interfaces;

import java.util.Vector;

/**
 * A report that explains its cell colours: the legend entries (colour and text) shown with the
 * table. Implemented by DealerReservoirReport, FrozenItemTableModel.
 */
public interface ToolTipProvider {
    Vector getToolTipForColor();
}
