package com.as.interfaces;

/**
 * Marker: order dialog handler, implemented by PendingOrderDialog.
 */
public interface OrderDialogHandler {
}
