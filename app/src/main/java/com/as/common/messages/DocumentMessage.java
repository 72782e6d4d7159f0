/*
 * Carries one stored document between client and server. It holds the document type as both an id
 * and a name, the category, file and attachment paths, name prefix and suffix, expiry and reminder
 * settings, the covered period, remarks and version. It also holds the owner, account, product,
 * user and approval ids the document belongs to. Two extra getters expose existing fields under
 * other names. The transactions field has a setter but no getter in this class.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DocumentMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is a raw Vector, so the element type is not checked when setTransactions stores it.
	 */
	private Vector transactions;
	private String documentType;
	private long typeId;
	private String nameSuffix;
	/**
	 * Unlike the primitive ids, this field is a boxed Long, so it can be null. Unboxing a null
	 * into a long throws NullPointerException.
	 */
	private Long reminderDays;
	private java.util.Date perFromDate;
	private String categoryName;
	private java.util.Date expiryDate;
	private String attachPath;
	/**
	 * This field keeps its underscore name and is typed Object. Its getter and setter mirror that
	 * name exactly, so bean-property tools see a property called user_machine.
	 */
	private Object user_machine;
	private String namePrefix;
	/**
	 * The ids below are primitive longs, so any id that was never set reads as 0, not null.
	 */
	private long userId;
	private java.util.Date perToDate;
	private long accountId;
	private long approvalId;
	private String filePath;
	/**
	 * This is a primitive flag and stays false until setDuplicateRequest(true) is called.
	 */
	private boolean duplicateRequest;
	private String remarks;
	/**
	 * Version is a plain int with no check, so it starts at 0 and takes whatever the setter is
	 * given.
	 */
	private int version;
	private java.util.Date creationDate;
	private long ownerId;
	private long productId;

	public long getTypeId()
	{
		return typeId;
	}

	public String getNameSuffix()
	{
		return nameSuffix;
	}

	public String getDocumentType()
	{
		return documentType;
	}

	public Long getReminderDays()
	{
		return reminderDays;
	}

	public java.util.Date getPerFromDate()
	{
		return perFromDate;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public java.util.Date getExpiryDate()
	{
		return expiryDate;
	}

	public String getAttachPath()
	{
		return attachPath;
	}

	public Object getUser_machine()
	{
		return user_machine;
	}

	/** The attached file (= attachPath; the expiry view reads it under this name). */
	public String getAttachPicture()
	{
		return attachPath;
	}

	public String getNamePrefix()
	{
		return namePrefix;
	}

	public long getUserId()
	{
		return userId;
	}

	public java.util.Date getPerToDate()
	{
		return perToDate;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public long getApprovalId()
	{
		return approvalId;
	}

	public String getFilePath()
	{
		return filePath;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	/** The document type id (= typeId; the expiry view reads it under this name). */
	public long getDocTypeId()
	{
		return typeId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public int getVersion()
	{
		return version;
	}

	public java.util.Date getCreationDate()
	{
		return creationDate;
	}

	public long getOwnerId()
	{
		return ownerId;
	}

	public long getProductId()
	{
		return productId;
	}

	public void setTransactions(Vector transactions)
	{
		this.transactions = transactions;
	}

	public void setDocumentType(String documentType)
	{
		this.documentType = documentType;
	}

	/**
	 * This sets the value that both getTypeId and getDocTypeId return, so the two getters can
	 * never disagree.
	 */
	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setNameSuffix(String nameSuffix)
	{
		this.nameSuffix = nameSuffix;
	}

	/**
	 * A null passed here is stored as it is.
	 */
	public void setReminderDays(Long reminderDays)
	{
		this.reminderDays = reminderDays;
	}

	public void setPerFromDate(java.util.Date perFromDate)
	{
		this.perFromDate = perFromDate;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}

	public void setExpiryDate(java.util.Date expiryDate)
	{
		// This stores the caller's Date object itself, so if the caller later changes that object,
		// the change shows through getExpiryDate.
		this.expiryDate = expiryDate;
	}

	/**
	 * This sets the value that both getAttachPath and getAttachPicture return.
	 */
	public void setAttachPath(String attachPath)
	{
		this.attachPath = attachPath;
	}

	public void setUser_machine(Object user_machine)
	{
		this.user_machine = user_machine;
	}


	public void setNamePrefix(String namePrefix)
	{
		this.namePrefix = namePrefix;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setPerToDate(java.util.Date perToDate)
	{
		this.perToDate = perToDate;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setApprovalId(long approvalId)
	{
		this.approvalId = approvalId;
	}

	/**
	 * filePath and attachPath are separate fields, and setting one leaves the other unchanged.
	 */
	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}


	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	/**
	 * As with the other dates, this stores the caller's mutable Date object without copying it.
	 */
	public void setCreationDate(java.util.Date creationDate)
	{
		this.creationDate = creationDate;
	}

	public void setOwnerId(long ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}
}
