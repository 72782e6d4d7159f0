/*
 * Holds a barcode label template as a message, adding label layout, print, code and counter
 * settings to the inherited BarCodeConfigMessage, plus an action, an active value and a track id
 * that callers set.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TemplateRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class TemplateRecord extends BarCodeConfigMessage
{
	/**
	 * Changing this value makes objects serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String action;
	private int labelType;
	/**
	 * BigDecimal, so unlike the int settings beside it, this value is not limited to whole
	 * numbers.
	 */
	private BigDecimal labelsPerRow;
	private int printMode;
	private int codeType;
	private BigDecimal piecesPerLabel;
	/**
	 * counter and defaultFlag are typed as Object, so readers must cast them to the type the
	 * sender used.
	 */
	private Object counter;
	private int sequenceMode;
	private Object defaultFlag;
	private int counterStart;

	public int getLabelType()
	{
		return labelType;
	}

	public BigDecimal getLabelsPerRow()
	{
		return labelsPerRow;
	}

	public int getPrintMode()
	{
		return printMode;
	}


	public int getCodeType()
	{
		return codeType;
	}

	public BigDecimal getPiecesPerLabel()
	{
		return piecesPerLabel;
	}

	public Object getCounter()
	{
		return counter;
	}

	public int getSequenceMode()
	{
		return sequenceMode;
	}

	public Object getDefaultFlag()
	{
		return defaultFlag;
	}

	public int getCounterStart()
	{
		return counterStart;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
	private boolean modifyRequest;
	private String active;
	private long trackId;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}


	public String getAction()
	{
		return action;
	}

	public void setActive(String active)
	{
		this.active = active;
	}

	public long getTrackId()
	{
		return trackId;
	}


	public void setTrackId(long trackId)
	{
		this.trackId = trackId;
	}
}
