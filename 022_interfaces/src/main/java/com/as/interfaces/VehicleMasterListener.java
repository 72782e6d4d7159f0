package com.as.interfaces;

import com.as.common.messages.VehicleMessage;

/**
 * Told about vehicle master replies (housing society module).
 */
public interface VehicleMasterListener
{
	void reset();

	void onVehicleMessage(VehicleMessage message);

	void onVehicleAdded(VehicleMessage message);

	void onVehicleAddFailed(VehicleMessage message);

	void onNameExists(VehicleMessage message);
}
