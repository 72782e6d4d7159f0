/*
 * Holds one row of a stock, sales and order analysis report as a serializable set of values. It
 * carries the item's identity (item id, code, category, group, style), quantities along the stock
 * flow (opening, purchase, sale, closing, in transit, frozen, ordered), money values and averages,
 * ranking figures (sort value, percent of total, cumulative) and up to four named extra columns.
 * Every setter and getter copies one reference and nothing more, and no method derives one figure
 * from another, so whoever builds the row must fill every figure the report shows. A value that
 * was never set reads as null for objects and as 0 or false for primitives.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** ReportRow: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportRow implements Serializable
{
	/**
	 * The UID is fixed at 1, so rows serialized before a field was added can still be read, and
	 * the new field comes back as null, 0 or false. Changing the type of an existing field, for
	 * example from BigDecimal to String, breaks reading those older rows.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * cumulative, percentOfTotal and sortValue are independent fields. Nothing here keeps them
	 * consistent with each other or with the quantities, so the builder must compute all three
	 * from the same numbers.
	 */
	private BigDecimal cumulative;
	private String category;
	/**
	 * avgQty/avgValue and averageQty/averageValue are two separate pairs with separate setters.
	 * Filling one pair leaves the other null, so a reader must call the getter whose setter the
	 * writer used.
	 */
	private BigDecimal avgQty;
	private BigDecimal avgValue;
	private BigDecimal orderQty;
	private BigDecimal orderValue;
	private String styleName;
	/**
	 * column1Name..column4Name pair by number with column1Value..column4Value. Both sides are
	 * plain text, so a numeric extra column must be formatted before it is set.
	 */
	private String column1Name;
	private String column2Name;
	private String column3Name;
	private String column4Name;
	/**
	 * Starts false and only setInserted changes it.
	 */
	private boolean inserted;
	private String ledgerName;
	private String accountGroupName;
	/**
	 * java.util.Date, so a java.sql.Date can also be stored because it is a subclass. getBirthDate
	 * returns the same object, so a caller that mutates it changes the row.
	 */
	private Date birthDate;
	private BigDecimal saleValue;
	private BigDecimal sortValue;
	private BigDecimal purchaseQty;
	/**
	 * dealerId and itemCode are primitives. 0 stands for "not set" because they cannot hold null.
	 */
	private long dealerId;
	private BigDecimal categoryFactor;
	private BigDecimal purchaseOrderQty;
	private BigDecimal totalValue;
	private BigDecimal mul;
	private long itemCode;
	private BigDecimal saleQty;
	/**
	 * sortKey and groupKey are typed Object, so code that compares them must cast them to whatever
	 * type was stored.
	 */
	private Object sortKey;
	private BigDecimal averageValue;
	private BigDecimal closingQty;
	private Object groupKey;
	private BigDecimal averageQty;
	private BigDecimal frozenInventoryQty;
	private BigDecimal ordersInHand;
	private BigDecimal fmsNorm;
	private BigDecimal percentOfTotal;
	private BigDecimal openingQty;
	private BigDecimal inTransitQty;
	private BigDecimal closingStock;
	private BigDecimal reorderLevel;
	/**
	 * The item id is text here, while itemCode is a long. The two are separate fields and neither
	 * is derived from the other.
	 */
	private String itemId;
	private Object itemGroupName;
	private BigDecimal monthlySaleQty;
	private BigDecimal monthlyValue;
	private String column1Value;
	private String column2Value;
	private String column3Value;
	private String column4Value;

	/**
	 * Returns null, not zero, for a quantity that was never set. Code that totals rows must treat
	 * null as 0, or BigDecimal.add throws NullPointerException. The same holds for every
	 * BigDecimal getter in this class.
	 */
	public BigDecimal getOrderQty()
	{
		return orderQty;
	}

	public Date getBirthDate()
	{
		return birthDate;
	}

	public BigDecimal getSaleValue()
	{
		return saleValue;
	}

	public BigDecimal getSortValue()
	{
		return sortValue;
	}

	public BigDecimal getPurchaseQty()
	{
		return purchaseQty;
	}

	public String getCategory()
	{
		return category;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public BigDecimal getCategoryFactor()
	{
		return categoryFactor;
	}

	public BigDecimal getPurchaseOrderQty()
	{
		return purchaseOrderQty;
	}

	public BigDecimal getTotalValue()
	{
		return totalValue;
	}

	public BigDecimal getMul()
	{
		return mul;
	}

	public long getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getSaleQty()
	{
		return saleQty;
	}

	public BigDecimal getAvgValue()
	{
		return avgValue;
	}

	/**
	 * Whatever object was stored, or null.
	 */
	public Object getSortKey()
	{
		return sortKey;
	}

	public BigDecimal getAvgQty()
	{
		return avgQty;
	}

	public BigDecimal getAverageValue()
	{
		return averageValue;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public BigDecimal getOrderValue()
	{
		return orderValue;
	}

	public Object getGroupKey()
	{
		return groupKey;
	}

	/**
	 * Returned exactly as stored, never recomputed from the other rows.
	 */
	public BigDecimal getCumulative()
	{
		return cumulative;
	}

	public BigDecimal getAverageQty()
	{
		return averageQty;
	}

	public BigDecimal getFrozenInventoryQty()
	{
		return frozenInventoryQty;
	}

	public BigDecimal getOrdersInHand()
	{
		return ordersInHand;
	}

	public BigDecimal getFmsNorm()
	{
		return fmsNorm;
	}

	/**
	 * Holds the number as given. Whether it means 12.5 or 0.125 for an eighth is decided by the
	 * writer, because nothing here scales it.
	 */
	public BigDecimal getPercentOfTotal()
	{
		return percentOfTotal;
	}

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public BigDecimal getInTransitQty()
	{
		return inTransitQty;
	}

	/**
	 * False unless setInserted(true) was called on this row.
	 */
	public boolean isInserted()
	{
		return inserted;
	}

	public BigDecimal getClosingStock()
	{
		return closingStock;
	}

	public BigDecimal getReorderLevel()
	{
		return reorderLevel;
	}

	public String getItemId()
	{
		return itemId;
	}

	/**
	 * The setters share the caller's BigDecimal reference. This is harmless because BigDecimal is
	 * immutable.
	 */
	public void setCumulative(BigDecimal cumulative)
	{
		this.cumulative = cumulative;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setAvgQty(BigDecimal avgQty)
	{
		this.avgQty = avgQty;
	}

	public void setAvgValue(BigDecimal avgValue)
	{
		this.avgValue = avgValue;
	}

	public void setOrderQty(BigDecimal orderQty)
	{
		this.orderQty = orderQty;
	}

	public void setOrderValue(BigDecimal orderValue)
	{
		this.orderValue = orderValue;
	}

	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}

	public void setColumn1Name(String column1Name)
	{
		this.column1Name = column1Name;
	}

	public void setColumn2Name(String column2Name)
	{
		this.column2Name = column2Name;
	}

	public void setColumn3Name(String column3Name)
	{
		this.column3Name = column3Name;
	}

	public void setColumn4Name(String column4Name)
	{
		this.column4Name = column4Name;
	}

	public void setInserted(boolean inserted)
	{
		this.inserted = inserted;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setAccountGroupName(String accountGroupName)
	{
		this.accountGroupName = accountGroupName;
	}

	public void setItemCode(long itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setClosingQty(BigDecimal closingQty)
	{
		this.closingQty = closingQty;
	}

	public void setMul(BigDecimal mul)
	{
		this.mul = mul;
	}

	/**
	 * Accepts any object, so the group name is not forced to be a String.
	 */
	public void setItemGroupName(Object itemGroupName)
	{
		this.itemGroupName = itemGroupName;
	}

	public void setPercentOfTotal(BigDecimal percentOfTotal)
	{
		this.percentOfTotal = percentOfTotal;
	}

	public void setCategoryFactor(BigDecimal categoryFactor)
	{
		this.categoryFactor = categoryFactor;
	}

	public void setAverageValue(BigDecimal averageValue)
	{
		this.averageValue = averageValue;
	}

	public void setFmsNorm(BigDecimal fmsNorm)
	{
		this.fmsNorm = fmsNorm;
	}

	public void setReorderLevel(BigDecimal reorderLevel)
	{
		this.reorderLevel = reorderLevel;
	}

	public void setAverageQty(BigDecimal averageQty)
	{
		this.averageQty = averageQty;
	}

	public void setMonthlySaleQty(BigDecimal monthlySaleQty)
	{
		this.monthlySaleQty = monthlySaleQty;
	}

	public void setMonthlyValue(BigDecimal monthlyValue)
	{
		this.monthlyValue = monthlyValue;
	}

	public void setColumn1Value(String column1Value)
	{
		this.column1Value = column1Value;
	}

	public void setColumn2Value(String column2Value)
	{
		this.column2Value = column2Value;
	}

	public void setColumn3Value(String column3Value)
	{
		this.column3Value = column3Value;
	}

	public void setColumn4Value(String column4Value)
	{
		this.column4Value = column4Value;
	}

	public void setOpeningQty(BigDecimal openingQty)
	{
		this.openingQty = openingQty;
	}
}
