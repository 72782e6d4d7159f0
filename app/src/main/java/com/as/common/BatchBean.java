/*
 * Holds one batch line for serialization and printing: slip type, lot number, item, type and style
 * ids, quantity, count, remarks, cost sheet and process. Each of its fifteen fields has a plain
 * setter and getter with no checks or derived values. A reader sees exactly what the last setter
 * stored.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** BatchBean: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String slipType;
	private String lotNo;
	/**
	 * Defaults to 0 until setCount runs; nothing here ties it to quantity.
	 */
	private int count;
	private String itemName;
	/**
	 * An int while typeId and styleId are long. A caller holding a long item id must narrow it,
	 * and ids beyond the int range do not fit.
	 */
	private int itemId;
	private BigDecimal quantity;
	private long typeId;
	/**
	 * Keeps its underscore form in both accessors, setSis_id and getSis_id, so bean tools see a
	 * property named sis_id.
	 */
	private long sis_id;
	private String remarks;
	private long styleId;
	/**
	 * lotSequence, lotSerial and userName are Object-typed, so readers must cast them.
	 */
	private Object lotSequence;
	private Object lotSerial;
	private Object userName;
	private String costSheet;

	public int getCount()
	{
		return count;
	}

	public int getItemId()
	{
		return itemId;
	}

	public String getLotNo()
	{
		return lotNo;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public void setSlipType(String slipType)
	{
		this.slipType = slipType;
	}

	public void setLotNo(String lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setItemId(int itemId)
	{
		this.itemId = itemId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setLotSequence(Object lotSequence)
	{
		this.lotSequence = lotSequence;
	}

	public void setLotSerial(Object lotSerial)
	{
		this.lotSerial = lotSerial;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	public void setCostSheet(String costSheet)
	{
		this.costSheet = costSheet;
	}

	private String process;

	/** The process the batch is issued for (its name, BatchSlipPanel's batch prints). */
	public String getProcess()
	{
		return process;
	}

	public void setProcess(String process)
	{
		this.process = process;
	}

	// the batch line's fields as the batch print reads them (BatchPrinter's templates)

	public String getSlipType()
	{
		return slipType;
	}

	public String getItemName()
	{
		return itemName;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getLotSequence()
	{
		return lotSequence;
	}

	public Object getLotSerial()
	{
		return lotSerial;
	}

	public Object getUserName()
	{
		return userName;
	}

	public String getCostSheet()
	{
		return costSheet;
	}
}
