package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * A master list sent by the server.
 */
public class MasterListResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;

	public Vector getItems()
	{
		return items;
	}
}
