package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** ItemList: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemList implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items = new Vector();

	/** The items (ItemInfo) of the list. */
	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items != null ? items : new Vector();
	}
}
