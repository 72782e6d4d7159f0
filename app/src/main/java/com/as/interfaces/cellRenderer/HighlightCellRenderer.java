package com.as.interfaces.cellRenderer;

import com.as.interfaces.CellColorProvider;

/**
 * An amount column whose cells take the background the report gives them (004's transaction
 * report marks the balance of bills not yet paid): AmountCellRenderer with the report as its
 * colour provider.
 */
public class HighlightCellRenderer extends AmountCellRenderer {

    public HighlightCellRenderer(CellColorProvider colorProvider) {
        super(colorProvider);
    }
}
