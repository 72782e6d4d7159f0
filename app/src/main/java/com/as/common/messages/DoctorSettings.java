/*
 * Bundles a doctor's display and clinic settings: names, short name, qualification,
 * specialisation, contact details, open, close, start and end times, shift timings, a layout type
 * and a profession code. The class is Serializable but not a Message, and it has getters only, so
 * every value arrives through deserialization. Its int fields default to 0 and its object fields
 * to null.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.ArrayList;

/** DoctorSettings: plain data carried to and from the server, with the fields its callers set and read. */
public class DoctorSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Qualification qualification;
	private Object closeTime;
	/**
	 * This is a raw ArrayList, so its element type is unchecked and callers must cast each entry.
	 */
	private ArrayList shiftTimings;
	private Object specialisation;
	private Object timings;
	private Object openTime;
	private int layoutType;
	/**
	 * doctorName, displayName, name and shortName are four separate fields, each returned by its
	 * own getter.
	 */
	private Object doctorName;
	private Object displayName;
	private Object name;
	private Contact contact;
	private Object clinicContact;
	private Object endTime;
	private Object startTime;
	private int profession;
	private Object shortName;

	public Qualification getQualification()
	{
		return qualification;
	}

	public Object getCloseTime()
	{
		return closeTime;
	}

	public ArrayList getShiftTimings()
	{
		return shiftTimings;
	}

	public Object getSpecialisation()
	{
		return specialisation;
	}

	public Object getTimings()
	{
		return timings;
	}

	public Object getOpenTime()
	{
		return openTime;
	}

	public int getLayoutType()
	{
		return layoutType;
	}

	public Object getDoctorName()
	{
		return doctorName;
	}

	public Object getDisplayName()
	{
		return displayName;
	}

	public Object getName()
	{
		return name;
	}

	public Contact getContact()
	{
		return contact;
	}

	public Object getClinicContact()
	{
		return clinicContact;
	}

	public Object getEndTime()
	{
		return endTime;
	}

	public Object getStartTime()
	{
		return startTime;
	}

	public int getProfession()
	{
		return profession;
	}

	public Object getShortName()
	{
		return shortName;
	}
}
