package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/** AgencyVoucher: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyVoucher implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector ledgers;
	private Vector itemDetails;
	private Date fy_from_date;

	public Vector getLedgers()
	{
		return ledgers;
	}

	public Vector getItemDetails()
	{
		return itemDetails;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}
}
