package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the entry dialog handler, implemented by PayrollEntryDialog.
 */
public interface EntryDialogHandler {

    void configure(String type);

    void reset();

    void setItems(Vector items);

    void submit();
}
