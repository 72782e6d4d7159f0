package com.as.interfaces.cellRenderer;

/**
 * The amount renderer of the in (receipt) column of 004's cash and bank book: amounts formatted as
 * AmountCellRenderer formats them.
 */
public class CreditCellRenderer extends AmountCellRenderer {

    public CreditCellRenderer() {
        super();
    }
}
