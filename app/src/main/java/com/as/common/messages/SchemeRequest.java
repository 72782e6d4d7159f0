package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** SchemeRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SchemeRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Vector rows;
	private Vector expenseTypes;
	private Object schemeId;
	private Object schemeBudgetId;

	public Vector getRows()
	{
		return rows;
	}

	public Vector getExpenseTypes()
	{
		return expenseTypes;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setSchemeId(Object schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setSchemeBudgetId(Object schemeBudgetId)
	{
		this.schemeBudgetId = schemeBudgetId;
	}

	/** "Payment" or "Receipt": the voucher window a GET_SCHEME_DETAIL answer goes back to. */
	private String voucherMode;

	public String getVoucherMode()
	{
		return voucherMode;
	}

	public void setVoucherMode(String voucherMode)
	{
		this.voucherMode = voucherMode;
	}

	/** The request type the answer carries back (011 FundMessageHandler reads it as the request key). */
	public String getRequestKey()
	{
		return requestType;
	}

	/** The answer's rows (= getRows). */
	public Vector getResults()
	{
		return rows;
	}
	/** The requesting user's flag ids (the report is scoped by them). */
	private String flag_id;
	public String getFlag_id()
	{
		return flag_id;
	}
	public void setFlag_id(String flag_id)
	{
		this.flag_id = flag_id;
	}
}
