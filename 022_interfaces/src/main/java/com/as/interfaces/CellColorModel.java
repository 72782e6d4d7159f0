package com.as.interfaces;

/**
 * Marker: cell color model, implemented by JobItemRelationPanel.
 */
public interface CellColorModel {
}
