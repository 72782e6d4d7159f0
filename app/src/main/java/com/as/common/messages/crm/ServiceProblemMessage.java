package com.as.common.messages.crm;

import com.as.common.Message;
import com.as.common.messages.Problem;

/** ServiceProblemMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceProblemMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object serviceDetail;
	private Problem problem;

	public Object getServiceDetail()
	{
		return serviceDetail;
	}

	public Problem getProblem()
	{
		return problem;
	}
}
