package com.as.common;

import java.io.Serializable;

/** Allocation: an agent allocation held by ClientDataCache.getAllocations, cleared by the reference it was made for. */
public class Allocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long referenceId;

	public long getReferenceId()
	{
		return referenceId;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}
}
