package com.as.interfaces;

/**
 * Callbacks of the action handler, implemented by TaxModifyController.
 */
public interface ActionHandler {

    void applyDefaults();

    void onCancel();

    void releaseInstance();

    void saveChanges();
}
