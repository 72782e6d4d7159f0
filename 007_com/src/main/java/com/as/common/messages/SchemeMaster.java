package com.as.common.messages;

import java.io.Serializable;

/** SchemeMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class SchemeMaster extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String action;
	private int responseId;
	private boolean modifyRequest;
	private long id;
	private String name;
	private long oldId;
	private String oldName;

	public String getAction() {
		return action;
	}

	public int getResponseId() {
		return responseId;
	}

	public boolean isModifyRequest() {
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest) {
		this.modifyRequest = modifyRequest;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getOldId() {
		return oldId;
	}

	public String getOldName() {
		return oldName;
	}
}
