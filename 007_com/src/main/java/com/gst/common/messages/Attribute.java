package com.gst.common.messages;

import java.io.Serializable;

/**
 * An attribute of an entry; enabled non-empty values are added to the entry's label.
 */
public class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private String value;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
