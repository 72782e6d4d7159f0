package com.as.common.messages;

import com.as.common.Message;

/** PurchaseInvoiceHolder: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseInvoiceHolder extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private PurchaseInvoice purchaseInvoice;
	private SaleInvoice saleInvoice;

	public SaleInvoice getSaleInvoice()
	{
		return saleInvoice;
	}

	public PurchaseInvoice getPurchaseInvoice()
	{
		return purchaseInvoice;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setPurchaseInvoice(PurchaseInvoice purchaseInvoice)
	{
		this.purchaseInvoice = purchaseInvoice;
	}
}
