package com.as.interfaces.cellRenderer;

/**
 * Marker: cell renderer data.
 */
public interface CellRendererData {
}
