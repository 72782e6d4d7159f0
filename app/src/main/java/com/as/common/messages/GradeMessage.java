package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** GradeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GradeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String grade;
	private String remarks;
	private BigDecimal from;
	private long id;
	private BigDecimal to;
	private String name;
	private long schemeId;

	public BigDecimal getFrom()
	{
		return from;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getTo()
	{
		return to;
	}

	public String getName()
	{
		return name;
	}

	public long getSchemeId()
	{
		return schemeId;
	}

	public String getGrade()
	{
		return grade;
	}

	public String getRemarks()
	{
		return remarks;
	}

	/** A grade's name is its grade (GradeMasterDialog sets the grade, InstituteHandler files it by getName). */
	public void setGrade(String grade)
	{
		this.grade = grade;
		this.name = grade;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setFrom(BigDecimal from)
	{
		this.from = from;
	}

	public void setTo(BigDecimal to)
	{
		this.to = to;
	}

	public void setSchemeId(long schemeId)
	{
		this.schemeId = schemeId;
	}
}
