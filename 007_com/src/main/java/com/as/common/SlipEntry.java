package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** SlipEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String lotName;
	private String notes;
	private long jobId;
	private BigDecimal jobRate;
	private Object slipId;
	private long lotNo;
	private Object shiftQty;
	private Object typeId;
	private long processId;
	private Object picture;
	private String jobReference;
	private int fromDepartmentId;
	private Object workerId;
	private long fromWorkerId;
	private long lotId;
	private BigDecimal grossWeight;
	private Object user_machine;
	private Object toWorkerType;
	private Object payQty;
	private BigDecimal rateQty;
	private Object challanNo;
	private int userId;
	private String slipType;
	private BigDecimal quantity;
	private Object qty;
	private long toWorkerId;
	private long entryId;
	private Object styleId;
	private Date date;
	private Object lotKey;
	private String remarks;
	private Object lotSerial;
	private long jobLevel;
	private int toDepartmentId;
	private Object lotSequence;
	private String artNo;
	private Object fromWorkerType;
	private int flag_id;
	private int itemId;
	private String oldName;
	private Object status;

	public String getNotes()
	{
		return notes;
	}

	public long getJobId()
	{
		return jobId;
	}

	public BigDecimal getJobRate()
	{
		return jobRate;
	}

	public Object getSlipId()
	{
		return slipId;
	}

	public long getLotNo()
	{
		return lotNo;
	}

	public Object getShiftQty()
	{
		return shiftQty;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public long getProcessId()
	{
		return processId;
	}

	public Object getPicture()
	{
		return picture;
	}

	public String getJobReference()
	{
		return jobReference;
	}

	public int getFromDepartmentId()
	{
		return fromDepartmentId;
	}

	public Object getWorkerId()
	{
		return workerId;
	}

	public long getFromWorkerId()
	{
		return fromWorkerId;
	}

	public long getLotId()
	{
		return lotId;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public Object getUser_machine()
	{
		return user_machine;
	}

	public Object getToWorkerType()
	{
		return toWorkerType;
	}

	public Object getPayQty()
	{
		return payQty;
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public int getUserId()
	{
		return userId;
	}

	public String getSlipType()
	{
		return slipType;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getQty()
	{
		return qty;
	}

	public long getToWorkerId()
	{
		return toWorkerId;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public String getLotName()
	{
		return lotName;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getLotKey()
	{
		return lotKey;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getLotSerial()
	{
		return lotSerial;
	}

	public long getJobLevel()
	{
		return jobLevel;
	}

	public int getToDepartmentId()
	{
		return toDepartmentId;
	}

	public Object getLotSequence()
	{
		return lotSequence;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getFromWorkerType()
	{
		return fromWorkerType;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public int getItemId()
	{
		return itemId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getStatus()
	{
		return status;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public void setFromDepartmentId(int fromDepartmentId)
	{
		this.fromDepartmentId = fromDepartmentId;
	}

	public void setToDepartmentId(int toDepartmentId)
	{
		this.toDepartmentId = toDepartmentId;
	}
}
