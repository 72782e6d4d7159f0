/*
 * Serializable LedgerAccount subclass adding action, module name, remark, worker id, start date,
 * parent group id, balance side and credit limit. Of these, only remark has a getter in this
 * class; the others can only be set here.
 */
package com.app.common;

import java.math.BigDecimal;
import java.io.Serializable;
import com.as.common.messages.LedgerAccount;

/**
 * The current ledger held by AppHelper; a LedgerAccount (004 AppContext keeps the server's ledgers in the
 * ledger account maps).
 */
public class Ledger extends LedgerAccount implements Serializable {

	private static final long serialVersionUID = 1L;
	private String action;
	private String moduleName;
	private String remark;


	public void setAction(String action) {
		this.action = action;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
















	public String getRemark() {
		return remark;
	}





	private long workerId;
	/**
	 * The setter stores the caller's Date reference itself, so later changes to that Date object
	 * show through this field.
	 */
	private java.util.Date startDate;

	public void setWorkerId(long workerId) {
		this.workerId = workerId;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}


	private long parentGroupId;
	private String balanceSide;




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
