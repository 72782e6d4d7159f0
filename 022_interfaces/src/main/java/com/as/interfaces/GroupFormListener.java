package com.as.interfaces;

/**
 * Marker: group form listener, implemented by GroupMasterController.
 */
public interface GroupFormListener {
}
