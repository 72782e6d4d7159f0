package com.as.common.messages;

import java.util.Vector;

/**
 * A master list sent by the server: the report reply of the master type (SocietyMessageHandler's PARKING /
 * VEHICLE branches hand it to the list window), its records as the list models read them.
 */
public class MasterListResponse extends ReportResponse
{
	private static final long serialVersionUID = 1L;

	public Vector getItems()
	{
		return getData();
	}
}
