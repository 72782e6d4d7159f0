package com.as.common.messages;

import com.as.common.Message;

/** HotelRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class HotelRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int flag_id;
	private Object itemCode;

	public void setFlag_id(int flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}
}
