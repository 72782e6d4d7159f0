package com.as.common.messages;

import java.io.Serializable;

/** DiscountSchemeModify: plain data carried to and from the server, with the fields its callers set and read. */
public class DiscountSchemeModify extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	private java.util.Vector details;
	private long schemeId;

	public java.util.Vector getDetails() {
		return details;
	}

	public long getSchemeId() {
		return schemeId;
	}
}
