/*
 * Department master record sent between client and server, built on DepartmentInfo. The sender
 * fills the name, contacts, capacity figures and audit fields through setters, and replies are
 * read through the getters; resultCode has no setter and so is filled from outside these methods.
 * managerName backs both the manager and the head accessors, so a write through either pair
 * changes what both read.
 */
package com.as.common.messages;

import com.as.common.DepartmentInfo;
import java.math.BigDecimal;

/** DepartmentMessage: plain data carried to and from the server, with the fields its callers set and read.
 * A DepartmentInfo, and the base of DepartmentRecord (so of payroll's Department): the Departments Report's
 * rows are the session's departments, which its Modify and Delete read and send as DepartmentMessage. */
public class DepartmentMessage extends DepartmentInfo
{
	private static final long serialVersionUID = 1L;

	private String departmentName;
	private String managerName;
	private String contactNo;
	private String emailId;
	private int formCode;
	/**
	 * The BigDecimal figures (capital value, floor area, installed load, technical estimate) are
	 * null until set, while counts such as shifts per day, hours per shift and light points
	 * default to zero, so an unset count and a real zero look the same.
	 */
	private BigDecimal capitalValue;
	private Object modifiedBy;
	private long departmentId;
	private int shiftsPerDay;
	private BigDecimal floorArea;
	private Object departmentCode;
	private long lightPoints;
	private Object shortName;
	/**
	 * parentId is a boxed Long, so a department with no parent reads as null rather than 0.
	 */
	private Long parentId;
	private BigDecimal installedLoad;
	private Object modifiedDate;
	private BigDecimal technicalEstimate;
	private Object createdDate;
	private Object remarks;
	private Object createdBy;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int resultCode;
	private Object description;
	private Object status;
	private int hoursPerShift;

	public BigDecimal getCapitalValue()
	{
		return capitalValue;
	}

	public String getEmailId()
	{
		return emailId;
	}

	public Object getModifiedBy()
	{
		return modifiedBy;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public int getShiftsPerDay()
	{
		return shiftsPerDay;
	}

	public BigDecimal getFloorArea()
	{
		return floorArea;
	}

	public Object getDepartmentCode()
	{
		return departmentCode;
	}

	public long getLightPoints()
	{
		return lightPoints;
	}

	public Object getShortName()
	{
		return shortName;
	}

	public Long getParentId()
	{
		return parentId;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	/** The department's head: its manager, the one setManagerName keeps (DepartmentMasterDialog:165 sets the manager,
	 *  FundMessageHandler:1382/1452 copy the head into the department the Departments Report lists). */
	public Object getHeadName()
	{
		return managerName;
	}

	public BigDecimal getInstalledLoad()
	{
		return installedLoad;
	}

	public Object getModifiedDate()
	{
		return modifiedDate;
	}

	public BigDecimal getTechnicalEstimate()
	{
		return technicalEstimate;
	}

	public Object getCreatedDate()
	{
		return createdDate;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getCreatedBy()
	{
		return createdBy;
	}

	public String getManagerName()
	{
		return managerName;
	}

	public int getResultCode()
	{
		return resultCode;
	}

	public Object getDescription()
	{
		return description;
	}

	public String getDepartmentName()
	{
		return departmentName;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getHoursPerShift()
	{
		return hoursPerShift;
	}

	public void setDepartmentName(String departmentName)
	{
		this.departmentName = departmentName;
	}

	/**
	 * Last write wins between this and setHeadName, since both assign managerName.
	 */
	public void setManagerName(String managerName)
	{
		this.managerName = managerName;
	}

	public void setContactNo(String contactNo)
	{
		this.contactNo = contactNo;
	}

	public void setEmailId(String emailId)
	{
		this.emailId = emailId;
	}

	public void setFormCode(int formCode)
	{
		this.formCode = formCode;
	}
	public void setCapitalValue(BigDecimal capitalValue)
	{
		this.capitalValue = capitalValue;
	}
	public void setFloorArea(BigDecimal floorArea)
	{
		this.floorArea = floorArea;
	}
	public void setLightPoints(long lightPoints)
	{
		this.lightPoints = lightPoints;
	}
	public void setTechnicalEstimate(BigDecimal technicalEstimate)
	{
		this.technicalEstimate = technicalEstimate;
	}
	public void setInstalledLoad(BigDecimal installedLoad)
	{
		this.installedLoad = installedLoad;
	}
	public void setShiftsPerDay(int shiftsPerDay)
	{
		this.shiftsPerDay = shiftsPerDay;
	}
	public void setHoursPerShift(int hoursPerShift)
	{
		this.hoursPerShift = hoursPerShift;
	}

	/**
	 * The Object-typed setters keep the value as passed with no conversion, so the getters return
	 * whatever type the caller stored.
	 */
	public void setShortName(Object shortName)
	{
		this.shortName = shortName;
	}

	public void setDepartmentCode(Object departmentCode)
	{
		this.departmentCode = departmentCode;
	}

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public void setCreatedDate(Object createdDate)
	{
		this.createdDate = createdDate;
	}

	public void setCreatedBy(Object createdBy)
	{
		this.createdBy = createdBy;
	}

	public void setModifiedBy(Object modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setModifiedDate(Object modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}

	/** = setManagerName. */
	public void setHeadName(Object headName)
	{
		// Converts to text: setHeadName(Integer.valueOf(42)) stores "42", which getManagerName
		// then returns as a String; null stays null instead of becoming "null".
		this.managerName = headName == null ? null : headName.toString();
	}

	/**
	 * Takes a primitive long that is boxed into parentId, so once this is called the parent can't
	 * be set back to null here, and setParentId(0) stores 0L, not null.
	 */
	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}
}
