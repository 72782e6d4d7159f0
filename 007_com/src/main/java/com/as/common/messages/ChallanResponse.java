package com.as.common.messages;

import java.util.Vector;
import com.as.common.Message;

/** ChallanResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private Vector items;
	private String challanType;
	private boolean modifyRequest;
	private Vector issueItems;
	private java.sql.Date fy_from_date;
	private int statusCode;
	private boolean printRequest;
	private int printFormat;
	private Vector receiptItems;
	private int sis_id;
	private int receiptId;

	public Vector getItems() {
		return items;
	}

	public String getChallanType() {
		return challanType;
	}

	public boolean isModifyRequest() {
		return modifyRequest;
	}

	public Vector getIssueItems() {
		return issueItems;
	}

	public java.sql.Date getFy_from_date() {
		return fy_from_date;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public boolean isPrintRequest() {
		return printRequest;
	}

	public void setPrintFormat(int printFormat) {
		this.printFormat = printFormat;
	}

	public Vector getReceiptItems() {
		return receiptItems;
	}

	public int getSis_id() {
		return sis_id;
	}

	public int getReceiptId() {
		return receiptId;
	}
}
