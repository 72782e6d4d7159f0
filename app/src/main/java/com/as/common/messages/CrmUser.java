/*
 * Holds one CRM user: ids, names, code and code type, role, mobile, department and branch. The
 * class has only getters and the default constructor, so the values come from however the object
 * is filled before it is read.
 */
package com.as.common.messages;

import com.as.common.Branch;
import com.as.common.Department;
import java.io.Serializable;

/** CrmUser: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmUser implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * mobile, actualName, role and loginId are typed Object, so callers must cast them or call
	 * toString, and toString on a null value throws.
	 */
	private Object mobile;
	private Object actualName;
	private String userName;
	private Object role;
	private String name;
	private String code;
	private String codeType;
	private String displayName;
	private Department department;
	private Branch branch;
	private Object loginId;
	/**
	 * A long, so it reads 0 when unset rather than null.
	 */
	private long userId;
	public long getUserId()
	{
		return userId;
	}

	public Object getMobile()
	{
		return mobile;
	}

	public Object getActualName()
	{
		return actualName;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getRole()
	{
		return role;
	}

	public String getCode()
	{
		return code;
	}
	public String getCodeType()
	{
		return codeType;
	}
	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public Department getDepartment()
	{
		return department;
	}

	public Branch getBranch()
	{
		return branch;
	}

	public Object getLoginId()
	{
		return loginId;
	}
}
