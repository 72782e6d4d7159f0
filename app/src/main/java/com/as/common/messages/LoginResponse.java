/*
 * Packages the server's whole answer to a login into one object, built by a single constructor and
 * read back through getters, with no setters. The status code tells the client how to treat the
 * rest. The rest is the message, user type and profile, active users, server time, session key and
 * company id. It also holds an allowed window as start and end hour and minute ints, plus a
 * remaining-minutes count.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/**
 * Server answer to a login: statusCode 978 logged in, 19 other users active, 130 refused, 980 session open elsewhere, 981 location, 982 token, 983/984 device.
 */
public class LoginResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int statusCode;
	private String message;
	private String loginId;
	private String userType;
	private UserProfile userProfile;
	private Vector activeUsers;
	private Date serverTime;
	private byte[] sessionKey;
	private long companyId;
	private int startHour;
	private int startMinute;
	private int endHour;
	private int endMinute;
	private long remainingMinutes;

	/**
	 * Arguments are positional and several share a type (four ints for the window, two longs).
	 * Swapping startMinute and endHour, for example, still compiles and silently shifts the
	 * window.
	 */
	public LoginResponse(int statusCode, String message, String loginId, String userType, UserProfile userProfile, Vector activeUsers, Date serverTime, byte[] sessionKey, long companyId, int startHour, int startMinute, int endHour, int endMinute, long remainingMinutes)
	{
		this.statusCode = statusCode;
		this.message = message;
		this.loginId = loginId;
		this.userType = userType;
		this.userProfile = userProfile;
		this.activeUsers = activeUsers;
		this.serverTime = serverTime;
		this.sessionKey = sessionKey;
		this.companyId = companyId;
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
		this.remainingMinutes = remainingMinutes;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public String getMessage()
	{
		return message;
	}

	public String getLoginId()
	{
		return loginId;
	}

	public String getUserType()
	{
		return userType;
	}

	public UserProfile getUserProfile()
	{
		return userProfile;
	}

	public Vector getActiveUsers()
	{
		return activeUsers;
	}

	public Date getServerTime()
	{
		return serverTime;
	}

	/**
	 * Hands out the array the constructor received, not a copy, so a caller's writes change the
	 * key held here.
	 */
	public byte[] getSessionKey()
	{
		return sessionKey;
	}

	public long getCompanyId()
	{
		return companyId;
	}

	public int getStartHour()
	{
		return startHour;
	}

	public int getStartMinute()
	{
		return startMinute;
	}

	public int getEndHour()
	{
		return endHour;
	}

	public int getEndMinute()
	{
		return endMinute;
	}

	public long getRemainingMinutes()
	{
		return remainingMinutes;
	}
}
