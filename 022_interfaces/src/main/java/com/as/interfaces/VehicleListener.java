package com.as.interfaces;

import com.as.common.messages.Vehicle;
import com.as.common.messages.VehicleMessage;

/**
 * Callbacks of the vehicle listener, implemented by VehicleListModel.
 */
public interface VehicleListener {

    void onVehicleCreated(Vehicle vehicle);

    void onVehicleDeleteFailed();

    void onVehicleDeleted(Vehicle vehicle);

    void onVehicleLoaded(Vehicle vehicle);

    void onVehicleModified(Vehicle vehicle);

    void vehicleEntered(VehicleMessage value);

    void vehicleEntryFailed(VehicleMessage value);

    void vehicleDeleted(VehicleMessage value);

    void vehicleDeletionFailed();

    void vehicleNameExists(VehicleMessage value);
}
