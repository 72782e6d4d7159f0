package com.as.common.messages;

import com.as.common.Message;

/** CrmFeedback: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmFeedback extends Message
{
	private static final long serialVersionUID = 1L;

	private byte[] image;
	private byte[] audio;
	private boolean modifyRequest;
	private Contact contact;
	private Object mobile;
	private Object rating;
	private Object feedback;
	private Object date;

	public byte[] getImage()
	{
		return image;
	}

	public Contact getContact()
	{
		return contact;
	}

	public Object getMobile()
	{
		return mobile;
	}

	public Object getRating()
	{
		return rating;
	}

	public Object getFeedback()
	{
		return feedback;
	}

	public Object getDate()
	{
		return date;
	}

	public byte[] getAudio()
	{
		return audio;
	}

	public void setImage(byte[] image)
	{
		this.image = image;
	}

	public void setAudio(byte[] audio)
	{
		this.audio = audio;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
