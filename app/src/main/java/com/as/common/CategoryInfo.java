package com.as.common;

import java.io.Serializable;

/** CategoryInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class CategoryInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
}
