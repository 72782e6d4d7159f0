/*
 * Carries one purchase order between client and server as a Message: header values (order id and
 * number, voucher number, type, date, supplier, party and agent ids, credit period, remarks), the
 * order's lines in a raw Vector, and two OtherDetails blocks. Each field is stored and returned as
 * is, with no checks or derived values, so both sides must agree on meanings such as what the
 * Vector holds. Unset longs read as 0, and unset references other than the two OtherDetails read
 * as null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** PurchaseOrderMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseOrderMessage extends Message
{
	/**
	 * Fixed at 1 so both ends deserialize the object; if the two sides held different values, Java
	 * serialization would reject it with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private long creditPeriod;

	private Date orderDate;
	private long supplierId;
	/**
	 * Raw Vector, so element types are not checked; getItems hands back the stored Vector itself,
	 * so changing it changes the message.
	 */
	private Vector items;
	private String remarks;
	private boolean modifyRequest;
	private String voucherNo;
	private long orderId;
	private String orderType;
	private String orderNo;
	private long partyId;
	/**
	 * Created eagerly, so getDetails returns an object without a prior setDetails; only
	 * setDetails(null) makes it null.
	 */
	private OtherDetails details = new OtherDetails();
	private long agentId;
	/**
	 * Same eager default as details, for the delivery block.
	 */
	private OtherDetails deliveryInfo = new OtherDetails();

	public String getOrderType()
	{
		return orderType;
	}

	public OtherDetails getDetails()
	{
		return details;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Vector getItems()
	{
		return items;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public String getVoucherNo()
	{
		return voucherNo;
	}

	public Date getOrderDate()
	{
		return orderDate;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public OtherDetails getDeliveryInfo()
	{
		return deliveryInfo;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setOrderDate(Date orderDate)
	{
		this.orderDate = orderDate;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public long getCreditPeriod()
	{
		return creditPeriod;
	}

	public void setCreditPeriod(long creditPeriod)
	{
		this.creditPeriod = creditPeriod;
	}

	public void setDetails(OtherDetails details)
	{
		this.details = details;
	}

	public void setDeliveryInfo(OtherDetails deliveryInfo)
	{
		this.deliveryInfo = deliveryInfo;
	}
}
