package com.as.interfaces;

public interface InputDialogListener {
    /** OK of the input dialog (commonUI.InputDialog). */
    void submit();

    /** The input dialog was closed without OK. */
    default void close() {
    }

    /** Lays the dialog out for a task (which fields show, their labels and titles). */
    default void configure(String mode) {
    }

    /** A type code chosen for the entry (head office rename sends it with the new name). */
    default void applyDefaultCode(int typeCode) {
    }

    /** The input or amount changed: the listener recomputes the result field. */
    default void updateDifference() {
    }
}
