/*
 * Carries one fee parameter: the element it belongs to, monthly and yearly amounts, charges and
 * totals, class figures and a user-defined amount. No value is derived here; each total is stored
 * exactly as given and never recomputed from its parts. getType turns the stored type object into
 * text. setElementName keeps name in step, so getName reports the element's name.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** FeeParameterMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeParameterMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal monthlyTotal;
	private BigDecimal yearlyTotal;
	/**
	 * calculateOn has a setter but no getter in this class.
	 */
	private Object calculateOn;
	/**
	 * Stored as given, of any type, and turned into text only when getType reads it.
	 */
	private Object type;
	private BigDecimal classYearly;
	private BigDecimal classMonthly;
	private BigDecimal monthlyAmount;
	private BigDecimal yearlyAmount;
	/**
	 * Not computed from the monthly, yearly or class amounts. Callers must set it themselves, or
	 * it stays null.
	 */
	private BigDecimal total;
	private BigDecimal userDefinedAmount;
	private long elementId;
	/**
	 * Separate from elementId: setElementId does not change feeElementId, and setFeeElementId does
	 * not change elementId.
	 */
	private long feeElementId;
	private BigDecimal monthlyCharge;
	private Object name;
	private BigDecimal yearlyCharge;
	private Object elementName;

	public String getType()
	{
		// Uses the stored object's toString. For example, an Integer 3 reads as "3", and null
		// stays null instead of becoming "null".
		return type == null ? null : type.toString();
	}

	public long getElementId()
	{
		return elementId;
	}

	public BigDecimal getYearlyTotal()
	{
		return yearlyTotal;
	}

	public long getFeeElementId()
	{
		return feeElementId;
	}

	public BigDecimal getClassYearly()
	{
		return classYearly;
	}

	public BigDecimal getYearlyAmount()
	{
		return yearlyAmount;
	}

	public BigDecimal getMonthlyCharge()
	{
		return monthlyCharge;
	}

	public Object getName()
	{
		return name;
	}

	public BigDecimal getUserDefinedAmount()
	{
		return userDefinedAmount;
	}

	public BigDecimal getMonthlyAmount()
	{
		return monthlyAmount;
	}

	public BigDecimal getMonthlyTotal()
	{
		return monthlyTotal;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public BigDecimal getYearlyCharge()
	{
		return yearlyCharge;
	}

	public BigDecimal getClassMonthly()
	{
		return classMonthly;
	}

	public void setMonthlyTotal(BigDecimal monthlyTotal)
	{
		this.monthlyTotal = monthlyTotal;
	}

	public void setYearlyTotal(BigDecimal yearlyTotal)
	{
		this.yearlyTotal = yearlyTotal;
	}

	public void setCalculateOn(Object calculateOn)
	{
		this.calculateOn = calculateOn;
	}

	public void setType(Object type)
	{
		this.type = type;
	}

	public void setClassYearly(BigDecimal classYearly)
	{
		this.classYearly = classYearly;
	}

	public void setClassMonthly(BigDecimal classMonthly)
	{
		this.classMonthly = classMonthly;
	}

	public void setMonthlyAmount(BigDecimal monthlyAmount)
	{
		this.monthlyAmount = monthlyAmount;
	}

	public void setYearlyAmount(BigDecimal yearlyAmount)
	{
		this.yearlyAmount = yearlyAmount;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setUserDefinedAmount(BigDecimal userDefinedAmount)
	{
		this.userDefinedAmount = userDefinedAmount;
	}

	/** The charge's name, as getName gives it (ChargesDialog2 sets it here and lists and matches getName). */
	public void setElementName(Object elementName)
	{
		this.elementName = elementName;
		// Both fields take the same value, so passing null also clears what getName returns.
		this.name = elementName;
	}

	public void setFeeElementId(long feeElementId)
	{
		this.feeElementId = feeElementId;
	}

	public void setMonthlyCharge(BigDecimal monthlyCharge)
	{
		this.monthlyCharge = monthlyCharge;
	}

	public void setYearlyCharge(BigDecimal yearlyCharge)
	{
		this.yearlyCharge = yearlyCharge;
	}

	public void setElementId(long elementId)
	{
		this.elementId = elementId;
	}
}
