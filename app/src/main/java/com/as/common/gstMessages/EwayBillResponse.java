package com.as.common.gstMessages;

/**
 * EwayBillResponse: the e-way bill as the portal returns it (the finance context reads the
 * "getewaybill" reply's JSON into it and prints it); it is the EwayBill the printer takes.
 */
public class EwayBillResponse extends EwayBill
{
	private static final long serialVersionUID = 1L;
}
