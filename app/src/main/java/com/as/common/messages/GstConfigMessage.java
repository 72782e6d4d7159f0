package com.as.common.messages;

import com.as.common.Message;

/** GstConfigMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GstConfigMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String compId;

	private String host;
	private int requestCode;
	private String userName;
	private String password;
	private int messageType;
	private int rows;
	private String companyId;
	private String authCode;
	private String portalHost;

	public void setHost(String host)
	{
		this.host = host;
	}

	public void setRequestCode(int requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setCompanyId(String companyId)
	{
		this.companyId = companyId;
	}

	public void setAuthCode(String authCode)
	{
		this.authCode = authCode;
	}

	public void setPortalHost(String portalHost)
	{
		this.portalHost = portalHost;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getPassword()
	{
		return password;
	}

	public int getRows()
	{
		return rows;
	}
	private java.util.Vector configEntries;

	public java.util.Vector getConfigEntries()
	{
		return configEntries;
	}

	public String getCompId()
	{
		return compId;
	}

	public void setCompId(String compId)
	{
		this.compId = compId;
	}

	// 004 AppContext: the GST / e-way bill / caller desk config replies
	private String settings;
	private String oldName;

	public void setSettings(String settings)
	{
		this.settings = settings;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/** = getConfigEntries: the GST configuration, null until the GET_GST_CONFIG reply brought it (004 Gstr1ReportModel). */
	public java.util.Vector getConfig()
	{
		return getConfigEntries();
	}

	/** The configuration entries a configuration reply brings (014 AppCache2.handleGstConfig). */
	public void setConfigEntries(java.util.Vector configEntries)
	{
		this.configEntries = configEntries;
	}
}
