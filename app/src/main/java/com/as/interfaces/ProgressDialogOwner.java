package com.as.interfaces;

/**
 * Marker: progress dialog owner.
 */
public interface ProgressDialogOwner {
}
