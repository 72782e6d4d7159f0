package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** SaleOrder: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleOrder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private long id;
	private Long ledgerId;
	private java.math.BigDecimal enteredQuantity;
	private String remark;
	private String name;
	private Object title;
	private Object headerId;
	private long storeId;
	private Object detail;
	private long itemId;
	private Vector lines;
	private long groupId;
	private long titleDetail;
	private Object orderType;
	private String orderNo;
	private com.as.common.messages.OtherDetails deliveryInfo;
	private Object remarks;
	private long creditDays;
	private long partyId;
	private Object orderTime;
	private long agentId;
	private Date orderDate;

	public Long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(Long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public java.math.BigDecimal getEnteredQuantity()
	{
		return enteredQuantity;
	}

	public String getRemark()
	{
		return remark;
	}

	public String getName()
	{
		return name;
	}

	public Object getTitle()
	{
		return title;
	}

	public Object getHeaderId()
	{
		return headerId;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public Object getDetail()
	{
		return detail;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getTitleDetail()
	{
		return titleDetail;
	}

	public Object getOrderType()
	{
		return orderType;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public com.as.common.messages.OtherDetails getDeliveryInfo()
	{
		return deliveryInfo;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getOrderTime()
	{
		return orderTime;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Date getOrderDate()
	{
		return orderDate;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public void setDeliveryInfo(com.as.common.messages.OtherDetails deliveryInfo)
	{
		this.deliveryInfo = deliveryInfo;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setOrderDate(Date orderDate)
	{
		this.orderDate = orderDate;
	}
}
