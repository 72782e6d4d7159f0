package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** IpdRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class IpdRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector<DepartmentItem> dischargeItems;
	private boolean discharged;
	private Vector items;
	private boolean continuousPrint;

	public Vector<DepartmentItem> getDischargeItems()
	{
		return dischargeItems;
	}

	public boolean isDischarged()
	{
		return discharged;
	}

	public Vector getItems()
	{
		return items;
	}

	public boolean isContinuousPrint()
	{
		return continuousPrint;
	}
}
