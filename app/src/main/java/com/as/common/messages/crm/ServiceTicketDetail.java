package com.as.common.messages.crm;

import com.as.common.Message;

/** ServiceTicketDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceTicketDetail extends Message
{
	private static final long serialVersionUID = 1L;
	private Object ticketId;
	private Object companyId;
	private String problem;
	public void setTicketId(Object ticketId)
	{
		this.ticketId = ticketId;
	}
	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}
	public void setProblem(String problem)
	{
		this.problem = problem;
	}
}
