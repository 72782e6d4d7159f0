package com.as.interfaces;

/**
 * Marker: work floor modify listener, implemented by WorkFloorForm.
 */
public interface WorkFloorModifyListener {
}
