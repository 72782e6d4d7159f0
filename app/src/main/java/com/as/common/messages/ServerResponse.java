/*
 * Answers a saved entry and extends LedgerUpdateResponse. It carries the action code, transaction
 * type, the saved voucher's id and number, financial-year data, an amount, item rates and an
 * untyped payload. Most fields are read through getters only; detailMessage, failType,
 * fy_from_date and voucherId also have setters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * The server's answer to a saved entry (voucher, sale, purchase ...): what was saved under which
 * number, or why it failed.
 */
public class ServerResponse extends LedgerUpdateResponse
{
	private static final long serialVersionUID = 1L;

	private String actionCode;
	private String transactionType;
	private String detailMessage;
	private String failType;
	/**
	 * A java.sql.Date, so setFy_from_date needs a java.sql.Date, not a plain java.util.Date.
	 */
	private java.sql.Date fy_from_date;
	private long financialYearId;
	private long transactionId;
	private long voucherId;
	/**
	 * A primitive long, so an answer without a number reads 0 rather than null.
	 */
	private long voucherNo;
	private long itemId;
	private int serialNo;
	private BigDecimal amount;
	private String oldName;
	private String referenceName;
	private Vector itemRates;
	/**
	 * Typed as Object, so callers must cast it to the type they expect, and a wrong cast fails
	 * with ClassCastException at the caller.
	 */
	private Object payload;
	private boolean packageSale;

	public String getActionCode()
	{
		return actionCode;
	}

	public String getTransactionType()
	{
		return transactionType;
	}

	public String getDetailMessage()
	{
		return detailMessage;
	}

	public void setDetailMessage(String detailMessage)
	{
		this.detailMessage = detailMessage;
	}

	public void setFailType(String failType)
	{
		this.failType = failType;
	}

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public void setFy_from_date(java.sql.Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public long getFinancialYearId()
	{
		return financialYearId;
	}

	public long getTransactionId()
	{
		return transactionId;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	/** The id getVoucherId reads (SaleVoucher.setVoucherId keeps it in SaleVoucher's own field). */
	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public long getVoucherNo()
	{
		return voucherNo;
	}



	public long getItemId()
	{
		return itemId;
	}

	public int getSerialNo()
	{
		return serialNo;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getReferenceName()
	{
		return referenceName;
	}

	public Vector getItemRates()
	{
		return itemRates;
	}

	public Object getPayload()
	{
		return payload;
	}

	public boolean isPackageSale()
	{
		return packageSale;
	}
}
