package com.as.common;

/** CollectPaymentResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectPaymentResponse extends Message
{
	private static final long serialVersionUID = 1L;
}
