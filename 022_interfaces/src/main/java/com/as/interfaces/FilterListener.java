package com.as.interfaces;

/**
 * Marker: filter listener, implemented by LotTableModel.
 */
public interface FilterListener {
}
