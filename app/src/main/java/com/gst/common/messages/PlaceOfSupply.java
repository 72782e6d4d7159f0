package com.gst.common.messages;

import java.io.Serializable;

/**
 * State of supply of an invoice: its GST state code and the note date reported with it.
 */
public class PlaceOfSupply implements Serializable {

	private static final long serialVersionUID = 1L;

	private String stateCode;
	private String date;

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
