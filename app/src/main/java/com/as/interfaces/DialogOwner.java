package com.as.interfaces;

/** The controller of an action dialog (commonUI.ActionDialog): its action, OK and close. */
public interface DialogOwner {

    String getAction();

    void okAction();

    void onDialogClosed();
}
