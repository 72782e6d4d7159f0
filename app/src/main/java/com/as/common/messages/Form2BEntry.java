/*
 * Exposes one entry's make, body, dealer and id-type ids, its period and date, and its text values
 * through getters only; nothing in this class assigns them.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** Form2BEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class Form2BEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long makeId;
	/**
	 * Year and month are kept as separate ints beside the full date; both are 0 when unset, and no
	 * code here ties them to date.
	 */
	private int year;
	/**
	 * The text-like values are typed Object, so callers cast to whatever type was stored.
	 */
	private Object partDescription;
	private Object invoiceNo;
	private long idTypeId;
	private Object engineNo;
	private Object idNumber;
	private Object entryNo;
	private long bodyId;
	private int month;
	private Object vin;
	private Date date;
	private long dealerId;

	public long getMakeId()
	{
		return makeId;
	}

	public int getYear()
	{
		return year;
	}

	public Object getPartDescription()
	{
		return partDescription;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getIdTypeId()
	{
		return idTypeId;
	}

	public Object getEngineNo()
	{
		return engineNo;
	}

	public Object getIdNumber()
	{
		return idNumber;
	}

	public Object getEntryNo()
	{
		return entryNo;
	}

	public long getBodyId()
	{
		return bodyId;
	}

	public int getMonth()
	{
		return month;
	}

	public Object getVin()
	{
		return vin;
	}

	public Date getDate()
	{
		return date;
	}

	public long getDealerId()
	{
		return dealerId;
	}
}
