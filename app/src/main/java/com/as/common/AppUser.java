package com.as.common;

import java.io.Serializable;

/**
 * AppUser: a user of the client as the finance replies read it (the dashboard checks the user's
 * type). The rows are the client's users (messages.UserInfo extends it); a message like the
 * other records the server sends (the user settings record PendingRequest is a UserInfo).
 */
public abstract class AppUser extends Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	public abstract int getUserType();
}
