package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** OrderSlipMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderSlipMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal issuedMaterial;
	private Object ledgerId;
	private Vector rates;
	private Object profileId;
	private String name;
	private long refId;
	private Object code;
	private long departmentId;
	private Object storeName;
	private Object id;
	private Object workerId;

	public BigDecimal getIssuedMaterial()
	{
		return issuedMaterial;
	}

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public Vector getRates()
	{
		return rates;
	}

	public Object getProfileId()
	{
		return profileId;
	}

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

	public Object getCode()
	{
		return code;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getStoreName()
	{
		return storeName;
	}

	public Object getId()
	{
		return id;
	}

	public Object getWorkerId()
	{
		return workerId;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	public void setProfileId(Object profileId)
	{
		this.profileId = profileId;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
