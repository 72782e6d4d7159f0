package com.as.common.messages;

/**
 * The reply to a user master save (the user's settings record a user master, salesman or
 * production manager window sends): 553 saved, 554 failed; the saved record with its user id and
 * the window it came from (getOldName).
 */
public class UserMasterResponse extends PendingRequest
{
	private static final long serialVersionUID = 1L;
}
