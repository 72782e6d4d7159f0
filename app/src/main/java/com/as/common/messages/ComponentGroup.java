package com.as.common.messages;

import java.io.Serializable;
import java.util.List;

/** ComponentGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class ComponentGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<DeductionLine> components;
	private Object code;
	private Long id;
	private Object name;

	public List<DeductionLine> getComponents()
	{
		return components;
	}

	public Object getCode()
	{
		return code;
	}

	public Long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
