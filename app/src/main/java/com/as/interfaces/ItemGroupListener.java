package com.as.interfaces;

/**
 * Marker: item group listener, implemented by ActionDialog.
 */
public interface ItemGroupListener {
}
