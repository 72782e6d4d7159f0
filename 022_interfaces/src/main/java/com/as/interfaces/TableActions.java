package com.as.interfaces;

/**
 * Marker: table actions, implemented by BatchRegisterPanel.
 */
public interface TableActions {
}
