package com.as.common.messages;

import com.as.common.Message;

/** GroupTaxMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupTaxMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String tableName;
	private boolean modifyRequest;

	public String getTableName() {
		return tableName;
	}

	public boolean isModifyRequest() {
		return modifyRequest;
	}
}
