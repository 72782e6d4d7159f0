package com.as.common.messages;

import java.io.Serializable;

/** InstituteInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class InstituteInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object imagePath;

	public Object getImagePath()
	{
		return imagePath;
	}
}
