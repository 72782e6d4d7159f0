package com.as.common;

import java.io.Serializable;

/**
 * Outcome of sending a mail: whether it went out, and the error text when it did not.
 */
public class MailResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final boolean success;
	private final String errorMessage;

	public MailResult(boolean success) {
		this.success = success;
		this.errorMessage = success ? "" : "The mail could not be sent.";
	}

	public boolean isSuccess() {
		return success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
