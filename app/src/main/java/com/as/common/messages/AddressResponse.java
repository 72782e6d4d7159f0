/*
 * Carries a ledger's address as a reply: an operation name, address line, city, pin code, phone,
 * mobile, fax, email, website and contact person, plus ledger, state and country ids. The class
 * has only getters, so the values arrive with the message and are only read.
 */
package com.as.common.messages;

import com.as.common.Message;

/** AddressResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AddressResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private String operation;
	private String city;
	private String pinCode;
	private String phone;
	private String mobile;
	private String email;

	public String getOperation() {
		return operation;
	}

	public String getCity() {
		return city;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getPhone() {
		return phone;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}
	/**
	 * These ids are boxed Long, so each can be null, and unboxing one into a long before a null
	 * test throws NullPointerException.
	 */
	private Long ledgerId;
	private Long stateId;
	private Long countryId;
	private String addressLine;
	private String fax;
	private String website;
	private String contactPerson;

	public Long getLedgerId() {
		return ledgerId;
	}

	public Long getStateId() {
		return stateId;
	}

	public Long getCountryId() {
		return countryId;
	}

	public String getAddressLine() {
		return addressLine;
	}

	public String getFax() {
		return fax;
	}

	public String getWebsite() {
		return website;
	}

	public String getContactPerson() {
		return contactPerson;
	}
}
