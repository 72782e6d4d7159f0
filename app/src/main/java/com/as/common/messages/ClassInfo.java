package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** ClassInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ClassInfo extends ClassDetails
{
	private static final long serialVersionUID = 1L;

	private BigDecimal yearlyCharges;
	private BigDecimal monthlyCharges;
	private boolean selectable;
	private boolean modifyRequest;
	private String name;
	private Long id;
	private Object gradeScheme;

	public boolean isSelectable()
	{
		return selectable;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public String getName()
	{
		return name;
	}

	/** The class's name (the one setName keeps). */
	public Object getClassName()
	{
		return name;
	}

	/** The class's id (the one setId keeps). */
	public long getClassId()
	{
		return id == null ? 0 : id;
	}

	public Long getId()
	{
		return id;
	}

	public void setYearlyCharges(BigDecimal yearlyCharges)
	{
		this.yearlyCharges = yearlyCharges;
	}

	public void setMonthlyCharges(BigDecimal monthlyCharges)
	{
		this.monthlyCharges = monthlyCharges;
	}

	public void setGradeScheme(Object gradeScheme)
	{
		this.gradeScheme = gradeScheme;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setId(Long id)
	{
		this.id = id;
	}
}
