package com.as.common.messages;

/**
 * The DMS settings of the company (SFTP host, port, user, password and root folder): the DmsMessage
 * that DmsService connects with; its base folder is the root path.
 */
public class DmsInfoMessage extends DmsMessage
{
	private static final long serialVersionUID = 1L;

	private String rootPath;
	private boolean modifyRequest;

	public String getRootPath()
	{
		return rootPath;
	}

	@Override
	public Object getBaseDir()
	{
		return rootPath;
	}

	public void setRootPath(String rootPath)
	{
		this.rootPath = rootPath;
	}

	/** True when the saved settings are changed (reply 949/950), false when they are created (947/948). */
	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
