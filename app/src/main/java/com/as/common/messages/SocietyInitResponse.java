/*
 * A read-only bundle of society masters. Each master list is a Vector, and the society record is a
 * single Object. All six fields are exposed through getters only, so any list the sender left
 * unfilled reads as null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * The society masters sent after login: relations, apartment types, charts, items, charges.
 */
public class SocietyInitResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector appartmentTypeInfo;
	private Vector chargeInfo;
	private Vector chartInfo;
	private Vector itemInfo;
	private Vector relationInfo;
	/**
	 * Typed Object, so readers must cast it to the society type the sender stored.
	 */
	private Object societyInfo;

	public Vector getAppartmentTypeInfo()
	{
		return appartmentTypeInfo;
	}

	public Vector getChargeInfo()
	{
		return chargeInfo;
	}

	public Vector getChartInfo()
	{
		return chartInfo;
	}

	public Vector getItemInfo()
	{
		return itemInfo;
	}

	public Vector getRelationInfo()
	{
		return relationInfo;
	}

	public Object getSocietyInfo()
	{
		return societyInfo;
	}
}
