package com.as.common.messages;

import java.io.Serializable;

/** PrinterConfiguration: plain data carried to and from the server, with the fields its callers set and read. */
public class PrinterConfiguration implements Serializable
{
	private static final long serialVersionUID = 1L;
}
