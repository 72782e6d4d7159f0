package com.as.interfaces;

/**
 * Marker: approval callback.
 */
public interface ApprovalCallback {
}
