/*
 * Keeps one logged-in user's identity, role, branch, rights, pending request, login date, shelves,
 * ledger and pool-money access, all given once to the constructor and read back through getters,
 * with no setters.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/**
 * The logged-in user as the server keeps it: identity, branch, rights and the user settings.
 */
public class UserProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String userId;
	private String userName;
	private String userRole;
	private long branchId;
	/**
	 * The constructor keeps the given Hashtable and getRights returns that same object, so changes
	 * made through either reference are seen by both.
	 */
	private java.util.Hashtable rights;
	private PendingRequest pendingRequest;
	private Date loginDate;
	private String shelves;
	private long ledgerId;
	private int poolMoneyAccess;

	/**
	 * The first three parameters are all Strings, so a call that swaps user id, user name and role
	 * still compiles; pass them in this order.
	 */
	public UserProfile(String userId, String userName, String userRole, long branchId, java.util.Hashtable rights, PendingRequest pendingRequest, Date loginDate, String shelves, long ledgerId, int poolMoneyAccess)
	{
		this.userId = userId;
		this.userName = userName;
		this.userRole = userRole;
		this.branchId = branchId;
		this.rights = rights;
		this.pendingRequest = pendingRequest;
		this.loginDate = loginDate;
		this.shelves = shelves;
		this.ledgerId = ledgerId;
		this.poolMoneyAccess = poolMoneyAccess;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getUserRole()
	{
		return userRole;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public java.util.Hashtable getRights()
	{
		return rights;
	}

	public PendingRequest getPendingRequest()
	{
		return pendingRequest;
	}

	public Date getLoginDate()
	{
		return loginDate;
	}

	public String getShelves()
	{
		return shelves;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getPoolMoneyAccess()
	{
		return poolMoneyAccess;
	}
}
