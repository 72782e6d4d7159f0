package com.as.common.messages.crm;

import java.io.Serializable;

/** CrmContact: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmContact implements Serializable
{
	private static final long serialVersionUID = 1L;
}
