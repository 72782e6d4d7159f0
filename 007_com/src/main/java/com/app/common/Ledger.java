package com.app.common;

import java.math.BigDecimal;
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
	private long workerId;
	private String ledgerType;
	private java.util.Date fy_from_date;
	private java.util.Date startDate;
	private long ledgerId;
	private BigDecimal openingBalance;

	public void setWorkerId(long workerId) {
		this.workerId = workerId;
	}

	public void setLedgerType(String ledgerType) {
		this.ledgerType = ledgerType;
	}

	public java.util.Date getFy_from_date() {
		return fy_from_date;
	}

	public void setFy_from_date(java.util.Date fy_from_date) {
		this.fy_from_date = fy_from_date;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public BigDecimal getOpeningBalance() {
		return openingBalance;
	}
	private long parentGroupId;
	private String balanceSide;

	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setParentGroupId(long parentGroupId) {
		this.parentGroupId = parentGroupId;
	}

	public void setBalanceSide(String balanceSide) {
		this.balanceSide = balanceSide;
	}
	private BigDecimal creditLimit;

	public void setCreditLimit(BigDecimal creditLimit) {
		this.creditLimit = creditLimit;
	}
}
