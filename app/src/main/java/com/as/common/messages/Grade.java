package com.as.common.messages;

import java.io.Serializable;

/** Grade: plain data carried to and from the server, with the fields its callers set and read. */
public class Grade extends GradeScheme implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object gradeName;



	public Object getGradeName()
	{
		return gradeName;
	}
}
