package com.as.interfaces;

/**
 * Owner of 004's one-combo selection dialog (commonUI.ActionDialog), implemented by 004's
 * ActionDialog: OK submits the chosen value, closing the dialog disposes the owner.
 */
public interface SelectionDialogOwner extends DialogOwner {

    void submit();

    void dispose();

    @Override
    default void okAction() {
        submit();
    }

    @Override
    default void onDialogClosed() {
        dispose();
    }
}
