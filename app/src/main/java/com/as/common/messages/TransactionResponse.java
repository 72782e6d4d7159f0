package com.as.common.messages;

/**
 * The server's answer to a purchase invoice request (PrintRequest / TransactionRequest of mode "I":
 * packing slip PurPackSlip, CONVERT_TO_SALE, I_BARCODE, I_BARCODE_PREV, P_Config, the purchase
 * return transfer INV_TRAN_PUR_RETURN, the sale return e-invoice GENERATE_EINVOICE_BILL_SR): the
 * purchase invoice found (InvoiceDocument) with what the answer adds. Response ids: -88 opens a
 * purchase return, 88 an invoice found, 89 none found; status "0" = the invoice is valid.
 */
public class TransactionResponse extends InvoiceDocument implements PrintConfigMessage
{
	private static final long serialVersionUID = 1L;

	private Object billReference;
	private Object billDetail;
	private String status;
	private int purchaseType;
	private boolean printRequest;
	private boolean directPrintRequest;

	public Object getBillReference()
	{
		return billReference;
	}

	public void setBillReference(Object billReference)
	{
		this.billReference = billReference;
	}

	public Object getBillDetail()
	{
		return billDetail;
	}

	public void setBillDetail(Object billDetail)
	{
		this.billDetail = billDetail;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	/** The purchase type (11 = agency purchase). */
	public int getPurchaseType()
	{
		return purchaseType;
	}

	public void setPurchaseType(int purchaseType)
	{
		this.purchaseType = purchaseType;
	}

	/** True when the answer is to be shown in the print dialog. */
	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	/** True when the print is sent straight to the printer rather than shown (the request's direct print). */
	public boolean isDirectPrintRequest()
	{
		return directPrintRequest;
	}

	/** The configuration the reply answers: its request type ("P_Config" for the purchase print configuration). */
	@Override
	public Object getConfigName()
	{
		return getRequestType();
	}
}
