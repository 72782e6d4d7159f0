package com.as.interfaces;

/**
 * Marker: selection dialog owner, implemented by ActionDialog.
 */
public interface SelectionDialogOwner {
}
