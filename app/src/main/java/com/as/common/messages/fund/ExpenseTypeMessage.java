package com.as.common.messages.fund;

import com.as.common.Message;

/** ExpenseTypeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ExpenseTypeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String expenseType;
	private String remarks;
	private long expenseTypeId;
	private String expenseTypeName;
	

	/** The expense type's name: the expense type the master sends (ExpenseTypeDialog), which the budget forms show. */
	public String getName()
	{
		return expenseType;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getExpenseTypeId()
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

	/** The expense type's id (= expenseTypeId). */
	public long getId()
	{
		return expenseTypeId;
	}

	public void setExpenseType(String expenseType)
	{
		this.expenseType = expenseType;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	/** The expense type as 014's ExpenseTypeTableModel lists it (= expenseType). */
	public String getType()
	{
		return expenseType;
	}

	/** As the expense type lookup lists it (ExpenseTypeTableModel: column 0 is the expense type). */
	@Override
	public String toString()
	{
		return String.valueOf(expenseType);
	}
}
