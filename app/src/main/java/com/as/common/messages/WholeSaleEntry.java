/*
 * Holds a wholesale entry's weights, rates, amounts, purity, charges and references as read-only
 * data: all 24 fields have getters and none has a setter. Nothing here computes an amount from a
 * weight and a rate. diamondAmount, stoneAmount, labourAmount and amount are stored values only,
 * and they may not match the related weight times rate.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WholeSaleEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class WholeSaleEntry implements Serializable
{
	/**
	 * Kept at 1L, so deserializing data whose fields differ from this class leaves the missing
	 * fields null or 0 instead of failing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The BigDecimal fields stay null until they are filled, so code that sums or multiplies them
	 * must handle null.
	 */
	private BigDecimal goldBalance;
	private BigDecimal diamondWeight;
	private Object transactionRemarks;
	private BigDecimal netWeight;
	private BigDecimal colourStoneWeight;
	private BigDecimal labourAmount;
	private BigDecimal diamondRate;
	private BigDecimal grossWeight;
	private BigDecimal stoneRate;
	/**
	 * slipNo, challanNo, days, date, type and the two remarks fields are typed Object. A reader
	 * has to cast them or call toString on them.
	 */
	private Object slipNo;
	private BigDecimal goldRate;
	private Object challanNo;
	private BigDecimal purity;
	private Object days;
	private BigDecimal diamondAmount;
	private BigDecimal labourRate;
	private BigDecimal amount;
	private Object date;
	/**
	 * partyId and itemId are long and read 0 when not filled.
	 */
	private long partyId;
	private Object remarks;
	private BigDecimal stoneAmount;
	private BigDecimal hallMarkCharge;
	private long itemId;
	private Object type;

	public BigDecimal getGoldBalance()
	{
		return goldBalance;
	}

	public BigDecimal getDiamondWeight()
	{
		return diamondWeight;
	}

	public Object getTransactionRemarks()
	{
		return transactionRemarks;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public BigDecimal getColourStoneWeight()
	{
		return colourStoneWeight;
	}

	public BigDecimal getLabourAmount()
	{
		return labourAmount;
	}

	public BigDecimal getDiamondRate()
	{
		return diamondRate;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public BigDecimal getStoneRate()
	{
		return stoneRate;
	}

	public Object getSlipNo()
	{
		return slipNo;
	}

	public BigDecimal getGoldRate()
	{
		return goldRate;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getPurity()
	{
		return purity;
	}

	public Object getDays()
	{
		return days;
	}

	public BigDecimal getDiamondAmount()
	{
		return diamondAmount;
	}

	public BigDecimal getLabourRate()
	{
		return labourRate;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public BigDecimal getStoneAmount()
	{
		return stoneAmount;
	}

	public BigDecimal getHallMarkCharge()
	{
		return hallMarkCharge;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getType()
	{
		return type;
	}
}
