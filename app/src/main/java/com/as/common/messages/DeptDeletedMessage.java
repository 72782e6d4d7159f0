package com.as.common.messages;

import com.as.common.Message;

/** DeptDeletedMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DeptDeletedMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int statusCode;
	private long departmentId;

	public int getStatusCode()
	{
		return statusCode;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
}
