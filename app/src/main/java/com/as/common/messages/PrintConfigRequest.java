package com.as.common.messages;

import com.as.common.VoucherEntry;

import com.as.common.Message;

/** PrintConfigRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintConfigRequest extends VoucherEntry
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private String command;
	private String configName;
	private long ledgerId;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setConfigName(String configName)
	{
		this.configName = configName;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
