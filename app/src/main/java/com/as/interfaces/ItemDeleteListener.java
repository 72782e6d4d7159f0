package com.as.interfaces;

/**
 * Marker: item delete listener, implemented by ItemReservoirReport.
 */
public interface ItemDeleteListener {
}
