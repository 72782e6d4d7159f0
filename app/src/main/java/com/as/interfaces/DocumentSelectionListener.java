package com.as.interfaces;

/**
 * Callbacks of the document selection listener, implemented by PersonalInfoFundDialog.
 */
public interface DocumentSelectionListener extends PopupDialogHandler {

    void onSelectionChanged();

    void onSelectionCleared();
}
