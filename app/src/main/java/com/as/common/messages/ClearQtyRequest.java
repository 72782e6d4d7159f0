package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** ClearQtyRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ClearQtyRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ids;
	private int orderType;
	private BigDecimal quantity;

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setOrderType(int orderType)
	{
		this.orderType = orderType;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	/** Set by the 004 finance forms. */
	private long reasonId;

	public long getReasonId()
	{
		return reasonId;
	}

	public void setReasonId(long reasonId)
	{
		this.reasonId = reasonId;
	}
}
