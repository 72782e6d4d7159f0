package com.as.common.messages;

import com.as.common.Message;

/** StyleCreatedMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleCreatedMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private int statusCode;
	private String mode;
	private long styleId;
	private String styleName;
	private String primaryDetail;
	private String secondaryDetail;
	private String optionalDetail;

	public int getStatusCode() {
		return statusCode;
	}

	public String getMode() {
		return mode;
	}

	public long getStyleId() {
		return styleId;
	}

	public String getStyleName() {
		return styleName;
	}

	public String getPrimaryDetail() {
		return primaryDetail;
	}

	public String getSecondaryDetail() {
		return secondaryDetail;
	}

	public String getOptionalDetail() {
		return optionalDetail;
	}
}
