package com.as.common.messages;

import com.as.common.Message;

/** GroupRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String nature;
	private String alias;
	private String type;
	private Object parentId;

	public void setNature(String nature)
	{
		this.nature = nature;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setParentId(Object parentId)
	{
		this.parentId = parentId;
	}

	/** Set by the 004 finance forms. */
	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	private String remark;

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/** The company the group is created for (004 MasterFormController: the session's company id, parsed). */
	private java.math.BigDecimal companyId;

	public java.math.BigDecimal getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(java.math.BigDecimal companyId)
	{
		this.companyId = companyId;
	}
}
