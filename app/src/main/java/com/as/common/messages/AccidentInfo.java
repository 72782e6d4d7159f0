/*
 * Records one accident report: setters take the description, location, wage and injury codes,
 * dates and times, witnesses and the injured Employee. The only getter returns the entry date. No
 * value is checked or derived.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** AccidentInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class AccidentInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private String description;
	private String location;
	/**
	 * wagesType and natureOfInjury are plain int codes that read 0 when never set; nothing here
	 * limits their range.
	 */
	private int wagesType;
	private int natureOfInjury;
	/**
	 * Dates use java.util.Date while the two times use java.sql.Time, so the day and the time of
	 * an accident or report are held in separate fields.
	 */
	private Date deathDate;
	private String dairyNo;
	private Vector witnesses;
	/**
	 * entryDate has a getter but no setter in this class, so it reads null on an object filled
	 * only through these setters.
	 */
	private Date entryDate;
	private Date accidentDate;
	private Employee employee;
	private java.sql.Time reportTime;
	private java.sql.Time accidentTime;
	private Date reportDate;

	public Date getEntryDate()
	{
		return entryDate;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setWagesType(int wagesType)
	{
		this.wagesType = wagesType;
	}

	public void setNatureOfInjury(int natureOfInjury)
	{
		this.natureOfInjury = natureOfInjury;
	}

	public void setDeathDate(Date deathDate)
	{
		this.deathDate = deathDate;
	}

	public void setDairyNo(String dairyNo)
	{
		this.dairyNo = dairyNo;
	}

	public void setWitnesses(Vector witnesses)
	{
		this.witnesses = witnesses;
	}

	public void setAccidentDate(Date accidentDate)
	{
		this.accidentDate = accidentDate;
	}

	public void setReportDate(Date reportDate)
	{
		this.reportDate = reportDate;
	}

	public void setEmployee(Employee employee)
	{
		this.employee = employee;
	}

	public void setReportTime(java.sql.Time reportTime)
	{
		this.reportTime = reportTime;
	}

	public void setAccidentTime(java.sql.Time accidentTime)
	{
		this.accidentTime = accidentTime;
	}
}
