package com.gst.common.messages;

import java.io.Serializable;
import java.util.Vector;

/**
 * An entry of AppHelper's entry table: its details and its attribute list.
 */
public class Account implements Serializable {

	private static final long serialVersionUID = 1L;

	private AccountDetails details;
	private Vector attributes;

	public AccountDetails getDetails() {
		return details;
	}

	public void setDetails(AccountDetails details) {
		this.details = details;
	}

	public Vector getAttributes() {
		return attributes;
	}

	public void setAttributes(Vector attributes) {
		this.attributes = attributes;
	}
}
