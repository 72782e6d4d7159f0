package com.as.common.messages;

import java.util.Vector;
import com.as.common.Message;

/** ChallanResponse: the reply to a saved challan or stock issue/receipt (the ChallanMessage sent, with the server's status, the posted issue/receipt items and the print flag). */
public class ChallanResponse extends ChallanMessage
{
	private static final long serialVersionUID = 1L;
	private Vector issueItems;
	private java.sql.Date fy_from_date;
	private int statusCode;
	private boolean printRequest;
	private int printFormat;
	private Vector receiptItems;
	private int sis_id;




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

}
