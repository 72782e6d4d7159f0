package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** MedicationGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class MedicationGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector details;
	private Object schedule;
	private Object note;
	private Object composition;
	private Object description;
	private Medication medication;

	public Vector getDetails()
	{
		return details;
	}

	public Object getSchedule()
	{
		return schedule;
	}

	public Object getNote()
	{
		return note;
	}

	public Object getComposition()
	{
		return composition;
	}

	public Object getDescription()
	{
		return description;
	}

	public Medication getMedication()
	{
		return medication;
	}
}
