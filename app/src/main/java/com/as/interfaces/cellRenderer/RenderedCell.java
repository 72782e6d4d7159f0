package com.as.interfaces.cellRenderer;

/**
 * Marker: rendered cell.
 */
public interface RenderedCell {
}
