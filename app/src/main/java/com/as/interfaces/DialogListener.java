package com.as.interfaces;

/**
 * The owner of a commonUI.AttachDialog (005 AttachDialogController): OK submits, choosing a row of
 * the list loads its current value, closing the dialog drops the owner's instance.
 */
public interface DialogListener {

    void submit();

    void loadCurrentValue();

    void clearInstance();
}
