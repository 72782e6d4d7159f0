package com.as.interfaces;

/**
 * Marker: approval handler.
 */
public interface ApprovalHandler {
}
