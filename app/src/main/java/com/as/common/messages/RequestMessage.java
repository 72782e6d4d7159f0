/*
 * Carries one request to the server on top of CoordinatorMessage, keeping no request-type or rows
 * field of its own: those are routed through the inherited action and data, so setRequestType and
 * setAction write the same value. The remaining fields are parameters that callers set before
 * sending, such as ids, command, voucher type, scheme and company. Only oldName and userInfo can
 * also be read back here.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** RequestMessage: the CoordinatorMessage under its request name (one request/reply; request type = action, rows = data). */
public class RequestMessage extends CoordinatorMessage
{
	private static final long serialVersionUID = 1L;
	private String oldName;

	/**
	 * From here to companyId, no field has a getter in this class, so these values only travel
	 * outward with the serialized message.
	 */
	private int id;
	private Vector idList;
	private String command;
	private String voucherType;
	private Vector parameters;
	private long typeId;
	private Vector records;
	private long employeeId;
	private Object fy_from_date;
	private Object schemeId;
	private int companyId;

	public Vector getRows()
	{
		return getData();
	}

	public String getRequestType()
	{
		return getAction();
	}

	/**
	 * Writes the inherited action, so a later setAction call replaces the request type and
	 * getRequestType reflects it.
	 */
	public void setRequestType(String requestType)
	{
		setAction(requestType);
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setIdList(Vector idList)
	{
		this.idList = idList;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setParameters(Vector parameters)
	{
		this.parameters = parameters;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public void setSchemeId(Object schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setCompanyId(int companyId)
	{
		this.companyId = companyId;
	}
	/** The requesting user's record (fund scheme detail requests). */
	private PendingRequest userInfo;
	public PendingRequest getUserInfo()
	{
		return userInfo;
	}
	public void setUserInfo(PendingRequest userInfo)
	{
		this.userInfo = userInfo;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
