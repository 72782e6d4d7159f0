package com.as.common.messages.crm;

import com.as.common.Message;
import java.io.Serializable;

/** ServiceTicket: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceTicket extends Message
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private Serializable categoryId;
	private long accountId;
	private String mobile;
	private String problem;
	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public void setProblem(String problem)
	{
		this.problem = problem;
	}

	public Object getId()
	{
		return id;
	}

	public Serializable getCategoryId()
	{
		return categoryId;
	}
}
