package com.as.common.gstMessages;

import java.io.Serializable;

/** GstItemData: plain data carried to and from the server, with the fields its callers set and read. */
public class GstItemData implements Serializable
{
	private static final long serialVersionUID = 1L;
}
