package com.as.interfaces;

/**
 * Marker: warehouse deletion listener, implemented by BranchListReportTable.
 */
public interface WarehouseDeletionListener {
}
