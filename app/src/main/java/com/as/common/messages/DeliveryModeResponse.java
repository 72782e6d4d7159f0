/*
 * Reply to a delivery mode change: it has only getters, so its fields are filled outside its own
 * methods, as when the reply is deserialized, and callers read the mode, the GR and docket details
 * and the affected vouchers.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DeliveryModeResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class DeliveryModeResponse extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Many fields are typed Object, so callers must cast them or use toString, and any reference
	 * field may be null.
	 */
	private Object despatchModeId;
	private int voucherId;
	private Object mode;
	private java.util.Date receivingDate;
	private Vector vouchers;
	private Object despatchDetail;
	private Object grNo;
	private String modeType;
	private Object grDate;
	private Object docketNo;
	private Object oldName;

	public Object getDespatchModeId()
	{
		return despatchModeId;
	}

	public int getVoucherId()
	{
		return voucherId;
	}

	public Object getMode()
	{
		return mode;
	}

	public java.util.Date getReceivingDate()
	{
		return receivingDate;
	}

	public Vector getVouchers()
	{
		return vouchers;
	}

	public Object getDespatchDetail()
	{
		return despatchDetail;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public String getModeType()
	{
		return modeType;
	}

	public Object getGrDate()
	{
		return grDate;
	}

	public Object getDocketNo()
	{
		return docketNo;
	}

	public Object getOldName()
	{
		return oldName;
	}
}
