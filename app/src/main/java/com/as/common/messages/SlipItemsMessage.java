/*
 * Carries a slip-item command to the server. The sender sets the command, the slip and batch ids,
 * the lot and batch numbers, the lot name, article number, notes and quantity. items, slipType and
 * status have only getters here. flagMessage can be both set and read.
 */
package com.as.common.messages;

import com.as.common.Message;

/** SlipItemsMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipItemsMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Plain strings, stored exactly as given with no trimming or checks.
	 */
	private String command;
	private String batchId;
	private long slipId;
	/**
	 * The lot, batch, name, article and quantity values are typed Object, so the receiver must
	 * cast them to the types the sender used.
	 */
	private Object lotNo;
	private Object batchNo;
	private Object lotName;
	private Object artNo;
	private String notes;
	private Object quantity;

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setBatchId(String batchId)
	{
		this.batchId = batchId;
	}

	public void setSlipId(long slipId)
	{
		this.slipId = slipId;
	}

	public void setLotNo(Object lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setBatchNo(Object batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setLotName(Object lotName)
	{
		this.lotName = lotName;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setQuantity(Object quantity)
	{
		this.quantity = quantity;
	}

    /**
     * A raw Vector with no setter in this class, so its element type is fixed only by whoever
     * fills it.
     */
    private java.util.Vector items;

    public java.util.Vector getItems() {
        return items;
    }
    private String slipType;

    public String getSlipType() {
        return slipType;
    }
    /**
     * A primitive int, so it reads as 0 when it was never filled.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    private String flagMessage;

    /** The gross weight the slip items carry (as text). */
    public void setFlagMessage(String flagMessage) {
        this.flagMessage = flagMessage;
    }

    public String getFlagMessage() {
        return flagMessage;
    }
}
