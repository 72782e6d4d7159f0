package com.as.common.messages;

import java.io.Serializable;

/** InstituteInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class InstituteInfo implements Serializable
{
	private static final long serialVersionUID = 1L;


	private String imageDirectory;

	/** The photos' folder (= getImageDirectory). */
	public Object getImagePath()
	{
		return imageDirectory;
	}

	/** The folder the students' photos are kept in. */
	public String getImageDirectory()
	{
		return imageDirectory;
	}

	public void setImageDirectory(String imageDirectory)
	{
		this.imageDirectory = imageDirectory;
	}
}
