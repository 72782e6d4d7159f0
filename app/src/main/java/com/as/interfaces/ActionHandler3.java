package com.as.interfaces;

/**
 * The controller behind a selection dialog (commonUI.SelectionDialog): told when the dialog is
 * submitted and when it closes. The dialog calls submit / formClosed, the controllers implement
 * onConfirm / onClose.
 */
public interface ActionHandler3 {

    void onConfirm();

    void onClose();

    default void submit() {
        onConfirm();
    }

    default void formClosed() {
        onClose();
    }
}
