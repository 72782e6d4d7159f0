/*
 * Serializable bill line: ids, charge, basis, period dates, units, amounts, tax and nested detail
 * and item Vectors. Most fields have a getter and a setter. Setting the account, charge and item
 * names, or date with dateField, changes only fields that this class does not read back. Vectors
 * and dates are stored and returned as the very instances callers pass in, so later changes on
 * either side are shared.
 */
package com.as.common;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/**
 * One line of a society bill: apartment, charge, period, units, amounts and tax.
 */
public class BillLine extends Message
{
	/**
	 * A fixed stream version keeps earlier lines readable when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * amount, amountDue and previousAmount are set separately. Nothing here works out amountDue
	 * from the other two, so callers must keep them consistent.
	 */
	private BigDecimal amount;
	private BigDecimal amountDue;
	private long apartmentId;
	/**
	 * basisType is a long code whose values are not checked here.
	 */
	private long basisType;
	/**
	 * billDate, billNo, chargeId, dueDate, id, period, tax and units have no setters, so a line
	 * built locally reports null or 0 for each.
	 */
	private Date billDate;
	private long billId;
	private String billNo;
	private long chargeId;
	private String description;
	/**
	 * Raw Vectors with no element type. setDetails and setItems keep the caller's Vector, so the
	 * line and the caller share one list.
	 */
	private Vector details;
	private Date dueDate;
	private Date date;
	private Date fromDate;
	private long id;
	private Vector items;
	private long lineId;
	private String period;
	private BigDecimal previousAmount;
	/**
	 * ratio is stored as given, with no range check.
	 */
	private BigDecimal ratio;
	private long serviceTypeId;
	/**
	 * tax and taxAmount are separate fields; setTaxAmount leaves tax unchanged.
	 */
	private BigDecimal tax;
	private BigDecimal taxAmount;
	private String taxName;
	/**
	 * taxCode is typed Object, so both getTaxCode and setTaxCode accept any value, and readers
	 * must check its type.
	 */
	private Object taxCode;
	private Date toDate;
	private BigDecimal units;
	/**
	 * Free text; nothing in this class checks it against real field names or applies date to the
	 * field it names.
	 */
	private String dateField;
	private String accountName;
	private String chargeCode;
	private String chargeName;
	private String itemName;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public BigDecimal getAmountDue()
	{
		return amountDue;
	}

	public void setAmountDue(BigDecimal amountDue)
	{
		this.amountDue = amountDue;
	}

	public long getApartmentId()
	{
		return apartmentId;
	}

	public void setApartmentId(long apartmentId)
	{
		this.apartmentId = apartmentId;
	}

	public long getBasisType()
	{
		return basisType;
	}

	public void setBasisType(long basisType)
	{
		this.basisType = basisType;
	}

	public Date getBillDate()
	{
		return billDate;
	}

	public long getBillId()
	{
		return billId;
	}

	public void setBillId(long billId)
	{
		this.billId = billId;
	}

	public String getBillNo()
	{
		return billNo;
	}

	public long getChargeId()
	{
		return chargeId;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Vector getDetails()
	{
		return details;
	}

	public void setDetails(Vector details)
	{
		this.details = details;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public long getId()
	{
		return id;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public long getLineId()
	{
		return lineId;
	}

	public void setLineId(long lineId)
	{
		this.lineId = lineId;
	}

	public String getPeriod()
	{
		return period;
	}

	public BigDecimal getPreviousAmount()
	{
		return previousAmount;
	}

	public void setPreviousAmount(BigDecimal previousAmount)
	{
		this.previousAmount = previousAmount;
	}

	public BigDecimal getRatio()
	{
		return ratio;
	}

	public void setRatio(BigDecimal ratio)
	{
		this.ratio = ratio;
	}

	public long getServiceTypeId()
	{
		return serviceTypeId;
	}

	public void setServiceTypeId(long serviceTypeId)
	{
		this.serviceTypeId = serviceTypeId;
	}

	public BigDecimal getTax()
	{
		return tax;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public BigDecimal getUnits()
	{
		return units;
	}

	/** The new value of the date named by setDateField. */
	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setDateField(String dateField)
	{
		this.dateField = dateField;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setChargeCode(String chargeCode)
	{
		this.chargeCode = chargeCode;
	}

	public void setChargeName(String chargeName)
	{
		this.chargeName = chargeName;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public String getTaxName()
	{
		return taxName;
	}

	public void setTaxName(String taxName)
	{
		this.taxName = taxName;
	}

	public Object getTaxCode()
	{
		return taxCode;
	}

	public void setTaxCode(Object taxCode)
	{
		this.taxCode = taxCode;
	}
}
