package com.as.interfaces;

/**
 * Marker: notify dialog owner.
 */
public interface NotifyDialogOwner {
}
