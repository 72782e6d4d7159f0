package com.as.interfaces;

import com.as.common.messages.VehicleMessage;

/**
 * Callbacks of the vehicle listener, implemented by VehicleListModel.
 */
public interface VehicleListener {

    void vehicleEntered(VehicleMessage value);

    void vehicleEntryFailed(VehicleMessage value);

    void vehicleDeleted(VehicleMessage value);

    void vehicleDeletionFailed();

    void vehicleNameExists(VehicleMessage value);
}
