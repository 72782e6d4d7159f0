/*
 * Carries an item list request or reply as a Message. It holds ids for the item, job, worker,
 * style and job rate, a type id, an article number and a Vector of item rows, and each getter
 * returns its field exactly as stored.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ItemListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemListMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object amount;
	private int typeId;
	private long itemId;
	private Object listType;
	private long jobId;
	private Object rate;
	private String artNo;
	private int styleId;
	/**
	 * A raw Vector, so element types are not checked. getItems returns this same instance, or null
	 * if it was never filled, so a caller's changes to it show in the message.
	 */
	private Vector items;
	private long workerId;

	public Object getAmount()
	{
		return amount;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getListType()
	{
		return listType;
	}

	public long getJobId()
	{
		return jobId;
	}

	public Object getRate()
	{
		return rate;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public int getStyleId()
	{
		return styleId;
	}

	public Vector getItems()
	{
		return items;
	}

	public long getWorkerId()
	{
		return workerId;
	}

    /**
     * id and jobRateId have no setters here, so they read 0 unless the message was deserialized
     * with values.
     */
    private long id;

    public long getId() {
        return id;
    }
    private long jobRateId;


    public long getJobRateId() {
        return jobRateId;
    }
}
