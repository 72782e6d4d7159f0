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
	private String mobile;
	private int rating;
	private String feedback;
	/** the day the server kept it (the FeedBack Report's Date column, java.sql.Date) */
	private java.sql.Date date;

	public byte[] getImage()
	{
		return image;
	}

	public Contact getContact()
	{
		return contact;
	}

	public String getMobile()
	{
		return mobile;
	}

	public int getRating()
	{
		return rating;
	}

	public String getFeedback()
	{
		return feedback;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public byte[] getAudio()
	{
		return audio;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public void setRating(int rating)
	{
		this.rating = rating;
	}
	public void setFeedback(String feedback)
	{
		this.feedback = feedback;
	}
	public void setImage(byte[] image)
	{
		this.image = image;
	}

	public void setAudio(byte[] audio)
	{
		this.audio = audio;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}
	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}
}
