package com.as.interfaces;

/**
 * Marker: style master listener, implemented by MasterWindow.
 */
public interface StyleMasterListener {
}
