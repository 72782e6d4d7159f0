package com.as.interfaces;

/**
 * Marker: general response listener.
 */
public interface GeneralResponseListener {
}
