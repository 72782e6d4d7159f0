package com.as.client.asui.common;

import java.util.EventObject;

/** A new choice in a LookupField (the field is the source), as its data change listeners get it. */
public class ComboEvent extends EventObject {

    public ComboEvent(LookupField source) {
        super(source);
    }

    /** The text of the chosen row. */
    public String getSelectedText() {
        return ((LookupField) getSource()).getSelectedText();
    }
}
