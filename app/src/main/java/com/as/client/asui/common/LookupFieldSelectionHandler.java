package com.as.client.asui.common;

/** Told when a row was chosen in a LookupField (LookupField.addSelectionHandler). */
public interface LookupFieldSelectionHandler {

    void optionSelected(LookupField field);
}
