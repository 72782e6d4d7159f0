package com.as.common.messages;

import com.as.common.Message;

/**
 * MessageEntry: one company print text kept by group and index (group 12 purchase journal, 469
 * other journals: 1 page count, 2 headings joined by ";", 3 logo switch, 4 tariff head, 5 voucher
 * name, 6 TDS row switch).
 */
public class MessageEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private int group;
	private int index;
	private String value;

	public int getGroup()
	{
		return group;
	}

	public void setGroup(int group)
	{
		this.group = group;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
