package com.as.common;

/** AccountRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private Object key;
	private Unit unit;
	private String name;
	private Object unitName;
	private int precision;
	private Long id;
	private int groupId;
	private String action;
	private String code;
	private long branchId;

	public Object getKey()
	{
		return key;
	}

	public Unit getUnit()
	{
		return unit;
	}

	public String getName()
	{
		return name;
	}

	public Object getUnitName()
	{
		return unitName;
	}

	public int getPrecision()
	{
		return precision;
	}

	public Long getId()
	{
		return id;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public String getCode()
	{
		return code;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}


    public void setName(String a0) {
        this.name = a0;
    }
}
