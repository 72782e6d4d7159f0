package com.as.common.messages.fund;

import com.as.common.Message;
import java.math.BigDecimal;

/** SchemeBudgetMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SchemeBudgetMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object controllingOfficerId;
	private BigDecimal budget;
	private Object departmentId;
	private Object projectId;
	private Object schemeId;
	private BigDecimal grantReceived;
	private BigDecimal sanctionAmount;
	private Object referenceId;
	private int accountId;
	private BigDecimal budgetAmount;
	private Object expenseHead;
	private int expenseId;
	private BigDecimal balanceAmount;
	private String expenseTypeId;
	private Object lastModified;
	private Object amount;
	private Object oldAmount;
	private long ledgerId;
	private Object id;

	public BigDecimal getBudgetAmount()
	{
		return budgetAmount;
	}

	public BigDecimal getGrantReceived()
	{
		return grantReceived;
	}

	public Object getExpenseHead()
	{
		return expenseHead;
	}

	public Object getSchemeId()
	{
		return schemeId;
	}

	public Object getReferenceId()
	{
		return referenceId;
	}

	public int getExpenseId()
	{
		return expenseId;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public BigDecimal getBalanceAmount()
	{
		return balanceAmount;
	}

	public BigDecimal getBudget()
	{
		return budget;
	}

	public Object getControllingOfficerId()
	{
		return controllingOfficerId;
	}

	public Object getProjectId()
	{
		return projectId;
	}

	public String getExpenseTypeId()
	{
		return expenseTypeId;
	}

	public Object getLastModified()
	{
		return lastModified;
	}

	public BigDecimal getSanctionAmount()
	{
		return sanctionAmount;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getOldAmount()
	{
		return oldAmount;
	}

	public Object getDepartmentId()
	{
		return departmentId;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getId()
	{
		return id;
	}

	public void setControllingOfficerId(Object controllingOfficerId)
	{
		this.controllingOfficerId = controllingOfficerId;
	}

	public void setBudget(BigDecimal budget)
	{
		this.budget = budget;
	}

	public void setDepartmentId(Object departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setProjectId(Object projectId)
	{
		this.projectId = projectId;
	}

	public void setSchemeId(Object schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setGrantReceived(BigDecimal grantReceived)
	{
		this.grantReceived = grantReceived;
	}

	public void setSanctionAmount(BigDecimal sanctionAmount)
	{
		this.sanctionAmount = sanctionAmount;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setAccountId(int accountId)
	{
		this.accountId = accountId;
	}

	public void setExpenseTypeId(String expenseTypeId)
	{
		this.expenseTypeId = expenseTypeId;
	}
}
