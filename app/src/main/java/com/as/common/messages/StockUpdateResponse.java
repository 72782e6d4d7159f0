package com.as.common.messages;

import com.as.common.Message;

/** StockUpdateResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class StockUpdateResponse extends Message
{
	private static final long serialVersionUID = 1L;

	/** The server's answer (004 PurchaseOrderTableModel reads the field): 435 stocks updated, 436 failed, 437 stocks not in use. */
	public int responseCode;

	/** What the request asked (004 AppContext reads the field): 1/2 sale order report, 3/4 purchase order report, 5/6 order reopen. */
	public int requestType;
}
