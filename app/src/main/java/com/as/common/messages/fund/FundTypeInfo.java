package com.as.common.messages.fund;

import java.io.Serializable;

/** FundTypeInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class FundTypeInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
}
