package com.as.common.messages;

import java.io.Serializable;

/** Group: a class batch (BatchInfo is one). */
public class Group extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
}
