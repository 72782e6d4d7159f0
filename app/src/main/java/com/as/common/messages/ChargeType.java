package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/**
 * A charge master of the society: how a charge is computed (rate, basis, apportionment, chart, period, tax).
 */
public class ChargeType extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private long apportionmentBaseId;
	private long basisType;
	private long billId;
	private String chargeCode;
	private long consumptionChartId;
	private long frequency;
	private long id;
	private String name;
	private String oldName;
	private boolean perUnit;
	private BigDecimal rate;
	private long serviceTypeId;
	private BigDecimal standardAmount;
	private long taxId;
	private long period;
	private long groupId;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getApportionmentBaseId()
	{
		return apportionmentBaseId;
	}

	public long getApportionmentId()
	{
		return apportionmentBaseId; // the base the Charges Master sets (setApportionmentBaseId)
	}

	public long getBaseId()
	{
		return apportionmentBaseId; // the same base, as the bill generation reads it
	}

	public long getBasisType()
	{
		return basisType;
	}

	public long getBillId()
	{
		return billId;
	}

	public String getChargeCode()
	{
		return chargeCode;
	}

	/** = getId: the charge's id, as the Charges Master's Delete / Block send it (ChargeTableModel:297/338). */
	public long getChargeId()
	{
		return id;
	}

	/** = getName: the name the Charges Master sets. */
	public String getChargeName()
	{
		return name;
	}

	public long getChartId()
	{
		return consumptionChartId; // the chart the Charges Master sets (setConsumptionChartId)
	}

	public long getConsumptionChartId()
	{
		return consumptionChartId;
	}

	public void setConsumptionChartId(long consumptionChartId)
	{
		this.consumptionChartId = consumptionChartId;
	}

	public long getFrequency()
	{
		return frequency;
	}

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public boolean getPerUnit()
	{
		return perUnit;
	}

	public boolean isPerUnit()
	{
		return perUnit;
	}

	public void setPerUnit(boolean perUnit)
	{
		this.perUnit = perUnit;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getServiceTypeId()
	{
		return serviceTypeId;
	}

	public BigDecimal getStandardAmount()
	{
		return standardAmount;
	}

	public long getStandardPeriod()
	{
		return period; // the period the Charges Master sets (setPeriod)
	}

	public long getTaxId()
	{
		return taxId;
	}

	public void setPeriod(long period)
	{
		this.period = period;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setApportionmentBaseId(long apportionmentBaseId)
	{
		this.apportionmentBaseId = apportionmentBaseId;
	}

	public void setStandardAmount(BigDecimal standardAmount)
	{
		this.standardAmount = standardAmount;
	}
}
