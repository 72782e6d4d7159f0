package com.as.interfaces;

import com.as.common.messages.WarehouseGroupMessage;

/**
 * Callbacks of the warehouse event listener, implemented by WorkFloorForm.
 */
public interface WarehouseEventListener {

    void WarehouseModifySucessfully(WarehouseGroupMessage msg);

    void createWHGroupFailed(WarehouseGroupMessage msg);

    void createWHGroupSucessfull(WarehouseGroupMessage msg);
}
