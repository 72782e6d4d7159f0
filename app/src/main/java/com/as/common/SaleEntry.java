/*
 * Carries one sale bill row: ledger, bill series and number, transport details (GR number,
 * vehicle, delivery date), quantity, rate, print type and narration. These sit on top of whatever
 * GatePassItem supplies. Each accessor reads or writes its own field directly, with no conversion
 * or fallback.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleEntry: plain data carried to and from the server, with the fields its callers set and read.
 * A bill row (GatePassItem), the parent of the sale register's VoucherTracker rows. */
public class SaleEntry extends GatePassItem implements Serializable
{
	/**
	 * Fixed at 1, so adding fields keeps older serialized rows readable. Each new field reads back
	 * as null, 0 or false.
	 */
	private static final long serialVersionUID = 1L;

	private long productId;
	/**
	 * An int, so setLedgerId takes an int and a long ledger id must be narrowed by the caller. Ids
	 * above 2147483647 cannot be stored.
	 */
	private int ledgerId;
	private Object billSeries;
	private String grNumber;
	private String narration;
	private Object symbol;
	private long tableId;
	private BigDecimal commissionBalance;
	private BigDecimal qty;
	private String remark;
	private String printType;
	private BigDecimal rate;
	/**
	 * java.util.Date. getDeliveryDate returns the stored object itself, so mutating it changes
	 * this row.
	 */
	private java.util.Date deliveryDate;
	private Object billNumber;
	private long itemId;
	private long godownId;
	/**
	 * id and sequence are boxed Longs and can be null, unlike the primitive tableId, itemId and
	 * godownId, which read 0 when unset. Unboxing a null getId() into a long throws
	 * NullPointerException.
	 */
	private Long id;
	private String vehicleNumber;
	private Object customerId;
	private Object oldName;
	private Long sequence;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Object getBillSeries()
	{
		return billSeries;
	}

	public String getGrNumber()
	{
		return grNumber;
	}

	public String getNarration()
	{
		return narration;
	}

	public Object getSymbol()
	{
		return symbol;
	}

	public long getTableId()
	{
		return tableId;
	}

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public String getRemark()
	{
		return remark;
	}

	public String getPrintType()
	{
		return printType;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public java.util.Date getDeliveryDate()
	{
		return deliveryDate;
	}

	public Object getBillNumber()
	{
		return billNumber;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getGodownId()
	{
		return godownId;
	}

	public Long getId()
	{
		return id;
	}

	public String getVehicleNumber()
	{
		return vehicleNumber;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setCustomerId(Object customerId)
	{
		this.customerId = customerId;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	public void setGrNumber(String grNumber)
	{
		this.grNumber = grNumber;
	}

	public void setVehicleNumber(String vehicleNumber)
	{
		this.vehicleNumber = vehicleNumber;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setDeliveryDate(java.util.Date deliveryDate)
	{
		this.deliveryDate = deliveryDate;
	}

	/**
	 * May return null if setSequence was never called or was given null.
	 */
	public Long getSequence()
	{
		return sequence;
	}

}
