package com.as.common;

/** ModuleDescriptor: plain data carried to and from the server, with the fields its callers set and read. */
public class ModuleDescriptor extends Message
{
	private static final long serialVersionUID = 1L;
}
