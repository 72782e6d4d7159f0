package com.as.common.messages;

/**
 * The DMS settings of the company (SFTP host, port, user, password and root folder): the DmsMessage
 * that DmsService connects with; its base folder is the root path.
 */
public class DmsInfoMessage extends DmsMessage
{
	private static final long serialVersionUID = 1L;

	private String rootPath;

	public String getRootPath()
	{
		return rootPath;
	}

	@Override
	public Object getBaseDir()
	{
		return rootPath;
	}
}
