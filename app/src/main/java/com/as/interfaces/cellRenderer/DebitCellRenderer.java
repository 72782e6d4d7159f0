package com.as.interfaces.cellRenderer;

/**
 * The amount renderer of the out (payment) columns of 004's cash and bank book: amounts formatted as
 * AmountCellRenderer formats them.
 */
public class DebitCellRenderer extends AmountCellRenderer {

    public DebitCellRenderer() {
        super();
    }
}
