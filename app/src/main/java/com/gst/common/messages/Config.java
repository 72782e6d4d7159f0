package com.gst.common.messages;

import java.io.Serializable;

/**
 * Client configuration: the install type code and the licence file path.
 */
public class Config implements Serializable {

	private static final long serialVersionUID = 1L;

	private int typeCode;
	private String licenseFilePath;
	/** The head code a cash voucher carries instead of a party's (0 = none). */
	private static long defaultHeadCode;

	public int getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public String getLicenseFilePath() {
		return licenseFilePath;
	}

	public void setLicenseFilePath(String licenseFilePath) {
		this.licenseFilePath = licenseFilePath;
	}

	public static long getDefaultHeadCode() {
		return defaultHeadCode;
	}

	public static void setDefaultHeadCode(long headCode) {
		defaultHeadCode = headCode;
	}
}
