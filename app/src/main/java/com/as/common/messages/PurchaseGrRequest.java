package com.as.common.messages;

import com.as.common.Message;

/**
 * PurchaseGrRequest: plain data carried to and from the server, with the fields its callers set and read.
 * 004 GoodsReceivedTableModel fills the fields directly ("PUR_GR_TPT": attach the selected goods
 * receipt, of this account and delivery mode, to a purchase).
 */
public class PurchaseGrRequest extends Message
{
	private static final long serialVersionUID = 1L;

	public String requestType;
	public long grId;
	public int accountId;
	public int deliveryModeId;
}
