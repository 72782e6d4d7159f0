package com.as.common.messages;

import com.as.common.Message;

/** OtpVerificationRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class OtpVerificationRequest extends Message
{
	private static final long serialVersionUID = 1L;
	private String otp;

	private String requestType;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public String getOtp()
	{
		return otp;
	}

	public void setOtp(String otp)
	{
		this.otp = otp;
	}
}
