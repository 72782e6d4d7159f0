/*
 * Holds the six-line party and delivery addresses and the from and to dates of a sale voucher.
 * Each address sits in a fixed six-slot array that both the numbered per-line accessors and the
 * one-based line-number methods use, so both styles see the same values, and unset lines stay
 * null.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/** The party and delivery addresses and the period of a sale voucher (SaleVoucher.getDetails). */
public class SaleDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String[] partyAddress = new String[6];
	private String[] deliveryAddress = new String[6];
	private Date fromDate;
	private Date toDate;

	public String getPartyAddress1() { return partyAddress[0]; }
	public String getPartyAddress2() { return partyAddress[1]; }
	public String getPartyAddress3() { return partyAddress[2]; }
	public String getPartyAddress4() { return partyAddress[3]; }
	public String getPartyAddress5() { return partyAddress[4]; }
	public String getPartyAddress6() { return partyAddress[5]; }

	/** Line 1 to 6 of the party's address. */
	public void setPartyAddress(int line, String text) { partyAddress[line - 1] = text; }

	public void setDeliveryAddress1(String text) { deliveryAddress[0] = text; }
	public void setDeliveryAddress2(String text) { deliveryAddress[1] = text; }
	public void setDeliveryAddress3(String text) { deliveryAddress[2] = text; }
	public void setDeliveryAddress4(String text) { deliveryAddress[3] = text; }
	public void setDeliveryAddress5(String text) { deliveryAddress[4] = text; }
	public void setDeliveryAddress6(String text) { deliveryAddress[5] = text; }

	/** Line 1 to 6 of the delivery address. */
	public String getDeliveryAddress(int line) { return deliveryAddress[line - 1]; }

	/**
	 * The dates are kept as the passed objects, so changing a Date after setting it changes the
	 * stored period.
	 */
	public Date getFromDate() { return fromDate; }
	public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
	public Date getToDate() { return toDate; }
	public void setToDate(Date toDate) { this.toDate = toDate; }
}
