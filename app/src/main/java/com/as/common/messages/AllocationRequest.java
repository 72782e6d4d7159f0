package com.as.common.messages;

/**
 * AllocationRequest: a party's open bills asked for by a payment (type "P" / "PM"); the server's reply is
 * the invoice info the payment window receives (Fin_PaymentTopComponent.setInvoicesInfo).
 */
public class AllocationRequest extends InvoiceInfoMessage
{
	private static final long serialVersionUID = 1L;

	// the ledger and bill asked for, the kind ("PM" pending bills) and the bills the server returns
	// (read and set as fields by 004's PaymentPanel)
	public String type;
	public long ledgerId;
	public long billId;
	public java.util.Vector allocations;
}
