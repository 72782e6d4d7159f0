package com.gst.common.messages;

import java.io.Serializable;

/**
 * The signed-in session; its value is what AppHelper.getSessionValue hands out.
 */
public class Session implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
