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

	/** The group tax rows (Fee) the modification saved: ClientDataCache.updateGroupTax indexes them. */
	private java.util.Vector entries;

	public java.util.Vector getEntries() {
		return entries;
	}

	public void setEntries(java.util.Vector entries) {
		this.entries = entries;
	}
}
