/*
 * Carries an account statement or clearing request: account, group or group ids, title, request
 * type, and credit and debit date ranges. It also holds print and display flags, plus the
 * statement, rows and entries that come back. Many flags and ids have only setters, such as
 * printRequest, showDescription, groupIds, command, companyCode and the deletion and duplicate
 * flags. Others have only getters: rows, statements, entries, and the values behind
 * getStatementRows, getTitleSuffix and isTitleSuffixShown. Unset fields read as null, false or 0.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** ClearingRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ClearingRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean printRequest;
	private String requestType;
	private boolean showDescription;
	private boolean showOpeningBalance;
	private long sis_id;
	/**
	 * A long, unlike the BigDecimal balance below, so it can hold no fraction.
	 */
	private long withoutGroupDiscOpeningBalance;
	/**
	 * groupIds and groupId are separate fields; setting one leaves the other as it was.
	 */
	private Vector groupIds;
	private String title;
	/**
	 * A primitive long, so it reads 0 when unset rather than null as in CityWiseReportRequest.
	 */
	private long accountId;
	/**
	 * Both flags default to false, and only their setters change them.
	 */
	private boolean deletionRequest;
	private boolean duplicateRequest;
	private String command;
	private boolean includeAll;
	private String flagMessage;
	private String oldName;
	private BigDecimal balance;
	private String description;
	/**
	 * The four typed date fields (creditFromDate, creditToDate, debitFromDate, debitToDate) are
	 * java.util.Date and are kept apart from the Object-typed fromDateDr, toDateDr, fromDateCr and
	 * toDateCr. Setting a typed date does not fill its Object counterpart.
	 */
	private Date creditFromDate;
	private Vector rows;
	/**
	 * Typed Object, so its setter takes any value and its getter promises no date type.
	 */
	private Object toDateDr;
	private Vector statements;
	private Date debitFromDate;
	private Object fromDateDr;
	private Object toDateCr;
	private Date creditToDate;
	private long groupId;
	private Date debitToDate;
	private String statementType;
	private Object fromDateCr;
	private int companyCode;
	/**
	 * setPrintType writes b, while isTitleSuffixShown, getTitleSuffix and getStatementRows read m,
	 * c and k, which have no setter here.
	 */
	private String b;
	private Vector k;
	private Object c;
	private boolean m;
	private String bl_;

	public Date getCreditFromDate()
	{
		return creditFromDate;
	}

	public String getTitle()
	{
		return title;
	}

	public Vector getRows()
	{
		return rows;
	}

	public boolean isIncludeAll()
	{
		return includeAll;
	}

	public Object getToDateDr()
	{
		return toDateDr;
	}

	public Vector getStatements()
	{
		return statements;
	}

	public Date getDebitFromDate()
	{
		return debitFromDate;
	}

	public Object getFromDateDr()
	{
		return fromDateDr;
	}

	public Object getToDateCr()
	{
		return toDateCr;
	}

	public Date getCreditToDate()
	{
		return creditToDate;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Date getDebitToDate()
	{
		return debitToDate;
	}

	public String getStatementType()
	{
		return statementType;
	}

	public Object getFromDateCr()
	{
		return fromDateCr;
	}

	public String getDescription()
	{
		return description;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	/**
	 * Returns field k as it is, not the rows field; the two Vectors are separate.
	 */
	public Vector getStatementRows()
	{
		return k;
	}

	public Object getTitleSuffix()
	{
		return c;
	}

	public boolean isTitleSuffixShown()
	{
		return m;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setShowDescription(boolean showDescription)
	{
		this.showDescription = showDescription;
	}

	public void setShowOpeningBalance(boolean showOpeningBalance)
	{
		this.showOpeningBalance = showOpeningBalance;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public void setWithoutGroupDiscOpeningBalance(long withoutGroupDiscOpeningBalance)
	{
		this.withoutGroupDiscOpeningBalance = withoutGroupDiscOpeningBalance;
	}

	public void setGroupIds(Vector groupIds)
	{
		this.groupIds = groupIds;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setIncludeAll(boolean includeAll)
	{
		this.includeAll = includeAll;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setCreditFromDate(Date creditFromDate)
	{
		this.creditFromDate = creditFromDate;
	}

	public void setCreditToDate(Date creditToDate)
	{
		this.creditToDate = creditToDate;
	}

	public void setDebitFromDate(Date debitFromDate)
	{
		this.debitFromDate = debitFromDate;
	}

	public void setDebitToDate(Date debitToDate)
	{
		this.debitToDate = debitToDate;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setCompanyCode(int companyCode)
	{
		this.companyCode = companyCode;
	}

	/**
	 * Stores into field b; the class has no matching getter.
	 */
	public void setPrintType(String b)
	{
		this.b = b;
	}
	/**
	 * Declared apart from rows and statements, and only read here.
	 */
	private Vector entries;

	public Vector getEntries()
	{
		return entries;
	}

	/**
	 * Stores the Object as it is; nothing converts it to a Date.
	 */
	public void setFromDateDr(Object fromDateDr)
	{
		this.fromDateDr = fromDateDr;
	}

	public void setToDateDr(Object toDateDr)
	{
		this.toDateDr = toDateDr;
	}

	public void setFromDateCr(Object fromDateCr)
	{
		this.fromDateCr = fromDateCr;
	}

	public void setToDateCr(Object toDateCr)
	{
		this.toDateCr = toDateCr;
	}

	/** The flag kind of the company (CompanyInfo.getBusinessType) whose flags the statement's rows carry. */
	private int flagType;

	/** The flag kind AccountStatement sets before asking the statement again. */
	public void setBusinessType(int flagType)
	{
		this.flagType = flagType;
	}

	/** The variant of a statement print the request asks for (AccountStatement's print menu). */
	private int printFilter;

	/** Sets the print variant. */
	public void setPrintFilter(int printFilter)
	{
		this.printFilter = printFilter;
	}
}
