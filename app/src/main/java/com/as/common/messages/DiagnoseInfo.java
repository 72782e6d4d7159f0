/*
 * Diagnosis record built on BillEntry's billing fields: the sender sets symptoms, medications,
 * suggestion, tests, lab reference, doctor, patient and attachment, and reads back the appointment
 * details, diagnosis date, id, rows and entries. Its own accessors derive no value from another.
 */
package com.as.common.messages;

import com.as.common.BillEntry;
import java.util.Date;
import java.util.Vector;

/** DiagnoseInfo: plain data carried to and from the server, with the fields its callers set and read; its billing fields are those of BillEntry. */
public class DiagnoseInfo extends BillEntry
{
	private static final long serialVersionUID = 1L;

	/**
	 * Raw Vectors: element types are unchecked, so sender and reader must agree on them.
	 */
	private Vector symptoms;
	private Vector medications;
	private String attachment;
	private String suggestion;
	/**
	 * withAppointment and registered are booleans that default to false.
	 */
	private boolean withAppointment;
	private String command;
	private Object doctorName;
	private Appointment details;
	private java.util.Date diagnoseDate;
	private long patientId;
	private boolean registered;
	/**
	 * rows is its own int, not a count of entries: with three entries and rows never set, getRows
	 * still returns 0.
	 */
	private int rows;
	private Vector entries;
	/**
	 * id is an Object, separate from the long patientId; getId returns null when unset.
	 */
	private Object id;
	private Object patientType;
	private String testSuggested;
	private String labReference;

	public Appointment getDetails()
	{
		return details;
	}

	public String getSuggestion()
	{
		return suggestion;
	}

	public java.util.Date getDiagnoseDate()
	{
		return diagnoseDate;
	}

	public long getPatientId()
	{
		return patientId;
	}

	public Vector getMedications()
	{
		return medications;
	}

	public Vector getSymptoms()
	{
		return symptoms;
	}

	public boolean isRegistered()
	{
		return registered;
	}

	public int getRows()
	{
		return rows;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public Object getId()
	{
		return id;
	}

	public void setSymptoms(Vector symptoms)
	{
		this.symptoms = symptoms;
	}

	public void setMedications(Vector medications)
	{
		this.medications = medications;
	}

	public void setAttachment(String attachment)
	{
		this.attachment = attachment;
	}

	public void setSuggestion(String suggestion)
	{
		this.suggestion = suggestion;
	}

	public void setWithAppointment(boolean withAppointment)
	{
		this.withAppointment = withAppointment;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setDoctorName(Object doctorName)
	{
		this.doctorName = doctorName;
	}

	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}

	public void setPatientType(Object patientType)
	{
		this.patientType = patientType;
	}

	public void setTestSuggested(String testSuggested)
	{
		this.testSuggested = testSuggested;
	}

	public void setLabReference(String labReference)
	{
		this.labReference = labReference;
	}

	/**
	 * days and nextAppointmentDate are stored apart: setDays(7) leaves getNextAppointmentDate as
	 * it was, so callers that compute one from the other must set both.
	 */
	private java.util.Date nextAppointmentDate;
	private int days;

	public java.util.Date getNextAppointmentDate()
	{
		return nextAppointmentDate;
	}

	public void setNextAppointmentDate(java.util.Date nextAppointmentDate)
	{
		this.nextAppointmentDate = nextAppointmentDate;
	}

	public int getDays()
	{
		return days;
	}

	public void setDays(int days)
	{
		this.days = days;
	}
}
