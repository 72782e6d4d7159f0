package com.as.common.admin;

import java.io.Serializable;

/** AdminUser: plain data carried to and from the server, with the fields its callers set and read. */
public class AdminUser implements Serializable
{
	private static final long serialVersionUID = 1L;
}
