package com.as.interfaces.cellRenderer;

/**
 * The amount renderer of the adjustment column of 004's transaction report: amounts formatted as
 * AmountCellRenderer formats them.
 */
public class AdjustmentCellRenderer extends AmountCellRenderer {

    public AdjustmentCellRenderer() {
        super();
    }
}
