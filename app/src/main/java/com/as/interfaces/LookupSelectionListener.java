package com.as.interfaces;

/** Told when a value was chosen in a dialog's lookup field. */
public interface LookupSelectionListener {

    void lookupValueSelected();
}
