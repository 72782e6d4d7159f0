/*
 * Holds a delivery's destination, its contact and two charges in mutable fields; every getter
 * returns its field and every setter stores the value passed, with no checks, trimming or copying.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Delivery details of a sale or purchase invoice: where and to whom, and the freight and insurance charged. */
public class Delivery implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String address;
	private String region;
	private String suburb;
	/**
	 * Postcode and phone are text, so leading zeros and separators are kept as entered.
	 */
	private String postcode;
	private String contactName;
	private String phone;
	/**
	 * Freight and insurance stay null until set, not zero, so code that adds them to an invoice
	 * total must handle null itself; BigDecimal keeps their decimal scale exact.
	 */
	private BigDecimal freight;
	private BigDecimal insurance;

	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getRegion() { return region; }
	public void setRegion(String region) { this.region = region; }
	public String getSuburb() { return suburb; }
	public void setSuburb(String suburb) { this.suburb = suburb; }
	public String getPostcode() { return postcode; }
	public void setPostcode(String postcode) { this.postcode = postcode; }
	public String getContactName() { return contactName; }
	public void setContactName(String contactName) { this.contactName = contactName; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public BigDecimal getFreight() { return freight; }
	public void setFreight(BigDecimal freight) { this.freight = freight; }
	public BigDecimal getInsurance() { return insurance; }
	public void setInsurance(BigDecimal insurance) { this.insurance = insurance; }
}
