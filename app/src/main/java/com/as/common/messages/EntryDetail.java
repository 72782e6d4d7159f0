package com.as.common.messages;

import com.as.common.Message;

/**
 * The detail of one entry by its id (ClientDataCache.getEntryDetail, read by the finance context's
 * getEntryDetail). No caller reads a member of it yet, so it carries only the base message fields.
 */
public class EntryDetail extends Message
{
	private static final long serialVersionUID = 1L;
}
