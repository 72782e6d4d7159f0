/*
 * Holds one issue-slip line as a serializable record that is read through getters. Only oldName
 * has a setter, so the other fields take their values from the serialized form. Boxed, primitive
 * and Object-typed fields differ in what an unset value reads as.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** IssueSlipItem: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueSlipItem implements Serializable
{
	/**
	 * Java serialization compares this number with the one written by the sender; changing it
	 * makes objects stored with the old number fail to read back, with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Object challanYear;
	private BigDecimal issuedQty;
	/**
	 * batchId and slipId are boxed Long, so an unset one reads back as null, whereas the int and
	 * long ids below, such as itemId or purposeId, read back as 0.
	 */
	private Long batchId;
	private Long slipId;
	private Object issueDate;
	private Object remarks;
	private int itemId;
	private Object challanPrefix;
	private long purposeId;
	private String oldName;
	private Object status;
	private Object challanNo;
	private int issuedToId;
	private int typeId;
	private int styleId;
	/**
	 * quantity and issuedQty are separate BigDecimal fields; the class never relates one to the
	 * other.
	 */
	private BigDecimal quantity;

	public Object getChallanYear()
	{
		return challanYear;
	}

	public BigDecimal getIssuedQty()
	{
		return issuedQty;
	}

	public Long getBatchId()
	{
		return batchId;
	}

	public Long getSlipId()
	{
		return slipId;
	}

	public Object getIssueDate()
	{
		return issueDate;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public int getItemId()
	{
		return itemId;
	}

	public Object getChallanPrefix()
	{
		return challanPrefix;
	}

	public long getPurposeId()
	{
		return purposeId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getStatus()
	{
		return status;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public int getIssuedToId()
	{
		return issuedToId;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public int getStyleId()
	{
		return styleId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
