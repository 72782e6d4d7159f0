package com.as.interfaces;

/**
 * Callbacks of the clear doc dialog (commonUI.ClearDocDialog), implemented by ClearDocDialogController.
 */
public interface ClearDocDialogHandler {
    void submit();
    void onCancel();
    void clearInstance();
}
