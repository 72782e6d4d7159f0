package com.as.client.asui.common;

import java.util.Vector;

/**
 * The item values window: the finance context hands it the values of an item value reply
 * (ItemValueMessage) while it is open. WindowRegistry.getItemValuePanel holds the open one.
 */
public final class ItemValuePanel extends ReplyRowsDialog {

    private static final long serialVersionUID = 1L;

    public ItemValuePanel() {
        super("Item Values");
    }

    /** Shows the reply's values as the window's rows (a single value as one row; null as none). */
    public void setValues(Object values) {
        Vector rows = new Vector();
        if (values instanceof java.util.Collection) {
            rows.addAll((java.util.Collection) values);
        } else if (values != null) {
            rows.add(values);
        }
        setRows(rows);
    }
}
