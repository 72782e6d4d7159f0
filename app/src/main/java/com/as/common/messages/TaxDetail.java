package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** TaxDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxDetail extends Message
{
	private static final long serialVersionUID = 1L;

	private Object itemCode;
	private Object taxName;
	private long taxId;
	private Object secondRate;
	private BigDecimal purchaseRate;
	private Object firstRate;
	private BigDecimal salesRate;
	private BigDecimal taxRate;
	private BigDecimal totalRate;
	private Object a;
	private Object purchaseFirstRate;
	private Object purchaseSecondRate;

	public Object getItemCode()
	{
		return itemCode;
	}

	public Object getTaxName()
	{
		return taxName;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public Object getSecondRate()
	{
		return secondRate;
	}

	public BigDecimal getPurchaseRate()
	{
		return purchaseRate;
	}

	public Object getFirstRate()
	{
		return firstRate;
	}

	public BigDecimal getSalesRate()
	{
		return salesRate;
	}

	public BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public BigDecimal getTotalRate()
	{
		return totalRate;
	}

	/** The first and second tax rates of a purchase (inward) line; getFirstRate/getSecondRate are a sale's. */
	public Object getPurchaseFirstRate()
	{
		return purchaseFirstRate;
	}

	public Object getPurchaseSecondRate()
	{
		return purchaseSecondRate;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	private String taxCode;

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	private String taxMode;

	public String getTaxMode() {
		return taxMode;
	}

	public void setTaxMode(String taxMode) {
		this.taxMode = taxMode;
	}
}
