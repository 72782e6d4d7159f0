/*
 * Describes one patient's stay: patient and department ids, a Visit, admission and discharge
 * dates, a discharged flag, bed, service type, lab test, medicine days, a row count, a flag
 * message and an old name. Several fields are typed Object and keep underscore names (ho_id,
 * sis_id, fy_from_date). Every field has a getter, but only some have setters, so callers can
 * change only the patient and department ids, visit, dates, rows, flag message, fy_from_date and
 * sis_id.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** PatientDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class PatientDetail extends Message
{
	private static final long serialVersionUID = 1L;

	private String flagMessage;
	/**
	 * rows is an int that stays 0 until setRows is called.
	 */
	private int rows;
	private Visit visit;
	private Object ho_id;
	private Object bed;
	private Object medicineDays;
	private long patientId;
	private Date admissionDate;
	private Object fy_from_date;
	private long departmentId;
	private Object oldName;
	private String serviceType;
	/**
	 * discharged has no setter and is kept apart from dischargeDate, so calling setDischargeDate
	 * leaves isDischarged unchanged.
	 */
	private boolean discharged;
	private String labTest;
	private Object sis_id;
	private Date dischargeDate;

	public Visit getVisit()
	{
		return visit;
	}

	public Object getHo_id()
	{
		return ho_id;
	}

	public Object getBed()
	{
		return bed;
	}

	public Object getMedicineDays()
	{
		return medicineDays;
	}

	public long getPatientId()
	{
		return patientId;
	}

	public Date getAdmissionDate()
	{
		return admissionDate;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public int getRows()
	{
		return rows;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public String getServiceType()
	{
		return serviceType;
	}

	public boolean isDischarged()
	{
		return discharged;
	}

	public String getLabTest()
	{
		return labTest;
	}

	public Object getSis_id()
	{
		return sis_id;
	}

	public Date getDischargeDate()
	{
		return dischargeDate;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setVisit(Visit visit)
	{
		this.visit = visit;
	}

	public void setPatientId(long patientId)
	{
		this.patientId = patientId;
	}

	public void setAdmissionDate(Date admissionDate)
	{
		this.admissionDate = admissionDate;
	}

	public void setDischargeDate(Date dischargeDate)
	{
		this.dischargeDate = dischargeDate;
	}

	/**
	 * fy_from_date is an Object, so any value is accepted and readers of getFy_from_date must cast
	 * it.
	 */
	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setSis_id(Object sis_id)
	{
		this.sis_id = sis_id;
	}
}
