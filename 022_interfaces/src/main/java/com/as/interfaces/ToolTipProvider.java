package com.as.interfaces;

/**
 * Marker: tool tip provider, implemented by DealerReservoirReport.
 */
public interface ToolTipProvider {
}
