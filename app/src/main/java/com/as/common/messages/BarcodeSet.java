package com.as.common.messages;

import java.io.Serializable;

/** BarcodeSet: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeSet extends BarcodeSetMessage
{
	private static final long serialVersionUID = 1L;
}
