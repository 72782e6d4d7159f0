package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** BatchInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchInfo extends Group
{
	private static final long serialVersionUID = 1L;

	private Vector relations;
	private Object typeCode;
	private long id;
	private String jobKind;
	private Object jobRate;
	private Object requestKey;
	private String name;
	private long refId;
	private Object code;
	private Object jobCode;
	private Vector detailGroups;
	private Vector specs;
	private Object amount;
	private Object jobQty;
	private Vector entries;
	private Long classId;
	private String type;
	private Object rate;
	private long typeId;
	private Object packing;
	private Object quantity;
	private long styleId;
	private long batchId;
	private String remarks;

	public Object getTypeCode()
	{
		return typeCode;
	}

	public long getId()
	{
		return id;
	}

	public String getJobKind()
	{
		return jobKind;
	}

	public Object getJobRate()
	{
		return jobRate;
	}

	public Object getRequestKey()
	{
		return requestKey;
	}

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

	public Vector getRelations()
	{
		return relations;
	}

	public Object getCode()
	{
		return code;
	}

	public Object getJobCode()
	{
		return jobCode;
	}

	public Vector getDetailGroups()
	{
		return detailGroups;
	}

	public Vector getSpecs()
	{
		return specs;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getJobQty()
	{
		return jobQty;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public Long getClassId()
	{
		return classId;
	}

	public String getType()
	{
		return type;
	}

	public Object getRate()
	{
		return rate;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getPacking()
	{
		return packing;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRelations(Vector relations)
	{
		this.relations = relations;
	}

	public void setClassId(Long classId)
	{
		this.classId = classId;
	}
	private Vector<StockItem> items;

	public void setItems(Vector<StockItem> items)
	{
		this.items = items;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
