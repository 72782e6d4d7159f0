/*
 * Holds one department with its contacts, address, coordinates and radius, shift hours, off day,
 * daily pay rates, reporting links, and a list of child entries that starts as null.
 * setDepartmentName writes both departmentName and name, and getDepartmentName falls back to name
 * when departmentName is null. A department filled only through setName therefore still reports a
 * department name. getChildren returns null until loadChildren has been called.
 */
package com.as.common;

import com.as.common.messages.Address;
import java.io.Serializable;
import java.math.BigDecimal;

/** DataItem: plain data carried to and from the server, with the fields its callers set and read. */
public class DataItem extends DepartmentRecord
{
	private static final long serialVersionUID = 1L;

	/**
	 * Also written by setPhone, which turns the phone value into text.
	 */
	private String contacts;
	private Object latitude;
	private String address;
	private String name;
	private Object offDay;
	private boolean active;
	private BigDecimal basicPerDay;
	private BigDecimal radius;
	private BigDecimal longitude;
	private Object shiftHours;
	/**
	 * 0 until setId, so a department that was never saved reads as id 0.
	 */
	private long id;
	private String email;
	private BigDecimal hraPerDay;
	private Object parentName;
	private Object headId;
	private Object description;
	private Object location;
	private Object departmentType;
	private Object shortName;
	private Object reportToId;
	private Object remarks;
	private String label;
	private String departmentName;

	public String getContacts()
	{
		return contacts;
	}

	public Object getLatitude()
	{
		return latitude;
	}

	public String getAddress()
	{
		return address;
	}

	public String getName()
	{
		return name;
	}

	public Object getOffDay()
	{
		return offDay;
	}

	public boolean isActive()
	{
		return active;
	}

	public BigDecimal getBasicPerDay()
	{
		return basicPerDay;
	}

	public BigDecimal getRadius()
	{
		return radius;
	}

	public BigDecimal getLongitude()
	{
		return longitude;
	}

	public Object getShiftHours()
	{
		return shiftHours;
	}

	public long getId()
	{
		return id;
	}

	public String getEmail()
	{
		return email;
	}

	public BigDecimal getHraPerDay()
	{
		return hraPerDay;
	}

	public String getLabel()
	{
		return label;
	}

	public String getDepartmentName()
	{
		// Example: after only setName("Accounts"), this returns "Accounts". After
		// setDepartmentName("Stores"), both getters return "Stores". A later setName("X") changes
		// getName, but this still returns "Stores".
		return departmentName != null ? departmentName : getName();
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** The name fund's department form gives the department (its Modify: DepartmentMasterDialog.save, FundMessageHandler's update): its one name. */
	public void setDepartmentName(String departmentName)
	{
		this.departmentName = departmentName;
		// Writing name too keeps getName in step. Without it, getName would still return the old
		// name after a rename.
		this.name = departmentName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setParentName(Object parentName)
	{
		this.parentName = parentName;
	}

	public void setHeadId(Object headId)
	{
		this.headId = headId;
	}

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setLocation(Object location)
	{
		this.location = location;
	}

	public void setDepartmentType(Object departmentType)
	{
		this.departmentType = departmentType;
	}

	public void setShortName(Object shortName)
	{
		this.shortName = shortName;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	/** The department's phone is its contacts (the department form sets contacts, PayrollManager copies the phone). */
	public void setPhone(Object phone)
	{
		// String.valueOf turns any value into text, for example the Integer 1234 into "1234". A
		// null phone stays null rather than becoming the text "null".
		this.contacts = phone == null ? null : String.valueOf(phone);
	}

	public void setReportToId(Object reportToId)
	{
		this.reportToId = reportToId;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	private java.util.Vector<DataItem> children;

	/** Makes the department's list of sub-departments and groups ready (empty until they are added). */
	public void loadChildren()
	{
		// Creates the vector only once, and a second call keeps the existing list and its entries.
		if (children == null)
		{
			children = new java.util.Vector<DataItem>();
		}
	}

	public java.util.Vector<DataItem> getChildren()
	{
		// Null before loadChildren, so callers must call that first or check for null. The vector
		// returned is the stored one, so adding to it adds children.
		return children;
	}
}
