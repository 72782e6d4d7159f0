/*
 * Extends LedgerGroup with balance fields for a group or item summary row. These cover the parent
 * group and its level, a module mask, debit and credit balances, stock value and quantity, period
 * and year amounts and quantities, a list of entries, nature, company, remark and a number format.
 * The parent is kept as text: setParent(String) stores it as given and setParent(long) stores its
 * decimal form.
 */
package com.as.common.messages;

import java.util.Vector;
import java.math.BigDecimal;
import com.as.common.Message;

/** ItemBalance: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemBalance extends LedgerGroup
{
	private static final long serialVersionUID = 1L;

	private String parentName;
	private Object description;
	private Object record;
	/**
	 * Primitive int, 0 until setLevel stores another depth.
	 */
	private int level;
	private String parent;
	private Object i;
	/** The modules the group is kept for (module mask), as the group's flag requests carry it. */
	private long mask;

	public long getMask()
	{
		return mask;
	}

	public void setMask(long mask)
	{
		this.mask = mask;
	}





	public String getParentName()
	{
		return parentName;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getRecord()
	{
		return record;
	}




	public int getLevel()
	{
		return level;
	}


	/**
	 * Stores the text as given, null included; this writes the same field as the long overload.
	 */
	public void setParent(String parent)
	{
		this.parent = parent;
	}

	/** The parent group by its id (004 MasterFormController passes the parent group's getParentId). */
	public void setParent(long parent)
	{
		// String.valueOf writes the id in decimal, so setParent(42L) leaves the same value as
		// setParent("42"), and a negative id keeps its minus sign. Either overload replaces what
		// the other stored.
		this.parent = String.valueOf(parent);
	}

	/**
	 * Typed java.sql.Date, so setFyFromDate needs a java.sql.Date rather than a plain
	 * java.util.Date.
	 */
	private java.sql.Date fyFromDate;
	private BigDecimal debitBalance;
	private BigDecimal creditBalance;
	private boolean debtor;
	private BigDecimal stockValue;
	private BigDecimal stockQuantity;
	private String itemName;



	public java.sql.Date getFyFromDate()
	{
		return fyFromDate;
	}

	public BigDecimal getDebitBalance()
	{
		return debitBalance;
	}

	public BigDecimal getCreditBalance()
	{
		return creditBalance;
	}



	public boolean isDebtor()
	{
		return debtor;
	}


	public void setStockValue(BigDecimal stockValue)
	{
		this.stockValue = stockValue;
	}

	public void setStockQuantity(BigDecimal stockQuantity)
	{
		this.stockQuantity = stockQuantity;
	}

	public String getItemName()
	{
		return itemName;
	}




	public void setDebitBalance(BigDecimal debitBalance)
	{
		this.debitBalance = debitBalance;
	}

	public void setCreditBalance(BigDecimal creditBalance)
	{
		this.creditBalance = creditBalance;
	}

	public void setParentName(String parentName)
	{
		this.parentName = parentName;
	}



	public void setFyFromDate(java.sql.Date fyFromDate)
	{
		this.fyFromDate = fyFromDate;
	}


	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}
	private String typeName;



	public String getTypeName()
	{
		return typeName;
	}


	// the group's ledgers carry their opening balances into its balances (004 GroupBalanceReport)
	private boolean includesOpening;

	/**
	 * Named includesOpening rather than isIncludesOpening, so JavaBeans introspection, which looks
	 * for is or get prefixes, will not list it as a property.
	 */
	public boolean includesOpening()
	{
		return includesOpening;
	}

	public void setIncludesOpening(boolean includesOpening)
	{
		this.includesOpening = includesOpening;
	}

    private long accountGroupId;

    public long getAccountGroupId() {
        return accountGroupId;
    }
    private String categoryCode;

    public String getCategoryCode() {
        return categoryCode;
    }
    /**
     * Raw Vector, null until setEntries stores one.
     */
    private java.util.Vector entries;

    public java.util.Vector getEntries() {
        return entries;
    }
    private java.math.BigDecimal periodAmount;

    public java.math.BigDecimal getPeriodAmount() {
        return periodAmount;
    }
    private java.math.BigDecimal periodQuantity;

    public java.math.BigDecimal getPeriodQuantity() {
        return periodQuantity;
    }
    private long reportGroupId;

    public long getReportGroupId() {
        return reportGroupId;
    }
    private java.math.BigDecimal totalQuantity;

    public java.math.BigDecimal getTotalQuantity() {
        return totalQuantity;
    }
    private java.math.BigDecimal yearAmount;

    public java.math.BigDecimal getYearAmount() {
        return yearAmount;
    }
    private java.math.BigDecimal yearQuantity;

    public java.math.BigDecimal getYearQuantity() {
        return yearQuantity;
    }

    /**
     * Keeps the caller's Vector, so entries the caller adds or removes afterwards show in
     * getEntries.
     */
    public void setEntries(Vector a0) {
        this.entries = a0;
    }


    public void setPeriodAmount(BigDecimal a0) {
        this.periodAmount = a0;
    }

    public void setPeriodQuantity(BigDecimal a0) {
        this.periodQuantity = a0;
    }

    public void setTotalQuantity(BigDecimal a0) {
        this.totalQuantity = a0;
    }

    public void setYearAmount(BigDecimal a0) {
        this.yearAmount = a0;
    }

    public void setYearQuantity(BigDecimal a0) {
        this.yearQuantity = a0;
    }

	private String nature;

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/** The company the group is created for (004 MasterFormController: the session's company id, parsed). */
	private java.math.BigDecimal companyId;

	/**
	 * The company id is a BigDecimal here, unlike the Object companyId on Item, so callers must
	 * parse a text id into a BigDecimal before setting it.
	 */
	public java.math.BigDecimal getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(java.math.BigDecimal companyId)
	{
		this.companyId = companyId;
	}

	/** The group's remark (004 MasterFormController's group form). */
	private String remark;

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/** The number format of an item summary row's amounts (the client settings' decimal pattern). */
	private java.text.DecimalFormat decimalFormat;

	/**
	 * Stores the caller's DecimalFormat instance, so rows given the same format share one object,
	 * and a pattern change on it shows in all of them.
	 */
	public void setDecimalFormat(java.text.DecimalFormat decimalFormat)
	{
		this.decimalFormat = decimalFormat;
	}
}
