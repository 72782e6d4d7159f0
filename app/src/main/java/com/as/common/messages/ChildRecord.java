package com.as.common.messages;

import com.as.common.Message;

/**
 * One row of a style table (ClientDataCache.getStyleTables: the rows under each table id, read by the
 * finance context's getStyleTables). No caller reads a member of it yet, so it carries only the base
 * message fields.
 */
public class ChildRecord extends Message
{
	private static final long serialVersionUID = 1L;
}
