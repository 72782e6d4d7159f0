/*
 * Carries one payment gateway's settings for serialization: ids, type, name, description, details,
 * URL, key, mobile number, two QR code strings and an active flag, each read and written through
 * its own getter and setter.
 */
package com.as.common.messages.cart;

import com.as.common.Message;

/** PaymentGatewayMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PaymentGatewayMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String description;
	private String key;
	/**
	 * A plain int code with no constants defined in this class; it reads 0 until setGatewayType
	 * runs.
	 */
	private int gatewayType;
	/**
	 * qrCode and qrCodeData are separate fields with separate setters; setting one leaves the
	 * other unchanged.
	 */
	private String qrCode;
	private String mobileNumber;
	private String url;
	/**
	 * A primitive boolean, so a new message reads as inactive until setActive(true) is called.
	 */
	private boolean active;
	/**
	 * Primitive longs, so both ids read 0 until their setters run.
	 */
	private long gatewayId;
	private long accountId;
	private String qrCodeData;

	public String getUrl()
	{
		return url;
	}

	public boolean isActive()
	{
		return active;
	}

	public String getDescription()
	{
		return description;
	}

	public int getGatewayType()
	{
		return gatewayType;
	}

	public String getQrCode()
	{
		return qrCode;
	}

	public long getGatewayId()
	{
		return gatewayId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public String getMobileNumber()
	{
		return mobileNumber;
	}

	public String getKey()
	{
		return key;
	}

	public String getQrCodeData()
	{
		return qrCodeData;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setGatewayType(int gatewayType)
	{
		this.gatewayType = gatewayType;
	}

	public void setQrCode(String qrCode)
	{
		this.qrCode = qrCode;
	}

	public void setMobileNumber(String mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setGatewayId(long gatewayId)
	{
		this.gatewayId = gatewayId;
	}

	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	private String details;

	public String getDetails()
	{
		return details;
	}

	public void setDetails(String details)
	{
		this.details = details;
	}
}
