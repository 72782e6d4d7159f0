package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** LedgerUpdateRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerUpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Vector ids;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}
	private String currency;

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
	private String value;

	/** The new value for the ledgers (004 ModificationDialog: P Marka, city name, depreciation rate). */
	public void setValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	/** The name prefix code set on the ledgers (004 ActionDialog "MODIFY_PREFIX": M/s 1 ... CA 7, N/A 0). */
	private int prefixId;

	public int getPrefixId()
	{
		return prefixId;
	}

	public void setPrefixId(int prefixId)
	{
		this.prefixId = prefixId;
	}
}
