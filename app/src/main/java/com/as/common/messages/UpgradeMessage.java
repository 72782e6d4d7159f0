package com.as.common.messages;

import com.as.common.Message;

/**
 * Tells the client a newer version waits at updateUrl.
 */
public class UpgradeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String updateUrl;

	public UpgradeMessage(String updateUrl)
	{
		this.updateUrl = updateUrl;
	}

	public String getUpdateUrl()
	{
		return updateUrl;
	}
}
