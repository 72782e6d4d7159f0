package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * TaxRate2: plain data carried to and from the server, with the fields its callers set and read. A tax master holds
 * one rate (rate) and one calculation basis (calculationBasis); the callers' other names for them read those.
 */
public class TaxRate2 extends TaxStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String shortName;
	private BigDecimal rate;
	private BigDecimal unitRate;
	private Long key;
	private String rateCode;
	private BigDecimal fixedAmount;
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
	private String name;
	private long taxType;
	private boolean onAmountOnly;
	private String description;
	private Object label;
	private long typeId;
	private Object section;
	private int slabId;
	private Object displayName;
	private Object printName;
	private long kind;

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

	/** = getCalculationBasis as text: "A" a percentage of the amount, any other an amount per unit (the prints, ValueFormatter). */
	public String getRateType()
	{
		return calculationBasis == null ? null : calculationBasis.toString();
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

	/** How the rate is charged: "A" a percentage of the amount, any other an amount per unit of quantity (BillCalculator.taxOn). */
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

	/** = getRate (TaxModifyController: a zero rate clears the amount). */
	public BigDecimal getTaxValue()
	{
		return rate;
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

	/** = getCalculationBasis (ServiceInvoicePanel, 039 prints: "A" on the amount). */
	public Object getMode()
	{
		return calculationBasis;
	}

	public boolean isOnAmountOnly()
	{
		return onAmountOnly;
	}

	/** = getRate (SalesEntryPanel: a tax typed by hand has none). */
	public BigDecimal getRateValue()
	{
		return rate;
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

	/** = getRateType (DocumentPrintHelper, PurchaseTopComponent). */
	public String getCalcType()
	{
		return getRateType();
	}

	/** = getRate: the tax master's one rate (the GST rates' percent, TaxCalculator, ClientDataCache.getTaxAmount, the print). */
	public BigDecimal getTaxPercent()
	{
		return rate;
	}

	/** = getRate (the sale window's Tax-1 / Tax-2 percent, PurchaseOrderPanel, the prints). */
	public BigDecimal getPercent()
	{
		return rate;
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

	/** = getRate: a tax charged per unit (calculation basis other than "A") is read as its value (039 prints). */
	public BigDecimal getValue()
	{
		return rate;
	}

	/** = getCalculationBasis (004 ChallanEntryPanel, 039 VoucherDataSource). */
	public Object getBasis()
	{
		return calculationBasis;
	}

	/** = getRate: a tax on the amount (basis "A") is read as its percentage (039 prints). */
	public BigDecimal getPercentage()
	{
		return rate;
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
