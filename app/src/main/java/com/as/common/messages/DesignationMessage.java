package com.as.common.messages;

import com.as.common.Message;

/** DesignationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DesignationMessage extends Designation
{
	private static final long serialVersionUID = 1L;
}
