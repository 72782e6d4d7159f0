package com.as.common.messages;

import java.io.Serializable;

/** ListEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ListEntry implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long id;
	private String name;
	private String status;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	private String description;

	public void setDescription(String description) {
		this.description = description;
	}
}
