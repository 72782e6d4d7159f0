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
	private String transporter;
	private Object billDate;
	private Object billSeries;
	private String reference;
	private String grNumber;
	private String narration;
	private Object symbol;
	private long tableId;
	private BigDecimal commissionBalance;
	private BigDecimal qty;
	private String remark;
	private String printType;
	private BigDecimal amount;
	private BigDecimal total;
	private BigDecimal rate;
	private java.util.Date deliveryDate;
	private Object billNumber;
	private long itemId;
	private long godownId;
	private Long id;
	private String vehicleNumber;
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

	public String getTransporter()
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

	public String getReference()
	{
		return reference;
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

	public String getRemark()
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

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setTransporter(String transporter)
	{
		this.transporter = transporter;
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

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public Long getSequence()
	{
		return sequence;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}
}
