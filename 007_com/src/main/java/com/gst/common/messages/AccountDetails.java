package com.gst.common.messages;

import java.io.Serializable;

/**
 * Details of an entry; the description starts the entry's label.
 */
public class AccountDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
