package com.as.common.messages;

/** DropBoxMessage: plain data carried to and from the server, with the fields its callers set and read. The banker drop box
 * report reply (BankerHandler opens it as a ReportResponse: period and data rows) and its TRACK request/reply. */
public class DropBoxMessage extends ReportResponse
{
	private static final long serialVersionUID = 1L;

	private String command;
	private long transactionId;

	public String getCommand()
	{
		return command;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setTransactionId(long transactionId)
	{
		this.transactionId = transactionId;
	}
}
