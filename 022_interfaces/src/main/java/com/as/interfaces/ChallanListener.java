package com.as.interfaces;

/**
 * Marker: challan listener.
 */
public interface ChallanListener {
}
