/*
 * Holds a bank's details: name, account number, IFSC and MICR codes, address, group and user name.
 * It also carries an operation, a response code, and person and bank ids. Setters store values as
 * given, and getters return them unchanged.
 */
package com.as.common.messages;

import com.as.common.Message;

/** BankDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class BankDetail extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private String oldName;
	private Address address;
	/**
	 * ifsc, accountNo and micrCode are typed Object, so callers must cast what they read back.
	 */
	private Object ifsc;
	private Group group;
	private String bankName;
	private Object accountNo;
	private String userName;
	private Object micrCode;
	/**
	 * Read by both isDefaultBank and isDefault and written by setDefault, so the two getters
	 * always agree.
	 */
	private boolean defaultBank;
	private String id;

	public Address getAddress()
	{
		return address;
	}

	public Object getIfsc()
	{
		return ifsc;
	}

	public Group getGroup()
	{
		return group;
	}

	public String getBankName()
	{
		return bankName;
	}

	public Object getAccountNo()
	{
		return accountNo;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getMicrCode()
	{
		return micrCode;
	}

	public boolean isDefaultBank()
	{
		return defaultBank;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getId()
	{
		return id;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	private String operation;
	/**
	 * responseCode, address, group and id have getters but no setters in this class, so they read
	 * as 0 or null unless filled in some other way.
	 */
	private long responseCode;
	private long personId;
	private long bankId;

	public String getOperation()
	{
		return operation;
	}

	public long getResponseCode()
	{
		return responseCode;
	}

	public boolean isDefault()
	{
		return defaultBank;
	}

	public void setDefault(boolean defaultBank)
	{
		this.defaultBank = defaultBank;
	}

	public long getPersonId()
	{
		return personId;
	}

	public long getBankId()
	{
		return bankId;
	}

	/** The bank form's entries (004 BankDialog). */
	public void setAccountNo(Object accountNo)
	{
		this.accountNo = accountNo;
	}

	public void setIfsc(Object ifsc)
	{
		this.ifsc = ifsc;
	}

	public void setMicrCode(Object micrCode)
	{
		this.micrCode = micrCode;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	/** The operation the bank form sends ("Add_Bank_Detail", "led_Bank_Detail"); the reply carries it back. */
	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	/** The bank to mark as default (BankDialog's Set Default). */
	public void setBankId(long bankId)
	{
		this.bankId = bankId;
	}
}
