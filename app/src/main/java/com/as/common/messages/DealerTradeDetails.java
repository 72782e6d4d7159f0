package com.as.common.messages;

import java.io.Serializable;

/** DealerTradeDetails: the trade details of a dealer (owners' number, printed on form 2B). */
public class DealerTradeDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String ownersNo;

	public String getOwnersNo()
	{
		return ownersNo;
	}
}
