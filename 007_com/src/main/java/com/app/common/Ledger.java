package com.app.common;

import java.io.Serializable;

/**
 * The current ledger held by AppHelper.
 */
public class Ledger implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String action;
	private String moduleName;
	private String balance;
	private Object code;
	private long creditDays;
	private Object displayName;
	private Object fixedType;
	private int flag_id;
	private long groupId;
	private long id;
	private Object lastInvoiceNo;
	private Object mobile;
	private String partyName;
	private Object perUnit;
	private Object phone;
	private Object rate;
	private String remark;
	private Object taxSettings;
	private Object type;
	private Object userId;
	private String creditDate;
	private Object defaults;

	public void setName(String name) {
		this.name = name;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getName() {
		return name;
	}

	public String getBalance() {
		return balance;
	}

	public Object getCode() {
		return code;
	}

	public long getCreditDays() {
		return creditDays;
	}

	public Object getDisplayName() {
		return displayName;
	}

	public Object getFixedType() {
		return fixedType;
	}

	public int getFlag_id() {
		return flag_id;
	}

	public long getGroupId() {
		return groupId;
	}

	public long getId() {
		return id;
	}

	public Object getLastInvoiceNo() {
		return lastInvoiceNo;
	}

	public Object getMobile() {
		return mobile;
	}

	public String getPartyName() {
		return partyName;
	}

	public Object getPerUnit() {
		return perUnit;
	}

	public Object getPhone() {
		return phone;
	}

	public Object getRate() {
		return rate;
	}

	public String getRemark() {
		return remark;
	}

	public Object getTaxSettings() {
		return taxSettings;
	}

	public Object getType() {
		return type;
	}

	public Object getUserId() {
		return userId;
	}

	public String getCreditDate() {
		return creditDate;
	}

	public Object getDefaults() {
		return defaults;
	}
}
