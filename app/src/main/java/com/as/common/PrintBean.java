package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** PrintBean: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal value;
	private String department;
	private String slipType;
	private Object groupKey;
	private String itemName;
	private BigDecimal quantity;
	private Object notes;
	private Object lotNo;
	private Object slipNo;
	private Object toWorker;
	private Object artNo;
	private Object lotSerial;
	private Object itemGroup;
	private Date date;
	private Object fromWorker;
	private Object remarks;

	public String getSlipType()
	{
		return slipType;
	}

	public Object getGroupKey()
	{
		return groupKey;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getDepartment()
	{
		return department;
	}

	public Object getNotes()
	{
		return notes;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public Object getSlipNo()
	{
		return slipNo;
	}

	public Object getToWorker()
	{
		return toWorker;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Object getLotSerial()
	{
		return lotSerial;
	}

	public Object getItemGroup()
	{
		return itemGroup;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getFromWorker()
	{
		return fromWorker;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setDepartment(String department)
	{
		this.department = department;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setSlipType(String slipType)
	{
		this.slipType = slipType;
	}

	public void setLotSerial(Object lotSerial)
	{
		this.lotSerial = lotSerial;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setLotNo(Object lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setFromWorker(Object fromWorker)
	{
		this.fromWorker = fromWorker;
	}

	public void setToWorker(Object toWorker)
	{
		this.toWorker = toWorker;
	}

	public void setItemGroup(Object itemGroup)
	{
		this.itemGroup = itemGroup;
	}

	public void setSlipNo(Object slipNo)
	{
		this.slipNo = slipNo;
	}

	public void setNotes(Object notes)
	{
		this.notes = notes;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	// the line as the shared batch material templates read it (Batch_material*.rep through
	// com.landetec.DailyReportPrinter / BatchMaterialPrinter, 005 BatchSlipPanel's prints)

	/** The lot no. */
	public Object getLotName()
	{
		return lotNo;
	}

	/** The worker the line went to (the from/to swap of "IR" slips is already in the bean). */
	public Object getWorkerName()
	{
		return toWorker;
	}

	public String getDepartmentName()
	{
		return department;
	}

	/** The quantity ("In/Qty"). */
	public BigDecimal getQtyIn()
	{
		return quantity;
	}

	/** The value column ("J/Rate": the job rate, or the quantity of the summary layouts). */
	public BigDecimal getBalanceQty()
	{
		return value;
	}
}
