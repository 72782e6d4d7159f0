/*
 * A request filled through setters for command, request type, data, data key, print flag and party
 * id; only bills, print mode and old name are read back, and none of those three has a setter
 * here, so they stay null on an instance built only through this class.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ModuleRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ModuleRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean printRequest;
	private String command;
	private String requestType;
	private Vector data;
	private String dataKey;
	private Vector bills;
	private String printMode;
	private String oldName;
	private long partyId;

	public Vector getBills()
	{
		return bills;
	}

	public String getPrintMode()
	{
		return printMode;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setDataKey(String dataKey)
	{
		this.dataKey = dataKey;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}
}
