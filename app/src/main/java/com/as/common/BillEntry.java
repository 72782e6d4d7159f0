/*
 * Billed visit: an Appointment, the visit date, person and doctor ids, a financial-year start date
 * and an int id. Each of these fields has a paired getter and setter. As a Message subclass it
 * also carries whatever that base type holds.
 */
package com.as.common;

import com.as.common.messages.Appointment;
import java.util.Date;

/** BillEntry: one billed visit of a person to a doctor (date, token, the appointment and, in failMessage, the formatted amount). */
public class BillEntry extends Message
{
	/**
	 * A fixed stream version keeps earlier entries readable when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private Appointment appointment;
	/**
	 * Both dates are java.util.Date, so they keep time of day, and the setters store the caller's
	 * instance without copying it.
	 */
	private Date date;
	/**
	 * personId and doctorId default to 0 when the setters are not called.
	 */
	private long personId;
	private long doctorId;
	private Date fy_from_date;
	private int sis_id;

	public Date getDate()
	{
		return date;
	}

	public Appointment getAppointment()
	{
		return appointment;
	}

	public void setAppointment(Appointment appointment)
	{
		this.appointment = appointment;
	}

	public long getPersonId()
	{
		return personId;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	public long getDoctorId()
	{
		return doctorId;
	}

	public void setDoctorId(long doctorId)
	{
		this.doctorId = doctorId;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}

	public void setFy_from_date(Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public int getSis_id()
	{
		return sis_id;
	}

	public void setSis_id(int sis_id)
	{
		this.sis_id = sis_id;
	}
}
