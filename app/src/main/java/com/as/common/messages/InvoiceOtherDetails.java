package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** InvoiceOtherDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceOtherDetails extends Message
{
	private static final long serialVersionUID = 1L;

	private Date fy_from_date;

	public Date getFy_from_date()
	{
		return fy_from_date;
	}
}
