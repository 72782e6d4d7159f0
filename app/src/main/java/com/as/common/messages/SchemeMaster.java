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
	private long type;
	private String mode;
	private java.math.BigDecimal rate;
	private java.math.BigDecimal amount;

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

	/** The scheme type (5: a discount shown on the statement lines). */
	public long getType() {
		return type;
	}

	/** "A" for a rate (percent) scheme, else an amount scheme. */
	public String getMode() {
		return mode;
	}

	public java.math.BigDecimal getRate() {
		return rate;
	}

	public java.math.BigDecimal getAmount() {
		return amount;
	}
}
