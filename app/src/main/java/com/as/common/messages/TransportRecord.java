/*
 * Holds one transport record as the server sends it: transporter, GR number and date, invoice,
 * station, values sent and received, delivery days and dealer, each read through a getter.
 */
package com.as.common.messages;

import com.as.common.Transporter;
import java.io.Serializable;
import java.math.BigDecimal;

/** TransportRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class TransportRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Object and BigDecimal fields such as valueReceived read null when unset, so callers test
	 * them before doing arithmetic.
	 */
	private BigDecimal valueReceived;
	/**
	 * deliveryDays and dealerId are primitive longs and read 0 when the sender left them unset.
	 */
	private long deliveryDays;
	private Object invoiceNo;
	private BigDecimal valueSent;
	private Transporter transporter;
	private Object grNo;
	private Object fy_from_date;
	private Object grDate;
	private Object station;
	private Object date;
	private long dealerId;
	private BigDecimal receivedDate;

	public BigDecimal getValueReceived()
	{
		return valueReceived;
	}

	public long getDeliveryDays()
	{
		return deliveryDays;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getValueSent()
	{
		return valueSent;
	}

	public Transporter getTransporter()
	{
		return transporter;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getGrDate()
	{
		return grDate;
	}

	public Object getStation()
	{
		return station;
	}

	public Object getDate()
	{
		return date;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public BigDecimal getReceivedDate()
	{
		return receivedDate;
	}
}
