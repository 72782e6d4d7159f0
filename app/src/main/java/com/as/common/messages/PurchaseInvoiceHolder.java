package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** A dismantling invoice sent to the server with its action (Purchase, Sale, Proceed, Purchase_Core ...): the sale invoice and/or the purchase invoice. */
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

	public void setSaleInvoice(SaleInvoice saleInvoice)
	{
		this.saleInvoice = saleInvoice;
	}

	public PurchaseInvoice getPurchaseInvoice()
	{
		return purchaseInvoice;
	}

	public String getAction()
	{
		return action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setPurchaseInvoice(PurchaseInvoice purchaseInvoice)
	{
		this.purchaseInvoice = purchaseInvoice;
	}

	/** Adds the line to its invoice: a sale line to the sale invoice, a purchase line to the purchase invoice. */
	public void addLine(LineMessage line)
	{
		if (line.getItemLine() != null && saleInvoice != null) {
			if (saleInvoice.getLines() == null) {
				saleInvoice.setLines(new Vector());
			}
			saleInvoice.getLines().add(line.getItemLine());
		}
		if (line.getReceiptLine() != null && purchaseInvoice != null) {
			if (purchaseInvoice.getLines() == null) {
				purchaseInvoice.setLines(new Vector());
			}
			purchaseInvoice.getLines().add(line.getReceiptLine());
		}
	}
}
