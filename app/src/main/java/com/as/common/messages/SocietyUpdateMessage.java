/*
 * A read-only reply to a society update. requestType tells which update it answers, recordId names
 * the affected record, and data holds any returned rows. Only getters exist.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Server reply to a society update (DEL_CHARGES, BLOCK/UNBLOCK_CHARGE_MASTER, UPDATE_APPART).
 */
public class SocietyUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector data;
	private long recordId;
	private String requestType;

	public Vector getData()
	{
		return data;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public String getRequestType()
	{
		return requestType;
	}
}
