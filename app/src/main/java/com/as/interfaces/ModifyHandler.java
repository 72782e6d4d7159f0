package com.as.interfaces;

/**
 * Marker: modify handler, implemented by BulkModifyController.
 */
public interface ModifyHandler {
}
