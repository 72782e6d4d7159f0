package com.as.common.messages;


/** LetterResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class LetterResponse extends LetterTemplate
{
	private static final long serialVersionUID = 1L;
	private long letterId;
	private String name;

	public long getLetterId() {
		return letterId;
	}

	public String getName() {
		return name;
	}
}
