package com.as.common.messages.fund;

import com.as.common.Message;

/** ExpenseTypeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ExpenseTypeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String expenseType;
	private String remarks;
	private String name;
	private Object expenseTypeId;
	private String expenseTypeName;
	private String id;

	public String getName()
	{
		return name;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getExpenseTypeId()
	{
		return expenseTypeId;
	}

	public String getExpenseType()
	{
		return expenseType;
	}

	public String getExpenseTypeName()
	{
		return expenseTypeName;
	}

	public String getId()
	{
		return id;
	}

	public void setExpenseType(String expenseType)
	{
		this.expenseType = expenseType;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
