package com.as.interfaces;

/**
 * Handler of the modify dialog (commonUI.ModifyDialog), implemented by 042 ModifyController.
 */
public interface ModifyDialogHandler {

    void submit();

    void onClose();

    void clearInstance();
}
