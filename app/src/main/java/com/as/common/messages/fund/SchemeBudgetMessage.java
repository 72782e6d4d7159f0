/*
 * Holds one scheme budget row as a Message. It carries long ids for officer, department, project,
 * scheme, reference, account, expense type and ledger, and BigDecimal values for budget, grant
 * received, sanction, budget amount, balance, amount and old amount. Some fields have setters here
 * and the rest only getters. toString returns the expense head, so any list or lookup that shows
 * these rows by their text shows that head.
 */
package com.as.common.messages.fund;

import com.as.common.Message;
import java.math.BigDecimal;

/** SchemeBudgetMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SchemeBudgetMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unset long ids read as 0, but unset BigDecimal amounts read as null. Code that sums or
	 * compares amounts must treat null apart from BigDecimal.ZERO.
	 */
	private long controllingOfficerId;
	private BigDecimal budget;
	private long departmentId;
	private long projectId;
	private long schemeId;
	private BigDecimal grantReceived;
	private BigDecimal sanctionAmount;
	private long referenceId;
	private long accountId;
	/**
	 * This field is separate from budget. setBudget and setBudgetAmount write different fields, so
	 * a value set through one is not returned by the other's getter.
	 */
	private BigDecimal budgetAmount;
	private Object expenseHead;
	private int expenseId;
	private BigDecimal balanceAmount;
	private long expenseTypeId;
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same instance. Changing the
	 * returned Date changes this message's value.
	 */
	private java.util.Date lastModified;
	private BigDecimal amount;
	private BigDecimal oldAmount;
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

	public long getSchemeId()
	{
		return schemeId;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public int getExpenseId()
	{
		return expenseId;
	}

	public long getAccountId()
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

	public long getControllingOfficerId()
	{
		return controllingOfficerId;
	}

	public long getProjectId()
	{
		return projectId;
	}

	public long getExpenseTypeId()
	{
		return expenseTypeId;
	}

	public java.util.Date getLastModified()
	{
		return lastModified;
	}

	public BigDecimal getSanctionAmount()
	{
		return sanctionAmount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getOldAmount()
	{
		return oldAmount;
	}

	public long getDepartmentId()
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

	public void setControllingOfficerId(long controllingOfficerId)
	{
		this.controllingOfficerId = controllingOfficerId;
	}

	public void setBudget(BigDecimal budget)
	{
		this.budget = budget;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setProjectId(long projectId)
	{
		this.projectId = projectId;
	}

	public void setSchemeId(long schemeId)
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

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setExpenseTypeId(long expenseTypeId)
	{
		this.expenseTypeId = expenseTypeId;
	}
	public void setLastModified(java.util.Date lastModified)
	{
		this.lastModified = lastModified;
	}
	public void setExpenseHead(Object expenseHead)
	{
		this.expenseHead = expenseHead;
	}
	public void setBudgetAmount(BigDecimal budgetAmount)
	{
		this.budgetAmount = budgetAmount;
	}
	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	/** As the expense head lookup lists and finds it (ExpenseHeadTableModel: column 0 and findRow are the expense head). */
	@Override
	public String toString()
	{
		// String.valueOf turns a null expense head into the text "null" instead of throwing. Any
		// other object shows through its own toString; for example, a String head "Travel" shows
		// as Travel.
		return String.valueOf(expenseHead);
	}
}
