package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the value dialog handler, implemented by ModifyValueDialogController.
 */
public interface ValueDialogHandler {

    void clearInstance();

    void configure(String action);

    void setSelection(Vector values);

    void submit();
}
