package com.as.common;

import java.io.Serializable;

/** UiEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class UiEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
}
