/*
 * Carries a CRM action with its result rows, a date range, a company id, an external-calls flag
 * and record or reference ids. The sender sets the action and may send rows, while the reply's
 * rows are read back through getRows.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** CrmMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Vector rows;
	private Date fromDate;
	private boolean fetchExternalCalls;
	/**
	 * Typed Object rather than long, so getCompanyId needs a cast or conversion by callers.
	 */
	private Object companyId;
	private Date toDate;
	private String oldName;
	private Object recordId;
	private Object referenceId;

	public Date getFromDate()
	{
		return fromDate;
	}

	public boolean isFetchExternalCalls()
	{
		return fetchExternalCalls;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public String getAction()
	{
		return action;
	}

	/**
	 * Returns the same Vector passed to setRows, not a copy.
	 */
	public Vector getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}
}
