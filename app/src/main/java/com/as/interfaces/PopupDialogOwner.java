package com.as.interfaces;

/**
 * Marker: popup dialog owner.
 */
public interface PopupDialogOwner {
}
