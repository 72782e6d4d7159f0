package com.as.common;

import java.io.Serializable;

/** FollowUpContext: plain data carried to and from the server, with the fields its callers set and read. */
public class FollowUpContext implements Serializable
{
	private static final long serialVersionUID = 1L;
}
