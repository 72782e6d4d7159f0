package com.as.interfaces.cellRenderer;

/**
 * Marker: cell entry.
 */
public interface CellEntry {
}
