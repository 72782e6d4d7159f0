package com.gst.common.messages;

import java.io.Serializable;

/**
 * Client configuration: the install type code and the licence file path.
 */
public class Config implements Serializable {

	private static final long serialVersionUID = 1L;

	private int typeCode;
	private String licenseFilePath;
	private long defaultHeadCode;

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

	public long getDefaultHeadCode() {
		return defaultHeadCode;
	}
}
