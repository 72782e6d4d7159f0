package com.gst.common.messages;

import java.io.Serializable;

/**
 * GST session of the company: the user code sent as the API user name.
 */
public class CreateTypeMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
