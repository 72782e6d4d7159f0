/*
 * Describes one treatment line: a medicine with its dosage, dilution, bottle size, composition,
 * repetition and schedule, tied to a problem and a protocol, plus a note and a former name.
 * Callers fill some fields through setters and read others through getters.
 */
package com.as.common.messages;

import java.io.Serializable;

/** TreatmentDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class TreatmentDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	/**
	 * The Object-typed fields hold whatever value the caller put in, with no type or unit check
	 * here.
	 */
	private Object dosageUnit;
	private Object dilution;
	/**
	 * medicineId and problemId are primitive longs and read 0 when unset, while protocolId is a
	 * String and reads null when unset.
	 */
	private long medicineId;
	private Object dosage;
	private Object bottleSize;
	private long problemId;
	private String protocolId;
	private Object problemDescription;
	private Object dilutionUnit;
	private Object composition;
	private Object repetition;
	private Object note;
	private Object schedule;

	public Object getDosageUnit()
	{
		return dosageUnit;
	}

	public Object getDilution()
	{
		return dilution;
	}

	public long getMedicineId()
	{
		return medicineId;
	}

	public Object getDosage()
	{
		return dosage;
	}

	public Object getBottleSize()
	{
		return bottleSize;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getProblemId()
	{
		return problemId;
	}

	public String getProtocolId()
	{
		return protocolId;
	}

	public Object getProblemDescription()
	{
		return problemDescription;
	}

	public Object getDilutionUnit()
	{
		return dilutionUnit;
	}

	public Object getComposition()
	{
		return composition;
	}

	public Object getRepetition()
	{
		return repetition;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setDilution(Object dilution)
	{
		this.dilution = dilution;
	}

	public void setComposition(Object composition)
	{
		this.composition = composition;
	}

	public void setNote(Object note)
	{
		this.note = note;
	}

	public void setSchedule(Object schedule)
	{
		this.schedule = schedule;
	}
}
