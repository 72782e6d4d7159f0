package com.as.interfaces;

/**
 * Marker: style master listener, implemented by MasterWindow (also registered as its type
 * master observer, so it is a ChangeObserver).
 */
public interface StyleMasterListener extends ChangeObserver {
}
