package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long productId;
	private BigDecimal quantity;
	private BigDecimal weight;
	private String entryType;
	private int ledgerId;
	private Transporter transporter;
	private Object billDate;
	private Object billSeries;
	private Object reference;
	private Object grNumber;
	private String narration;
	private Object symbol;
	private long tableId;
	private BigDecimal commissionBalance;
	private BigDecimal qty;
	private Object remark;
	private String printType;
	private BigDecimal amount;
	private BigDecimal total;
	private BigDecimal rate;
	private Object deliveryDate;
	private Object billNumber;
	private long itemId;
	private long godownId;
	private Long id;
	private Object vehicleNumber;
	private BigDecimal netWeight;
	private Object customerId;
	private Object oldName;
	private String invoiceNo;
	private Long sequence;
	private BigDecimal balance;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Transporter getTransporter()
	{
		return transporter;
	}

	public BigDecimal getWeight()
	{
		return weight;
	}

	public Object getBillDate()
	{
		return billDate;
	}

	public Object getBillSeries()
	{
		return billSeries;
	}

	public Object getReference()
	{
		return reference;
	}

	public Object getGrNumber()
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

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public Object getRemark()
	{
		return remark;
	}

	public String getPrintType()
	{
		return printType;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getDeliveryDate()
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

	public Object getVehicleNumber()
	{
		return vehicleNumber;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setWeight(BigDecimal weight)
	{
		this.weight = weight;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setNetWeight(BigDecimal netWeight)
	{
		this.netWeight = netWeight;
	}

	public void setCustomerId(Object customerId)
	{
		this.customerId = customerId;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}
}
