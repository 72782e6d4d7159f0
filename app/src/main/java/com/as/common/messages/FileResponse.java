package com.as.common.messages;

import com.as.common.Message;

/**
 * One file of the client's file list (ClientDataCache.getFileList, read by the finance context's
 * getFileList). No caller reads a member of it yet, so it carries only the base message fields.
 */
public class FileResponse extends Message
{
	private static final long serialVersionUID = 1L;
}
