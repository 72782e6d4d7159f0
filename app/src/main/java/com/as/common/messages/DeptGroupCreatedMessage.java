/*
 * Department group message: the sender sets the department's name, contacts, address, shift hours,
 * off day, basicPerDay, hraPerDay, latitude, longitude and radius through setters. The getters
 * read a mostly different set, such as ids, head, parent, location and status, which have no
 * setters here. name and contacts each back two getters, so one setter feeds both.
 */
package com.as.common.messages;

import com.as.common.Location;
import com.as.common.Message;

/** DeptGroupCreatedMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DeptGroupCreatedMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String contacts;
	private String address;
	private int shiftHours;
	private int offDay;
	/**
	 * Latitude, longitude and radius are BigDecimal, so their decimal digits are kept exactly; all
	 * start null.
	 */
	private java.math.BigDecimal radius;
	private java.math.BigDecimal longitude;
	private java.math.BigDecimal latitude;
	private java.math.BigDecimal hraPerDay;
	private java.math.BigDecimal basicPerDay;

	private int messageType;
	private String action;
	private boolean modifyRequest;
	/**
	 * departmentId and id are separate fields: setDepartmentId does not change what getId returns,
	 * which stays 0 unless it is set from outside these methods.
	 */
	private long departmentId;
	private Object reportToId;
	private Object headId;
	private Object departmentType;
	private String name;
	private Location location;
	/**
	 * entryType and statusCode are ints with no setters here, so they read 0 until set from
	 * outside.
	 */
	private int entryType;
	private int statusCode;
	private Object parentName;
	private Object description;
	/**
	 * active defaults to false, so getActive reports false until a value is supplied.
	 */
	private boolean active;
	private long id;
	private String email;
	private Object remarks;
	private Object shortName;

	public Object getReportToId()
	{
		return reportToId;
	}

	public Object getHeadId()
	{
		return headId;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Object getDepartmentType()
	{
		return departmentType;
	}

	/** A payroll department's code is its name (PayrollManager.getDepartmentByCode looks it up by name; the form sets the name). */
	public String getDepartmentCode()
	{
		return name;
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public int getEntryType()
	{
		return entryType;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public Object getParentName()
	{
		return parentName;
	}

	public Object getDescription()
	{
		return description;
	}

	public boolean getActive()
	{
		return active;
	}

	public long getId()
	{
		return id;
	}

	/** The phone is the contacts the department form sets. */
	public Object getPhone()
	{
		return contacts;
	}

	public String getEmail()
	{
		return email;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getShortName()
	{
		return shortName;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setBasicPerDay(java.math.BigDecimal basicPerDay)
	{
		this.basicPerDay = basicPerDay;
	}

	public void setHraPerDay(java.math.BigDecimal hraPerDay)
	{
		this.hraPerDay = hraPerDay;
	}

	public void setLatitude(java.math.BigDecimal latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(java.math.BigDecimal longitude)
	{
		this.longitude = longitude;
	}

	public void setRadius(java.math.BigDecimal radius)
	{
		this.radius = radius;
	}

	public void setOffDay(int offDay)
	{
		this.offDay = offDay;
	}

	public void setShiftHours(int shiftHours)
	{
		this.shiftHours = shiftHours;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	/**
	 * Stored as text; getPhone returns the same value typed as Object.
	 */
	public void setContacts(String contacts)
	{
		this.contacts = contacts;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	/**
	 * Feeds both getName and getDepartmentCode: after setName("Stores") each returns "Stores", and
	 * setName(null) makes both null.
	 */
	public void setName(String name)
	{
		this.name = name;
	}
}
