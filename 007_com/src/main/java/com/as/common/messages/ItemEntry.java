package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ItemEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String module;
	private int formId;
	private String key;
	private long userId;
	private Vector items;
	private String requestType;
	private String formName;
	private int groupId;
	private Integer entryId;
	private String values;
	private Object name;
	private int code;
	private int category;
	private long id;
	private long partyId;

	public long getUserId()
	{
		return userId;
	}

	public Vector getItems()
	{
		return items;
	}

	public Integer getEntryId()
	{
		return entryId;
	}

	public String getValues()
	{
		return values;
	}

	public Object getName()
	{
		return name;
	}

	public int getCode()
	{
		return code;
	}

	public int getCategory()
	{
		return category;
	}

	public long getId()
	{
		return id;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setModule(String module)
	{
		this.module = module;
	}

	public void setFormId(int formId)
	{
		this.formId = formId;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setFormName(String formName)
	{
		this.formName = formName;
	}

	public void setGroupId(int groupId)
	{
		this.groupId = groupId;
	}
}
