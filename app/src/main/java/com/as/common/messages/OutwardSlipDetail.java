package com.as.common.messages;

import com.as.common.Message;
import java.io.Serializable;
import java.util.Vector;

/** OutwardSlipDetail: an outward slip's lines with their balances, the server's reply to the return slip's detail request (MOSMR; 025 JobWorkModule). */
public class OutwardSlipDetail extends Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items;

	public Vector getItems()
	{
		return items;
	}
}
