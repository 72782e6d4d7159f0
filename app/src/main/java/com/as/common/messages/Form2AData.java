package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Form2AData: plain data carried to and from the server, with the fields its callers set and read. */
public class Form2AData extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector vehicles;
	private Vector disposals;

	public Vector getVehicles()
	{
		return vehicles;
	}

	public Vector getDisposals()
	{
		return disposals;
	}
}
