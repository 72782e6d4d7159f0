/*
 * Holds one shelf row as read-only data. It inherits its id and name from ShelfEntry, and that
 * inherited getName is what satisfies ShelfInfo. Callers that see only ShelfInfo therefore get the
 * entry name, not getShelfName. No field here has a setter.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Shelf: plain data carried to and from the server, with the fields its callers set and read. */
public class Shelf extends ShelfEntry implements Serializable, ShelfInfo
{
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps the shelf value at its exact decimal scale.
	 */
	private BigDecimal value;
	private String ledgerCode;
	private String address;
	private long shelfId;
	private Object shelfName;
	private Object description;
	private Object code;
	private String ownerId;
	private Object partyId;

	public BigDecimal getValue()
	{
		return value;
	}

	public String getLedgerCode()
	{
		return ledgerCode;
	}

	public String getAddress()
	{
		return address;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	/**
	 * Kept apart from the inherited name; readers through ShelfInfo never see this value.
	 */
	public Object getShelfName()
	{
		return shelfName;
	}


	public Object getDescription()
	{
		return description;
	}

	public Object getCode()
	{
		return code;
	}

	public String getOwnerId()
	{
		return ownerId;
	}


	public Object getPartyId()
	{
		return partyId;
	}
}
