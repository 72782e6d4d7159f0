package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * RateRecord: the rate record of an item variant (item, type, style) as the item caches keep it:
 * its MRP and its purchase rate. The cached item's batch line (com.as.common.RateLine) is such a
 * record (004 MasterFormController "CHANGE_PUR_RATE" and ItemTypeStyleTableModel "Apply
 * Difference" look it up through BillCalculator.findRate / UnitConverter.findRate).
 */
public class RateRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal mrp;
	private BigDecimal purchaseRate;

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public BigDecimal getPurchaseRate()
	{
		return purchaseRate;
	}

	public void setPurchaseRate(BigDecimal purchaseRate)
	{
		this.purchaseRate = purchaseRate;
	}
}
