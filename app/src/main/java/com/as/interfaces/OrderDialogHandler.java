package com.as.interfaces;

/**
 * The controller behind the process order window (commonUI.ProcessOrderWindow), implemented by
 * PendingOrderDialog: Submit sends the request, Cancel and closing tell the controller, which
 * drops its window.
 */
public interface OrderDialogHandler {
    void submit();
    void clearInstance();
    default void onCancel() {
    }
    default void onClose() {
    }
}
