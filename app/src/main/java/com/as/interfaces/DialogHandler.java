package com.as.interfaces;

/**
 * Callbacks of the dialog handler, implemented by ClinicDialog, CreditDialogPresenter, GroupMasterDialog.
 */
public interface DialogHandler {

    default void clearInstance() { }

    default void delete() { }

    default void modify() { }

    default void save() { }
}
