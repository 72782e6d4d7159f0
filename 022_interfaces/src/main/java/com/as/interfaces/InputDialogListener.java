package com.as.interfaces;

public interface InputDialogListener {
    /** OK of the input dialog (commonUI.InputDialog). */
    void submit();

    /** The input dialog was closed without OK. */
    default void close() {
    }
}
