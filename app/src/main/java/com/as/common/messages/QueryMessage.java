/*
 * Carries a lookup query to the server and its answer back as a Message. A caller sets the query
 * type and the values that narrow it (item, type, style, reference, party, name, old name). The
 * result fields, results, goldBalance, showType, flagMessage, id, circleId and assignment, have
 * getters but no setters here. None of the accessors checks or converts a value.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** QueryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class QueryMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private long styleId;
	private long typeId;
	private long itemId;

	private String queryType;
	private long referenceId;
	private Object goldBalance;
	private String showType;
	/**
	 * Raw Vector returned as stored, not copied, and null when never filled.
	 */
	private Vector results;
	private Object oldName;
	private Object partyId;
	private Object name;
	private FlagMessage flagMessage;
	/**
	 * Typed Object like name, oldName, partyId and goldBalance, so readers must cast to whatever
	 * type the sender put there.
	 */
	private Object id;
	private int circleId;
	private com.as.common.messages.crm.QueryTrack assignment;

	public Object getGoldBalance()
	{
		return goldBalance;
	}

	public String getShowType()
	{
		return showType;
	}

	public String getQueryType()
	{
		return queryType;
	}

	public Vector getResults()
	{
		return results;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getName()
	{
		return name;
	}

	public FlagMessage getFlagMessage()
	{
		return flagMessage;
	}

	public Object getId()
	{
		return id;
	}

	public int getCircleId()
	{
		return circleId;
	}

	public com.as.common.messages.crm.QueryTrack getAssignment()
	{
		return assignment;
	}

	public void setQueryType(String queryType)
	{
		this.queryType = queryType;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setName(Object name)
	{
		this.name = name;
	}
	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}
	public void setPartyId(Object partyId)
	{
		this.partyId = partyId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}
}
