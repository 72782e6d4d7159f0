package com.as.interfaces;

/**
 * Told of a warehouse deletion reply (ClientDataCache.addWarehouseDeletionListener), implemented by BranchListReportTable.
 */
public interface WarehouseDeletionListener {

    void WHDeletionSuccess(com.as.common.messages.WarehouseDeleteMessage message);

    void WHDeletionFailed(com.as.common.messages.WarehouseDeleteMessage message);
}
