package com.as.interfaces;

/**
 * Marker: change subscriber.
 */
public interface ChangeSubscriber {
}
