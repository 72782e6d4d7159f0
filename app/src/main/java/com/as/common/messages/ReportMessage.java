/*
 * A CoordinatorMessage subclass for report requests and replies. Its message key is not a field of
 * its own: setMessageKey writes the inherited action and getMessageKey reads it back, so setting
 * one changes the other. Period, account, rows, old name and report type can only be read here.
 * Parameters, entity, caller and mobile number can only be written, and command has both a setter
 * and getCommand.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** ReportMessage: the CoordinatorMessage under its report name (one request/reply; message key = action, data shared). */
public class ReportMessage extends CoordinatorMessage
{
	private static final long serialVersionUID = 1L;
	private boolean modifyRequest;

	private String command;
	private Vector parameters;
	private Date fromDate;
	private long accountId;
	private Vector rows;
	private Date toDate;
	private String oldName;
	private Object reportType;
	private Object entityId;
	private long callerId;
	private Object mobileNumber;

	public Date getFromDate()
	{
		return fromDate;
	}

	public long getAccountId()
	{
		return accountId;
	}

	/**
	 * Delegates to getAction, so after setAction("X") this also returns "X".
	 */
	public String getMessageKey()
	{
		return getAction();
	}

	public Vector getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getReportType()
	{
		return reportType;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setParameters(Vector parameters)
	{
		this.parameters = parameters;
	}

	/**
	 * Writes the inherited action, so there is no separate key to keep in step with it.
	 */
	public void setMessageKey(String messageKey)
	{
		setAction(messageKey);
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setEntityId(Object entityId)
	{
		this.entityId = entityId;
	}

	public void setCallerId(long callerId)
	{
		this.callerId = callerId;
	}

	public void setMobileNumber(Object mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	/** The report asked for ("GET_CHQ_BOOK_DETAIL": the cheque book detail report). */
	public String getCommand()
	{
		return command;
	}
}
