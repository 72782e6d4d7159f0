package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/** FiscalYear: plain data carried to and from the server, with the fields its callers set and read. */
public class FiscalYear implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean openEnded;
	private Date fy_from_date;

	public boolean isOpenEnded()
	{
		return openEnded;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}
}
