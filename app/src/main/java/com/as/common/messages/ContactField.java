package com.as.common.messages;

import java.io.Serializable;

/** ContactField: one additional field of a contact person (ContactPerson.getFields): the field type id, its value, and whether it is printed. */
public class ContactField implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long fieldId;
	private String value;
	private boolean printed;

	public long getFieldId()
	{
		return fieldId;
	}

	public void setFieldId(long fieldId)
	{
		this.fieldId = fieldId;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean isPrinted()
	{
		return printed;
	}

	public void setPrinted(boolean printed)
	{
		this.printed = printed;
	}
}
