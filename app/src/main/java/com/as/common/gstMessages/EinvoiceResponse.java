package com.as.common.gstMessages;

/**
 * EinvoiceResponse: the e-invoice as the portal returns it (the finance context reads the
 * "geteinvbill" reply's invoice JSON into it, sets its signed QR code and prints it); it is the
 * EInvoice the printer takes.
 */
public class EinvoiceResponse extends EInvoice
{
	private static final long serialVersionUID = 1L;
}
