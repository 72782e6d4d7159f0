package com.as.interfaces;

/**
 * Callbacks of the registrable, implemented by BranchDialog.
 */
public interface Registrable {

    void onDeactivate();
}
