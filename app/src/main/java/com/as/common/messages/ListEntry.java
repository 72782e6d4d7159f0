package com.as.common.messages;

import com.as.common.ItemCategory;

import java.io.Serializable;

/** ListEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ListEntry extends ItemCategory implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String status;





	public void setStatus(String status) {
		this.status = status;
	}
	private String description;

	public void setDescription(String description) {
		this.description = description;
	}

	private int category;

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	private String subtype;

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}
}
