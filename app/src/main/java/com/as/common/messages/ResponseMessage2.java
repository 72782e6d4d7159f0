package com.as.common.messages;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Vector;

/** ResponseMessage2: plain data carried to and from the server, with the fields its callers set and read. */
public class ResponseMessage2 extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int messageType;
	private Vector rows;
	private String reportType;

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
	private int messageCode;
	private BigDecimal rate;
	private String message;
	private String mode;
	private String detail;
	private long id;
	private java.sql.Date fy_from_date;
	private String oldName;
	private Vector sessions;
	/** The second tax of the rate reply (249: the purchase line's tax-2 id). */
	private long taxRate;
	/** The first tax of the rate reply (249: the purchase line's tax-1 id). */
	private long taxInfo;
	private int count;
	private String type;
	private boolean alive;

	public int getMessageCode()
	{
		return messageCode;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getMessage()
	{
		return message;
	}

	public String getMode()
	{
		return mode;
	}

	public String getDetail()
	{
		return detail;
	}

	public long getId()
	{
		return id;
	}

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Vector getSessions()
	{
		return sessions;
	}

	public long getTaxRate()
	{
		return taxRate;
	}

	public int getCount()
	{
		return count;
	}

	public String getType()
	{
		return type;
	}

	public boolean isAlive()
	{
		return alive;
	}
	private long itemId;
	private String name;

	public long getItemId()
	{
		return itemId;
	}

	public String getName()
	{
		return name;
	}
	private Vector dataList;
	private Object payload;

	public Vector getDataList()
	{
		return dataList;
	}

	public Object getPayload()
	{
		return payload;
	}

	public long getTaxInfo()
	{
		return taxInfo;
	}

	/** The narration master's text (NarrationDialog: a narration to create, messageType 24; the reply 24 carries it back). */
	public void setMessage(String message)
	{
		this.message = message;
	}

	/** The narration to delete (NarrationDialog, messageType 108; the reply 108 names it). */
	public void setId(long id)
	{
		this.id = id;
	}
}
