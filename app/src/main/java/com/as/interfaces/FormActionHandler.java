package com.as.interfaces;

/**
 * Marker: form action handler, implemented by JobItemRelationPanel.
 */
public interface FormActionHandler {
}
