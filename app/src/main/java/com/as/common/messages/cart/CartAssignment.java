package com.as.common.messages.cart;

import java.io.Serializable;

/** CartAssignment: plain data carried to and from the server, with the fields its callers set and read. */
public class CartAssignment implements Serializable
{
	private static final long serialVersionUID = 1L;
}
