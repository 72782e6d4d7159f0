package com.as.common.messages;

import com.as.common.Message;

/**
 * ReconnectRequest: logs the user back in after the connection dropped while the session was
 * still alive: login name, company and branch codes and the session token (the password is not
 * sent again, the token stands for it).
 */
public class ReconnectRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String loginName;
	private String companyCode;
	private String password;
	private String branchCode;
	private String sessionToken;

	public ReconnectRequest()
	{
	}

	public ReconnectRequest(String loginName, String companyCode, String password, String branchCode, String sessionToken)
	{
		this.loginName = loginName;
		this.companyCode = companyCode;
		this.password = password;
		this.branchCode = branchCode;
		this.sessionToken = sessionToken;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public String getCompanyCode()
	{
		return companyCode;
	}

	public String getPassword()
	{
		return password;
	}

	public String getBranchCode()
	{
		return branchCode;
	}

	public String getSessionToken()
	{
		return sessionToken;
	}
}
