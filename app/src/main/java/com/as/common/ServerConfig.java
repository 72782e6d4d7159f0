package com.as.common;

import java.io.Serializable;

/** ServerConfig: plain data carried to and from the server, with the fields its callers set and read. */
public class ServerConfig implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int deploymentMode;
	private String serverPath;

	public int getDeploymentMode()
	{
		return deploymentMode;
	}

	public void setDeploymentMode(int deploymentMode)
	{
		this.deploymentMode = deploymentMode;
	}

	public String getServerPath()
	{
		return serverPath;
	}

	public void setServerPath(String serverPath)
	{
		this.serverPath = serverPath;
	}
}
