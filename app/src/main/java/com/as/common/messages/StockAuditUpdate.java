package com.as.common.messages;

import java.io.Serializable;

/** StockAuditUpdate: plain data carried to and from the server, with the fields its callers set and read. */
public class StockAuditUpdate extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
}
