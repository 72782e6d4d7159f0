package com.as.interfaces.cellRenderer;

/**
 * Marker: cell renderer entry.
 */
public interface CellRendererEntry {
}
