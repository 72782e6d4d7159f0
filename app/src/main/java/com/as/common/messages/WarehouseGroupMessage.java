/*
 * Carries a warehouse group's name, description, alias, contact, email, address and city, each
 * with a getter and a setter. An errorCode with only a getter travels alongside them.
 */
package com.as.common.messages;

import com.as.common.Message;

/** WarehouseGroupMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WarehouseGroupMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Has no setter in this class and is a long, so on a freshly built message it reads 0.
	 */
	private long errorCode;

	public long getErrorCode()
	{
		return errorCode;
	}

	/**
	 * Plain String fields with no checks: null and empty text are both stored exactly as given.
	 */
	private String groupName;
	private String description;
	private String alias;
	private String contact;
	private String email;
	private String address;
	private String city;

	public String getGroupName() { return groupName; }
	public void setGroupName(String groupName) { this.groupName = groupName; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getContact() { return contact; }
	public void setContact(String contact) { this.contact = contact; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
}
