package com.as.common;

import java.io.Serializable;

/** PhoneValidator: plain data carried to and from the server, with the fields its callers set and read. */
public class PhoneValidator implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** = RegexUtil.isValidMobile: the mobile number checked for the company's country code. */
	public static boolean isValidMobile(String mobile, long countryCode)
	{
		return RegexUtil.isValidMobile(mobile, countryCode);
	}

	/** = isValidMobile (004 ContactPersonDialog's mobile check). */
	public static boolean isValid(String mobile, long countryCode)
	{
		return isValidMobile(mobile, countryCode);
	}
}
