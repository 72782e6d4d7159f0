package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** PromotionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PromotionMessage extends StudentProfile
{
	private static final long serialVersionUID = 1L;

	private boolean absent;
	private String status;
	private String rollNo;
	private Vector promotionList;
	private boolean duplicateRequest;
	private boolean modifyRequest;
	private String action;
	private boolean selected;
	private Vector selectedPromotions;
	private String operation;
	private Long studentId;
	private Long sectionId;
	private int promotionId;
	private long academicYearId;
	private long allocationId;
	private Long classId;

	public Long getStudentId()
	{
		return studentId;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Long getSectionId()
	{
		return sectionId;
	}

	public int getPromotionId()
	{
		return promotionId;
	}

	public String getRollNo()
	{
		return rollNo;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public long getAcademicYearId()
	{
		return academicYearId;
	}

	public String getAction()
	{
		return action;
	}

	public String getStatus()
	{
		return status;
	}

	public long getAllocationId()
	{
		return allocationId;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public Long getClassId()
	{
		return classId;
	}

	public void setAbsent(boolean absent)
	{
		this.absent = absent;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setRollNo(String rollNo)
	{
		this.rollNo = rollNo;
	}

	public void setPromotionList(Vector promotionList)
	{
		this.promotionList = promotionList;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setSelectedPromotions(Vector selectedPromotions)
	{
		this.selectedPromotions = selectedPromotions;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public void setStudentId(Long studentId)
	{
		this.studentId = studentId;
	}

	public void setClassId(Long classId)
	{
		this.classId = classId;
	}

	public void setSectionId(Long sectionId)
	{
		this.sectionId = sectionId;
	}

	public void setPromotionId(int promotionId)
	{
		this.promotionId = promotionId;
	}

	public void setAcademicYearId(long academicYearId)
	{
		this.academicYearId = academicYearId;
	}

	private Admission studentDetail;

	/** The student record of the promotion (set from the institute's students). */
	public Admission getStudentDetail()
	{
		return studentDetail;
	}

	/** The promoted student's name: the student lookups (AbsentStudentsDialog's student field) show a promotion by it. */
	public String getName()
	{
		return studentDetail != null ? studentDetail.getName() : null;
	}

	/** Shown by the student's name in the lookups, which list their rows by text (LookupField.showMatches). */
	@Override
	public String toString()
	{
		return getName() != null ? getName() : super.toString();
	}

	public void setStudentDetail(Admission studentDetail)
	{
		this.studentDetail = studentDetail;
	}

	private long userId;

	public long getUserId()
	{
		return userId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	/** The day an absent student's attendance was taken (the ABSENT_STUDENTS reply row: its attendance's date). */
	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}
}
