package com.as.common.messages;

import com.as.common.Message;

/** ImageUploadResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ImageUploadResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private byte[] imageData;
	private int entryId;

	public void setImageData(byte[] imageData)
	{
		this.imageData = imageData;
	}

	public void setEntryId(long entryId)
	{
		this.entryId = (int) entryId;
	}
}
