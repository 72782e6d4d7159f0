package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AcceptRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AcceptRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private String flag;
	private String requestType;
	private Vector voucherIds;
	private String acceptFlag;
	private Object fy_from_date;
	private int collectionBoyId;

	public Vector getVoucherIds()
	{
		return voucherIds;
	}

	public String getAcceptFlag()
	{
		return acceptFlag;
	}

	public int getCollectionBoyId()
	{
		return collectionBoyId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setVoucherIds(Vector voucherIds)
	{
		this.voucherIds = voucherIds;
	}

	public void setAcceptFlag(String acceptFlag)
	{
		this.acceptFlag = acceptFlag;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	/** The collection boy the vouchers are given to (004 sale register, request "SColl"). */
	public void setCollectionBoyId(int collectionBoyId)
	{
		this.collectionBoyId = collectionBoyId;
	}
}
