/*
 * Carries a flag action for transactions, entries or ids: the flag id, its text, folder and value,
 * and whether it is a deletion. Each instance field has a setter and none has a getter in this
 * class.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FlagMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Two separate int codes: setFlagType and setType each write only their own field.
	 */
	private int flagType;
	private Vector transactionIds;
	private boolean deletionRequest;
	private int type;
	private Vector entryIds;
	private Vector ids;
	/**
	 * These four are Object and are stored exactly as passed, without conversion or checks.
	 */
	private Object flag_id;
	private Object flagText;
	private Object folderId;
	private Object flagValue;

	public void setFlagType(int flagType)
	{
		this.flagType = flagType;
	}

	public void setTransactionIds(Vector transactionIds)
	{
		this.transactionIds = transactionIds;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setEntryIds(Vector entryIds)
	{
		this.entryIds = entryIds;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagText(Object flagText)
	{
		this.flagText = flagText;
	}

	public void setFolderId(Object folderId)
	{
		this.folderId = folderId;
	}

	public void setFlagValue(Object flagValue)
	{
		this.flagValue = flagValue;
	}
}
