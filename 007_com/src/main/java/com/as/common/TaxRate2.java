package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxRate2: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxRate2 extends TaxStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String shortName;
	private BigDecimal rate;
	private BigDecimal unitRate;
	private Long key;
	private String rateCode;
	private BigDecimal fixedAmount;
	private String rateType;
	private Object amountKey;
	private Object taxCode;
	private long code;
	private Object percentKey;
	private boolean onBaseAmount;
	private long id;
	private String rateLabel;
	private long ledgerId;
	private Object calculationBasis;
	private long category;
	private Object formula;
	private BigDecimal taxValue;
	private String name;
	private long taxType;
	private Object mode;
	private boolean onAmountOnly;
	private BigDecimal rateValue;
	private String description;
	private Object label;
	private long typeId;
	private Object section;
	private int slabId;
	private String calcType;
	private BigDecimal taxPercent;
	private BigDecimal percent;
	private Object displayName;
	private Object printName;
	private long kind;
	private BigDecimal value;
	private Object basis;
	private BigDecimal percentage;

	public String getShortName()
	{
		return shortName;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getUnitRate()
	{
		return unitRate;
	}

	public Long getKey()
	{
		return key;
	}

	public String getRateCode()
	{
		return rateCode;
	}

	public BigDecimal getFixedAmount()
	{
		return fixedAmount;
	}

	/** = getFixedAmount (004 challan form's tax fields). */
	public BigDecimal getAmount()
	{
		return getFixedAmount();
	}

	public String getRateType()
	{
		return rateType;
	}

	/** The tax's id (the tax master's status replies name the tax by it). */
	public long getTaxId()
	{
		return id;
	}

	public Object getAmountKey()
	{
		return amountKey;
	}

	public Object getTaxCode()
	{
		return taxCode;
	}

	public long getCode()
	{
		return code;
	}

	public Object getPercentKey()
	{
		return percentKey;
	}

	public boolean isOnBaseAmount()
	{
		return onBaseAmount;
	}

	public long getId()
	{
		return id;
	}

	public String getRateLabel()
	{
		return rateLabel;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getCalculationBasis()
	{
		return calculationBasis;
	}

	public long getCategory()
	{
		return category;
	}

	public Object getFormula()
	{
		return formula;
	}

	public BigDecimal getTaxValue()
	{
		return taxValue;
	}

	public String getName()
	{
		return name;
	}

	// Long, not long: TaxModifyController also calls equals("NA") on it; the numeric callers unbox it.
	public Long getTaxType()
	{
		return taxType;
	}

	public Object getMode()
	{
		return mode;
	}

	public boolean isOnAmountOnly()
	{
		return onAmountOnly;
	}

	public BigDecimal getRateValue()
	{
		return rateValue;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getLabel()
	{
		return label;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getSection()
	{
		return section;
	}

	public int getSlabId()
	{
		return slabId;
	}

	/** = getTaxType(): the rate's kind (8 = GST; TaxCalculator reads it as getType, GstReverseChargeDialog as getTaxType); nothing set a second one. */
	public Long getType()
	{
		return taxType;
	}

	public String getCalcType()
	{
		return calcType;
	}

	public BigDecimal getTaxPercent()
	{
		return taxPercent;
	}

	public BigDecimal getPercent()
	{
		return percent;
	}

	public Object getDisplayName()
	{
		return displayName;
	}

	public Object getPrintName()
	{
		return printName;
	}

	public long getKind()
	{
		return kind;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public Object getBasis()
	{
		return basis;
	}

	public BigDecimal getPercentage()
	{
		return percentage;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setCalculationBasis(Object calculationBasis)
	{
		this.calculationBasis = calculationBasis;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setTaxType(long taxType)
	{
		this.taxType = taxType;
	}

	private String accountName;

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	/** The account the rate posts to; "Rate Adjustment" marks a rate adjustment (no account). */
	public String getAccountName()
	{
		return accountName;
	}

	public void setId(long id)
	{
		this.id = id;
	}
	private long taxTypeId;
	private BigDecimal basicRate;
	private BigDecimal effectiveRate;
	private boolean onAssessable;
	private long exceptionId;
	private boolean blocked;
	private boolean companyFixed;

	public long getTaxTypeId()
	{
		return taxTypeId;
	}

	public BigDecimal getBasicRate()
	{
		return basicRate;
	}

	public BigDecimal getEffectiveRate()
	{
		return effectiveRate;
	}

	public boolean isOnAssessable()
	{
		return onAssessable;
	}

	public long getExceptionId()
	{
		return exceptionId;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public void setBlocked(boolean blocked)
	{
		this.blocked = blocked;
	}

	public boolean isCompanyFixed()
	{
		return companyFixed;
	}
	private String header;

	public String getHeader()
	{
		return header;
	}

	/** Why the tax is blocked (shown when a blocked tax is chosen). */
	private String failMessage;

	public String getFailMessage()
	{
		return failMessage;
	}

	public void setFailMessage(String failMessage)
	{
		this.failMessage = failMessage;
	}

	// 004 AppContext: a tax master reply copied into the cached rate
	private long accountId;
	private String applyOn;
	private String remarks;

	public void setTaxCode(Object taxCode)
	{
		this.taxCode = taxCode;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setApplyOn(String applyOn)
	{
		this.applyOn = applyOn;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	/** Where the tax is offered: 0 both tax boxes, 1 Tax-1, 2 Tax-2 (the UPDATE_TAX_SHOW_IN value; 004 TaxDiscountTable). */
	private int showIn;
	/** The round-off step of the tax amount (004 TaxDiscountTable's round-off column). */
	private float roundOff;

	public int getShowIn()
	{
		return showIn;
	}

	public void setShowIn(int showIn)
	{
		this.showIn = showIn;
	}

	public float getRoundOff()
	{
		return roundOff;
	}

	public void setRoundOff(float roundOff)
	{
		this.roundOff = roundOff;
	}
}
