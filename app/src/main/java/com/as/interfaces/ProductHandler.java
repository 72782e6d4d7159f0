package com.as.interfaces;

/**
 * The controller behind a head office branch window (commonUI.ProductWindow): Submit saves the
 * entry, Cancel and closing tell the controller.
 */
public interface ProductHandler {
    void submit();
    void onClose();
    default void onCancel() {
    }
}
