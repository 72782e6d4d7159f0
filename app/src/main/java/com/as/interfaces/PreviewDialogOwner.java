package com.as.interfaces;

/**
 * Marker: preview dialog owner.
 */
public interface PreviewDialogOwner {
}
