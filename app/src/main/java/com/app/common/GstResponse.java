/*
 * Serializable holder for one GST API reply, adding to Message a success flag, HTTP response code,
 * raw body, message text and data string, each with a plain getter and setter. The second group of
 * fields has getters only, so nothing in this class assigns them and they keep their defaults of
 * null, false or 0.
 */
package com.app.common;

import java.io.Serializable;

/**
 * Reply of the GST API: success flag, HTTP code, body, error message and returned data.
 */
public class GstResponse extends com.as.common.Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private int responseCode;
	private String responseBody;
	private String message;
	private String data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	/**
	 * These fields are read-only here; a reply built through this class's setters leaves them
	 * unset.
	 */
	private String action;
	private String status;
	private String errorCode;
	private String oldName;
	private String flagMessage;
	private boolean directPrintRequest;
	private long accountId;

	public String getAction() {
		return action;
	}

	public String getStatus() {
		return status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getOldName() {
		return oldName;
	}

	public String getFlagMessage() {
		return flagMessage;
	}

	public boolean isDirectPrintRequest() {
		return directPrintRequest;
	}

	public long getAccountId() {
		return accountId;
	}
}
