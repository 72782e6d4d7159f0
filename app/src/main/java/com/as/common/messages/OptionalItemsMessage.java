package com.as.common.messages;

import com.as.common.Message;

/** Production message: the optional items of a process. */
public class OptionalItemsMessage extends Message {

    private static final long serialVersionUID = 1L;

    private java.util.Vector items;

    /** The optional items of the process (the issue slip's optional quantities). */
    public java.util.Vector getItems() {
        return items;
    }

    public void setItems(java.util.Vector items) {
        this.items = items;
    }
}
