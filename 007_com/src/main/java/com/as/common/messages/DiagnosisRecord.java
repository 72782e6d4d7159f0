package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;
import java.util.Vector;

/** DiagnosisRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DiagnosisRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private Object vitals;
	private Object labReferred;
	private Object suggestion;
	private Object testSuggestion;
	private Date appointmentDate;
	private Object patientId;
	private Vector medications;
	private Object doctorId;
	private int rows;
	private Object id;
	private Object date;
	private Vector symptoms;

	public Object getVitals()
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

	public Object getPatientId()
	{
		return patientId;
	}

	public Vector getMedications()
	{
		return medications;
	}

	public Object getDoctorId()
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

	public Object getId()
	{
		return id;
	}

	public Object getDate()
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

	public void setDate(Object date)
	{
		this.date = date;
	}

	public void setPatientId(Object patientId)
	{
		this.patientId = patientId;
	}

	public void setVitals(Object vitals)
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

	public void setDoctorId(Object doctorId)
	{
		this.doctorId = doctorId;
	}
}
