/*
 * Holds one diagnosis entry as a serializable bean: patient and doctor ids, the visit's vitals
 * (held as an Appointment), symptom and medication lists, lab referral, two suggestion values and
 * two dates. Each field starts at its Java default (null or 0) until a setter or deserialization
 * fills it. The getters return the stored references, so a caller that changes a returned Vector
 * changes this record's list. Medications, symptoms, rows and id have no setter in this class.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;
import java.util.Vector;

/** DiagnosisRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DiagnosisRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private Appointment vitals;
	private Object labReferred;
	private Object suggestion;
	private Object testSuggestion;
	/**
	 * This is a java.sql.Date, while date holds a java.util.Date. A sql Date can be passed to
	 * setDate, but a plain java.util.Date must be converted before it can go into
	 * setAppointmentDate.
	 */
	private Date appointmentDate;
	private long patientId;
	/**
	 * This is a raw Vector, so its element type is unchecked and readers must cast each element
	 * they take out.
	 */
	private Vector medications;
	private long doctorId;
	private int rows;
	private long id;
	/**
	 * The type is written out in full because java.sql.Date is imported under the short name.
	 */
	private java.util.Date date;
	private Vector symptoms;

	public Appointment getVitals()
	{
		return vitals;
	}

	public Object getLabReferred()
	{
		return labReferred;
	}

	public Object getSuggestion()
	{
		return suggestion;
	}

	public Object getTestSuggestion()
	{
		return testSuggestion;
	}

	public Date getAppointmentDate()
	{
		return appointmentDate;
	}

	public long getPatientId()
	{
		return patientId;
	}

	public Vector getMedications()
	{
		return medications;
	}

	public long getDoctorId()
	{
		return doctorId;
	}

	public int getRows()
	{
		return rows;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getId()
	{
		return id;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public Vector getSymptoms()
	{
		return symptoms;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}

	public void setVitals(Appointment vitals)
	{
		this.vitals = vitals;
	}

	public void setSuggestion(Object suggestion)
	{
		this.suggestion = suggestion;
	}

	public void setAppointmentDate(Date appointmentDate)
	{
		this.appointmentDate = appointmentDate;
	}

	public void setLabReferred(Object labReferred)
	{
		this.labReferred = labReferred;
	}

	public void setTestSuggestion(Object testSuggestion)
	{
		this.testSuggestion = testSuggestion;
	}

	public void setDoctorId(long doctorId)
	{
		this.doctorId = doctorId;
	}
}
