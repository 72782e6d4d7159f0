package com.as.interfaces;

import com.as.common.messages.ParkingMessage;

/**
 * Told about parking entries of the society (housing society module).
 */
public interface ParkingListener
{
	void onParkingAdded(ParkingMessage message);

	void onParkingAddFailed(ParkingMessage message);

	void onParkingAllotedToOther(ParkingMessage message);

	void onParkingDeleted(ParkingMessage message);
}
