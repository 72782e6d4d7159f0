package com.gst.common.messages;

import java.io.Serializable;

/**
 * An attribute of an entry; enabled non-empty values are added to the entry's label.
 */
public class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private String value;
	private String key;
	private java.util.Vector<com.as.common.ChallanItem> items;
	private String groupBy;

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

	public void setKey(String key) {
		this.key = key;
	}

	public void setItems(java.util.Vector<com.as.common.ChallanItem> items) {
		this.items = items;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
}
