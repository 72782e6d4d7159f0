package com.as.interfaces;

import com.as.common.messages.ParkingMessage;

/**
 * Told about parking master changes seen by the vehicle form (housing society module).
 */
public interface ParkingMasterListener
{
	void onParkingAdded(ParkingMessage message);

	void onParkingChanged(ParkingMessage message);

	void onParkingUpdated(ParkingMessage message);

	void onParkingRemoved(ParkingMessage message);
}
