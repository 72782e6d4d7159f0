package com.as.common;

import java.math.BigDecimal;

/**
 * A GSTR-1 row (004 Gstr1ReportModel): an InvoiceRecord, which the GSTR-1 exporter and the GST
 * rules of TaxCalculator read, under the names the report uses: the party is the record's ledger,
 * the party code its billed-to contact (person), the rate id its tax rate; plus the upload state,
 * cess, voucher id and invoice type of the row. It is a GST return row (Gstr2InvoiceRecord): the
 * GSTR-1 report hands its rows to 004 UploadReturnDialog, which reads them as such rows.
 */
public class SaleBillDetail extends Gstr2InvoiceRecord
{
	private static final long serialVersionUID = 1L;

	private String status;
	private Object originalInvoiceNo;
	private BigDecimal cessAmount;
	private Object voucherId;
	private int uploadId;
	private String invoiceType;

	/** = getLedgerId: the party ledger of the row. */
	@Override
	public long getPartyId()
	{
		return getLedgerId();
	}

	public void setPartyId(long partyId)
	{
		setLedgerId(partyId);
	}

	/** = getPersonId: the billed-to contact of the row. */
	public long getPartyCode()
	{
		return getPersonId();
	}

	/** = getTaxRateId. */
	public int getRateId()
	{
		return getTaxRateId();
	}

	public Object getOriginalInvoiceNo()
	{
		return originalInvoiceNo;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public Object getVoucherId()
	{
		return voucherId;
	}

	public int getUploadId()
	{
		return uploadId;
	}

	public String getInvoiceType()
	{
		return invoiceType;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}
}
