package com.as.common.messages;

import java.io.Serializable;

/** SettingRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class SettingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String dbName;

	public String getDbName()
	{
		return dbName;
	}
}
