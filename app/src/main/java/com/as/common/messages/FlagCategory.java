package com.as.common.messages;

import java.io.Serializable;

/**
 * A flag and the category it belongs to.
 */
public class FlagCategory implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long categoryId;
	private long flagId;

	public long getCategoryId()
	{
		return categoryId;
	}

	public long getFlagId()
	{
		return flagId;
	}
}
