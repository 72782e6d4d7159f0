/*
 * Extends the department message with account-style data: a code, type, parent code and branch,
 * opening and current balances, and a raw Vector of entries. It also keeps a name and a department
 * name as separate fields. Setters fill most of these fields. toString returns the department
 * name, so a list that renders the record directly shows that name.
 */
package com.as.common;

import java.math.BigDecimal;
import java.io.Serializable;

/** DepartmentRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DepartmentRecord extends com.as.common.messages.DepartmentMessage implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * name and departmentName are distinct: setName feeds getName, while toString reads only
	 * departmentName.
	 */
	private String name;
	private String departmentName;
	private long departmentId;
	/**
	 * id and departmentId are also separate fields, set by setId and setDepartmentId respectively.
	 */
	private long id;
	private Object productName;

	public String getName()
	{
		return name;
	}

	public String getDepartmentName()
	{
		return departmentName;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public long getId()
	{
		return id;
	}

	public Object getProductName()
	{
		return productName;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setDepartmentName(String departmentName)
	{
		this.departmentName = departmentName;
	}

    private String code;

    public String getCode() {
        return code;
    }
    private java.math.BigDecimal currentBalance;

    public java.math.BigDecimal getCurrentBalance() {
        return currentBalance;
    }
    /**
     * A raw Vector that getEntries returns as the same reference; there is no setter for it here.
     */
    private java.util.Vector entries;

    public java.util.Vector getEntries() {
        return entries;
    }
    private java.math.BigDecimal openingBalance;

    public java.math.BigDecimal getOpeningBalance() {
        return openingBalance;
    }
    private String type;

    public String getType() {
        return type;
    }
    private long accountId;

    public void setAccountId(long a0) {
        this.accountId = a0;
    }

    public void setCode(String a0) {
        this.code = a0;
    }

    public void setCurrentBalance(BigDecimal a0) {
        this.currentBalance = a0;
    }

    public void setId(long a0) {
        this.id = a0;
    }

    public void setName(String a0) {
        this.name = a0;
    }

    public void setOpeningBalance(BigDecimal a0) {
        this.openingBalance = a0;
    }
    private String parentCode;

    public void setParentCode(String a0) {
        this.parentCode = a0;
    }

    public void setType(String a0) {
        this.type = a0;
    }

    private long branchId;

    public void setBranchId(long a0) {
        this.branchId = a0;
    }

    /** As the department lookup lists and finds it (DepartmentTableModel: column 0 and findRow are the department name). */
    @Override
    public String toString() {
        // String.valueOf turns a null department name into the text "null" instead of throwing, so
        // a record with no department name still renders.
        return String.valueOf(getDepartmentName());
    }
}
