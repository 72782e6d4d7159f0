package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DocumentMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector transactions;
	private String documentType;
	private int typeId;
	private Object nameSuffix;
	private Object reminderDays;
	private Object perFromDate;
	private String categoryName;
	private Object expiryDate;
	private String attachPath;
	private Object user_machine;
	private Object attachPicture;
	private Object namePrefix;
	private Object userId;
	private Object perToDate;
	private long accountId;
	private int approvalId;
	private String filePath;
	private boolean duplicateRequest;
	private int docTypeId;
	private Object remarks;
	private Object version;
	private Object creationDate;
	private int ownerId;
	private int productId;

	public int getTypeId()
	{
		return typeId;
	}

	public Object getNameSuffix()
	{
		return nameSuffix;
	}

	public String getDocumentType()
	{
		return documentType;
	}

	public Object getReminderDays()
	{
		return reminderDays;
	}

	public Object getPerFromDate()
	{
		return perFromDate;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public Object getExpiryDate()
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

	public Object getAttachPicture()
	{
		return attachPicture;
	}

	public Object getNamePrefix()
	{
		return namePrefix;
	}

	public Object getUserId()
	{
		return userId;
	}

	public Object getPerToDate()
	{
		return perToDate;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public int getApprovalId()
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

	public int getDocTypeId()
	{
		return docTypeId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getVersion()
	{
		return version;
	}

	public Object getCreationDate()
	{
		return creationDate;
	}

	public int getOwnerId()
	{
		return ownerId;
	}

	public int getProductId()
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
}
