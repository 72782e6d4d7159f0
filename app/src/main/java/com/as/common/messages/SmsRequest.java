/*
 * Builds an SMS-related request for the server. The sender calls setters for the message body,
 * recipients, template code, action, request type and key, a set of reference ids, a date, flags
 * and a day count. Each setter stores its argument unchanged. The only fields read back through
 * this class are entries and items.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** SmsRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SmsRequest extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * The Vector setters store the caller's reference, so a Vector edited after it is set changes
	 * what the request holds.
	 */
	private Vector recipients;
	private String templateCode;
	private String oldName;
	private Vector entries;
	private String requestType;
	private String action;
	private String requestKey;
	/**
	 * The reference ids are primitive longs, so any id the caller leaves unset goes out as 0, not
	 * null.
	 */
	private long refId;
	private long personId;
	private long checkId;
	/**
	 * java.sql.Date holds a day with no time of day.
	 */
	private Date date;
	private long sis_id;
	private long keyRefNo;
	/**
	 * These flags default to false unless the matching setter is called.
	 */
	private boolean modifyRequest;
	private boolean backgroundTask;
	private Vector items;
	private boolean flag;
	private long ho_id;
	private long ledgerId;
	/**
	 * An int count of days that defaults to 0 when unset.
	 */
	private int days;
	private long targetId;

	public Vector getEntries()
	{
		return entries;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setRecipients(Vector recipients)
	{
		this.recipients = recipients;
	}

	public void setTemplateCode(String templateCode)
	{
		this.templateCode = templateCode;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	public void setCheckId(long checkId)
	{
		this.checkId = checkId;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public void setKeyRefNo(long keyRefNo)
	{
		this.keyRefNo = keyRefNo;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setDays(int days)
	{
		this.days = days;
	}

	public void setTargetId(long targetId)
	{
		this.targetId = targetId;
	}

	private String msgBody;
	/**
	 * A long, so it holds only whole units; a fractional amount must be scaled or rounded by the
	 * caller before setAmount.
	 */
	private long amount;

	public void setMsgBody(String msgBody)
	{
		this.msgBody = msgBody;
	}

	public void setAmount(long amount)
	{
		this.amount = amount;
	}
}
