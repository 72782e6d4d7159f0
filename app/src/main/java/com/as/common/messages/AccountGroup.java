/*
 * Holds one account group: ids, name, codes, type, balances, child items and report totals.
 * openingBalance and currentBalance are Strings. Each has an overload that takes a BigDecimal and
 * stores its plain text. getDisplayName falls back to the name when no display name is held; every
 * other accessor passes its field through unchanged.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** AccountGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountGroup extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * drCr is a free String, and nothing here ties it to the boolean credit field, so the two are
	 * set and read independently.
	 */
	private String drCr;

	private long userId;

	private String description;

	/**
	 * balance and amount are BigDecimal while openingBalance and currentBalance are Strings, so a
	 * reader needing numbers must parse the Strings.
	 */
	private BigDecimal balance;
	private BigDecimal amount;
	private String groupType;
	private Object groupCode;
	private String currentBalance;
	private Object code;
	/**
	 * id, parentId and groupId are separate longs; setId and setParentId fill the first two, and
	 * groupId has only a getter.
	 */
	private long id;
	private long parentId;
	private boolean credit;
	private String openingBalance;
	private Object flags;
	private int primaryGroupId;
	private String name;
	private Object primaryFlag;
	private Object groupName;
	private Object nature;
	/**
	 * type is a long and groupType a String, and each is read and written on its own.
	 */
	private long type;
	private long groupId;
	private String displayName;
	private Vector items;
	private long m;
	private Object i;

	public Object getGroupCode()
	{
		return groupCode;
	}

	public String getCurrentBalance()
	{
		return currentBalance;
	}

	public Object getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public long getParentId()
	{
		return parentId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public boolean isCredit()
	{
		return credit;
	}

	public String getOpeningBalance()
	{
		return openingBalance;
	}

	public Object getFlags()
	{
		return flags;
	}

	public int getPrimaryGroupId()
	{
		return primaryGroupId;
	}

	public String getName()
	{
		return name;
	}

	public Object getPrimaryFlag()
	{
		return primaryFlag;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public Object getNature()
	{
		return nature;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public long getType()
	{
		return type;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getGroupType()
	{
		return groupType;
	}

	/** Its name where no display name is sent (the apartment list's tower). */
	public String getDisplayName()
	{
		// For example, a display name of "Tower B" wins over the name "B"; with the display name
		// null the name is returned, and null comes back if both are null.
		return displayName != null ? displayName : name;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setGroupType(String groupType)
	{
		this.groupType = groupType;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setGroupCode(Object groupCode)
	{
		this.groupCode = groupCode;
	}

	public void setNature(Object nature)
	{
		this.nature = nature;
	}

	public void setFlags(Object flags)
	{
		this.flags = flags;
	}

	public void setOpeningBalance(String openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	/** Sets the balance from an amount (kept as its plain text). */
	public void setOpeningBalance(BigDecimal amount)
	{
		// null passes through as null instead of throwing; otherwise toPlainString avoids exponent
		// form, so new BigDecimal("1E+3") is kept as "1000" and 12.50 keeps its trailing zero as
		// "12.50".
		this.openingBalance = amount == null ? null : amount.toPlainString();
	}

	public void setCurrentBalance(String currentBalance)
	{
		this.currentBalance = currentBalance;
	}

	/** Sets the balance from an amount (kept as its plain text). */
	public void setCurrentBalance(BigDecimal amount)
	{
		// A bare null literal does not compile here, because both the String and the BigDecimal
		// overload match; cast it to one type.
		this.currentBalance = amount == null ? null : amount.toPlainString();
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setDrCr(String drCr)
	{
		this.drCr = drCr;
	}

	public String getDrCr()
	{
		return drCr;
	}

    /**
     * currentTotal, priorTotal, number and expense sit apart from the balance fields; the two
     * totals have setters, while number and expense have only getters.
     */
    private java.math.BigDecimal currentTotal;

    public java.math.BigDecimal getCurrentTotal() {
        return currentTotal;
    }
    private int number;

    public int getNumber() {
        return number;
    }
    private java.math.BigDecimal priorTotal;

    public java.math.BigDecimal getPriorTotal() {
        return priorTotal;
    }
    private boolean expense;

    public boolean isExpense() {
        return expense;
    }


    /**
     * The totals are kept exactly as passed, so the caller's scale is what getCurrentTotal and
     * getPriorTotal return.
     */
    public void setCurrentTotal(BigDecimal a0) {
        this.currentTotal = a0;
    }

    public void setPriorTotal(BigDecimal a0) {
        this.priorTotal = a0;
    }
}
