package com.as.common.admin;

/**
 * Professional: a caller contact the coordinator lists as a professional (the professionals
 * report shows its contact fields), with its master id.
 */
public class Professional extends CallerContact
{
	private static final long serialVersionUID = 1L;

	private Long masterId;

	public Long getMasterId()
	{
		return masterId;
	}

	public void setMasterId(Long masterId)
	{
		this.masterId = masterId;
	}
}
