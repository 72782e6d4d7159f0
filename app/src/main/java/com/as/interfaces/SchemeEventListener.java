package com.as.interfaces;

/**
 * Marker: scheme event listener, implemented by AllowanceAllocationDialog.
 */
public interface SchemeEventListener extends ChangeObserver {
}
