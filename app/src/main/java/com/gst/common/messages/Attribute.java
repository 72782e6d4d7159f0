package com.gst.common.messages;

import java.io.Serializable;

/**
 * An attribute of an entry; enabled non-empty values are added to the entry's label. 004
 * IssueReportPanel also sends it as a request (key REPAIR_ALLOC_SUMMARY with issue rows, IREM with
 * slip ids and a grouping), so it is a message.
 */
public class Attribute extends com.as.common.Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private String value;
	private String key;
	private java.util.Vector items;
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

	public void setItems(java.util.Vector items) {
		this.items = items;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
}
