package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/**
 * A visitor or personnel record.
 */
public class VisitorMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String address;
	private String contactNo;
	private Date dateOfBirth;
	private String fatherName;
	private long fatherOccupationId;
	private long groupId;
	private long id;
	private String imagePath;
	private int maritalStatus;
	private String name;
	private String notes;
	private long occupationId;
	private String parentImagePath;
	private String pinNo;
	private long qualificationId;
	private String remarks;
	private String spouseName;
	private long spouseOccupationId;
	private String uid;
	private boolean active;
	private String attachment;
	private boolean modifyRequest;
	private Vector selectedItems;
	private int typeId;

	public String getAddress()
	{
		return address;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public String getFatherName()
	{
		return fatherName;
	}

	public long getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getId()
	{
		return id;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public int getMaritalStatus()
	{
		return maritalStatus;
	}

	public String getName()
	{
		return name;
	}

	public String getNotes()
	{
		return notes;
	}

	public long getOccupationId()
	{
		return occupationId;
	}

	public String getParentImagePath()
	{
		return parentImagePath;
	}

	public void setParentImagePath(String parentImagePath)
	{
		this.parentImagePath = parentImagePath;
	}

	public String getPinNo()
	{
		return pinNo;
	}

	public long getQualificationId()
	{
		return qualificationId;
	}

	public void setQualificationId(long qualificationId)
	{
		this.qualificationId = qualificationId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getSpouseName()
	{
		return spouseName;
	}

	public long getSpouseOccupationId()
	{
		return spouseOccupationId;
	}

	public String getUid()
	{
		return uid;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setAttachment(String attachment)
	{
		this.attachment = attachment;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setSelectedItems(Vector selectedItems)
	{
		this.selectedItems = selectedItems;
	}

	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}
}
