package com.as.common.messages;

import com.as.common.Message;

/** SmsMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SmsMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private int smsCount;

	public int getSmsCount() {
		return smsCount;
	}

	public void setSmsCount(int smsCount) {
		this.smsCount = smsCount;
	}
}
