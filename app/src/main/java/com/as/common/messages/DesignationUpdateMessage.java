package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * A designation mapping update (the finance context's updateDesignation; AppCache2's designation
 * mappings hold them by name): the designation's name and its mapping items (DesignationUpdateItem),
 * the first of which names the designation it takes its value from.
 */
public class DesignationUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Vector items;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}
}
