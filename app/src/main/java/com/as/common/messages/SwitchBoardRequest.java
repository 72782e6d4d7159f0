package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** SwitchBoardRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SwitchBoardRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int tableCode;
	private Vector<Long> sequences;
	private boolean deletionRequest;
	private Object flag_id;
	private Object flagValue;

	public void setTableCode(int tableCode)
	{
		this.tableCode = tableCode;
	}

	public void setSequences(Vector<Long> sequences)
	{
		this.sequences = sequences;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagValue(Object flagValue)
	{
		this.flagValue = flagValue;
	}
}
