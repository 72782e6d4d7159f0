package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ServiceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object branchId;
	private String serviceType;
	private boolean showDialog;
	private boolean findCreditAccount;
	private long trackId;
	private Vector data;
	private long entityId;
	private Object soaStatus;
	private String action;
	private String oldName;

	public long getTrackId()
	{
		return trackId;
	}

	public Vector getData()
	{
		return data;
	}

	public long getEntityId()
	{
		return entityId;
	}

	public boolean isShowDialog()
	{
		return showDialog;
	}

	public Object getSoaStatus()
	{
		return soaStatus;
	}

	public String getAction()
	{
		return action;
	}

	public String getServiceType()
	{
		return serviceType;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setServiceType(String serviceType)
	{
		this.serviceType = serviceType;
	}

	public void setShowDialog(boolean showDialog)
	{
		this.showDialog = showDialog;
	}

	public void setFindCreditAccount(boolean findCreditAccount)
	{
		this.findCreditAccount = findCreditAccount;
	}
}
