package com.as.common.messages;

import java.io.Serializable;

/** BodyPartItem: plain data carried to and from the server, with the fields its callers set and read. */
public class BodyPartItem extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private long bodyPartId;
	private long medicineId;
	private String remark;
	private long remedyId;
	private Object id;
	private Object composition;

	public long getBodyPartId()
	{
		return bodyPartId;
	}

	public long getMedicineId()
	{
		return medicineId;
	}

	public String getRemark()
	{
		return remark;
	}

	public long getRemedyId()
	{
		return remedyId;
	}

	public Object getId()
	{
		return id;
	}

	public Object getComposition()
	{
		return composition;
	}

	public void setMedicineId(long medicineId)
	{
		this.medicineId = medicineId;
	}

	public void setBodyPartId(long bodyPartId)
	{
		this.bodyPartId = bodyPartId;
	}
}
