package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** IssueListResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueListResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String issueType;
	private Vector issues;

	public String getIssueType()
	{
		return issueType;
	}

	public Vector getIssues()
	{
		return issues;
	}
}
