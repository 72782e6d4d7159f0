package com.as.common;


/** Production record: a line of an order slip. */
public class OrderSlipLine implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
