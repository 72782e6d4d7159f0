package com.as.client.asui.common;

/** Told of each new choice in a LookupField (LookupField.addDataChangeListener). */
public interface OnDataChangeListener {

    void onChange(ComboEvent evt);
}
