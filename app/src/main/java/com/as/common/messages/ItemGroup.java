/*
 * Carries one group row between client and server as a Message. It is a flat set of fields that
 * callers fill through setters and read back through getters, with no logic beyond plain
 * assignment and return. The same class serves several kinds of row: account groups with debit and
 * credit totals, item groups with a tax and category, units with a name, code and decimal places,
 * and rows with a symbol and a decimal count. No field is derived from another, so a reader must
 * know which setters the producer of a row called. Any field it skipped stays null for objects and
 * 0 or false for primitives.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ItemGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemGroup extends com.as.common.Message
{
	/**
	 * Fixed version stamp for Java serialization: while it stays 1, streams written by an earlier
	 * build of the class still read back, and changing it makes them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Money fields are BigDecimal so they keep exact decimal digits. An unset one is null rather
	 * than zero, so a reader adding debit and credit totals must check for null first.
	 */
	private BigDecimal debitTotal;
	private BigDecimal creditTotal;
	private String alias;
	private String type;
	private Object headerRows;
	private Object selectFlag;
	/**
	 * Primitive fields such as this count and the long ids read 0 when the sender never set them,
	 * so a 0 cannot be told apart from an absent value.
	 */
	private int count;
	private String nature;
	private String includeFlag;
	private String visibility;
	private String category;
	private long taxId;
	private String groupName;
	private String name;
	private Object detailId;
	private long code;
	private long groupId;
	private int groupType;
	private long parentId;
	private Object groupCode;
	private String displayName;
	private BigDecimal amount;
	private Object detailText;
	private Flag flag;
	private long categoryId;
	private long itemId;
	private Object ownerId;
	private BigDecimal credit;
	private long id;
	private BigDecimal debit;
	private boolean main;
	private Object itemCode;
	/**
	 * decimalPlaces and decimals are two separate fields with their own accessors. For example,
	 * setDecimalPlaces(2) leaves getDecimals() unchanged, so a reader must use the pair its
	 * producer filled.
	 */
	private int decimalPlaces;
	private String unitName;
	/**
	 * unit and unitName are separate Strings, as are unitCode and id. A row built through one
	 * setter shows null or 0 on the others.
	 */
	private String unit;
	private int unitCode;
	private String accountCode;

	public String getAlias()
	{
		return alias;
	}

	public String getType()
	{
		return type;
	}

	public Object getHeaderRows()
	{
		return headerRows;
	}

	public Object getSelectFlag()
	{
		return selectFlag;
	}

	public int getCount()
	{
		return count;
	}

	public String getNature()
	{
		return nature;
	}

	public String getIncludeFlag()
	{
		return includeFlag;
	}

	public String getVisibility()
	{
		return visibility;
	}

	public String getCategory()
	{
		return category;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public String getName()
	{
		return name;
	}

	public Object getDetailId()
	{
		return detailId;
	}

	public long getCode()
	{
		return code;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getDebitTotal()
	{
		return debitTotal;
	}

	public int getGroupType()
	{
		return groupType;
	}

	public long getParentId()
	{
		return parentId;
	}

	public Object getGroupCode()
	{
		return groupCode;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getCreditTotal()
	{
		return creditTotal;
	}

	public Object getDetailText()
	{
		return detailText;
	}

	public Flag getFlag()
	{
		return flag;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getOwnerId()
	{
		return ownerId;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public boolean isMain()
	{
		return main;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public String getUnit()
	{
		return unit;
	}

	public int getUnitCode()
	{
		return unitCode;
	}

	/** A unit's name and decimal places as the challan form reads a unit (AppContext.getUnitById). */
	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public void setUnitCode(int unitCode)
	{
		this.unitCode = unitCode;
	}

	public void setDebitTotal(BigDecimal debitTotal)
	{
		this.debitTotal = debitTotal;
	}

	public void setCreditTotal(BigDecimal creditTotal)
	{
		this.creditTotal = creditTotal;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setAccountCode(String accountCode)
	{
		this.accountCode = accountCode;
	}

	private String imagePath;

	public String getImagePath()
	{
		return imagePath;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}
	/**
	 * No setter here, so a newly built group returns 0 from getStatusCode, and only a deserialized
	 * copy can carry another value.
	 */
	private int statusCode;

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	// Head office group id of a branch's group (0 for a group of the branch's own).
	private long refId;

	/**
	 * No setter here either, so a group created on this side reads 0, the own-group value, until a
	 * deserialized copy supplies another.
	 */
	public long getRefId()
	{
		return refId;
	}

	/** Order type ("P" purchase, "S" sale) of an order report reply (004 AppContext.onOrderReportResponse). */
	private String orderType;

	public String getOrderType()
	{
		return orderType;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	/** The group's rate (039 StyleSummaryReport prints it per item group). */
	private int rate;

	public int getRate()
	{
		return rate;
	}
	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setGroupType(int groupType)
	{
		this.groupType = groupType;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setNature(String nature)
	{
		this.nature = nature;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setType(String type)
	{
		this.type = type;
	}


	private String symbol;

	/**
	 * Text is stored and returned as given, with no check on length or content.
	 */
	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	private int decimals;

	public int getDecimals() {
		return decimals;
	}

	public void setDecimals(int decimals) {
		this.decimals = decimals;
	}

	/** A unit row's unit and decimal places as the item list reads them (AppContext.getCuEntry). */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Stores any int as given, negative values included, with no range check.
	 */
	public void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}
}
