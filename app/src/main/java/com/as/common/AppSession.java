package com.as.common;

import com.as.common.messages.UserRecord;

/**
 * A user of the company as the finance context keeps it (004 AppContext, ActionDialog): the rows of
 * the users list and of ClientDataCache.getUsersById / getUserMap, made by the user master replies
 * (a created user from the edit dialog's fields, an updated one changed in place) and read for the
 * user's access level and type. It is a user record (UserRecord: id, name, status, role) with the
 * account and session details the finance context sets; its full name, when set, wins over the
 * record's name.
 */
public class AppSession extends UserRecord
{
	private static final long serialVersionUID = 1L;

	private String email;
	private String loginId;
	private String phone;
	private String mobile;
	private String fullName;
	private long departmentId;
	private long branchId;
	private long companyId;
	private String designation;
	private String loginName;
	private String sessionToken;
	private String password;
	private java.util.Hashtable rights;
	private String userStatus;
	private long lastLoginTime;
	private long groupId;
	private String companyCode;
	private String branchCode;
	private String sessionCode;
	private int accessLevel;
	private int type;
	private int loginMode;

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getLoginId()
	{
		return loginId;
	}

	public void setLoginId(String loginId)
	{
		this.loginId = loginId;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	@Override
	public String getFullName()
	{
		return fullName != null && fullName.trim().length() > 0 ? fullName : super.getFullName();
	}

	public void setFullName(String fullName)
	{
		this.fullName = fullName;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public long getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	public String getDesignation()
	{
		return designation;
	}

	public void setDesignation(String designation)
	{
		this.designation = designation;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}

	public String getSessionToken()
	{
		return sessionToken;
	}

	public void setSessionToken(String sessionToken)
	{
		this.sessionToken = sessionToken;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public java.util.Hashtable getRights()
	{
		return rights;
	}

	public void setRights(java.util.Hashtable rights)
	{
		this.rights = rights;
	}

	public String getUserStatus()
	{
		return userStatus;
	}

	public void setUserStatus(String userStatus)
	{
		this.userStatus = userStatus;
	}

	public long getLastLoginTime()
	{
		return lastLoginTime;
	}

	public void setLastLoginTime(long lastLoginTime)
	{
		this.lastLoginTime = lastLoginTime;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public String getCompanyCode()
	{
		return companyCode;
	}

	public void setCompanyCode(String companyCode)
	{
		this.companyCode = companyCode;
	}

	public String getBranchCode()
	{
		return branchCode;
	}

	public void setBranchCode(String branchCode)
	{
		this.branchCode = branchCode;
	}

	public String getSessionCode()
	{
		return sessionCode;
	}

	public void setSessionCode(String sessionCode)
	{
		this.sessionCode = sessionCode;
	}

	public int getAccessLevel()
	{
		return accessLevel;
	}

	public void setAccessLevel(int accessLevel)
	{
		this.accessLevel = accessLevel;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	/** The login mode (3: the reduced menu set of StartupDialog). */
	public int getLoginMode()
	{
		return loginMode;
	}

	public void setLoginMode(int loginMode)
	{
		this.loginMode = loginMode;
	}
}
