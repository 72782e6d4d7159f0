package com.as.interfaces;

/**
 * Marker: detail dialog owner.
 */
public interface DetailDialogOwner {
}
