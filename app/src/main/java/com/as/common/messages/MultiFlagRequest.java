/*
 * A general request whose many fields are filled through setters, with a smaller set of getters
 * reading some of them back. Several setters are overloaded on type and write different fields:
 * setRequestType(long) and setRequestType(String), setFlag(long) and setFlag(String),
 * setRows(Vector) and setRows(int) each keep two values side by side, and setting one never clears
 * the other. Some setters convert: entry and voucher ids are cast from long to int, and the
 * voucher number is turned into text.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** MultiFlagRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class MultiFlagRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector data;
	private String action;
	private long moduleId;
	/**
	 * Independent of modifyRequest: setting one does not change the other, so both may be true
	 * together.
	 */
	private boolean deletionRequest;
	private String oldName;
	private Vector items;
	private String key;
	private boolean printRequest;
	private long id;
	/**
	 * The Vector set by setRows(Vector) and returned by getRows; setRows(int) writes rowCount
	 * instead, so getRows stays as it was.
	 */
	private Vector rows;
	/**
	 * Separate from flag and flagCode; getFlagType reads only this one.
	 */
	private int flagType;
	/**
	 * One of three id Vectors, alongside idList and recordIds, each filled by its own setter.
	 */
	private Vector ids;
	private long targetId;
	private long mask;
	private String reportKind;
	private boolean modifyRequest;
	private Vector idList;
	private long requestCode;
	private String modifyType;
	private String valueText;
	private long messageId;
	private String type;
	/**
	 * Numeric request type from setRequestType(long), the only one getRequestType returns; text
	 * types go to requestTypeName.
	 */
	private long requestType;
	private String amountText;
	/**
	 * Read through j() rather than a getAmount method; amountText is a separate String field.
	 */
	private BigDecimal amount;
	private long typeCode;
	/**
	 * Written by setFlag(long); setFlag(String) fills flagCode instead.
	 */
	private long flag;
	private Vector vouchers;
	/**
	 * The String key that getRequestKey returns; key, set by setKey, is a separate field.
	 */
	private String requestKey;
	private Vector entries;
	private Vector orderIds;
	private long actionId;
	private Vector requests;
	private long qualificationId;
	private Vector ledgers;
	private long operationId;
	private String title;
	private long messageType;
	private Vector recordIds;
	private long referenceId;
	private Object barcodeConfig;
	/**
	 * Kept as int though setVoucherId takes a long; see the cast there.
	 */
	private int voucherId;
	/**
	 * Object-typed, but setComment accepts only a String, so on an instance built through this
	 * class getComment returns a String or null.
	 */
	private Object comment;
	private int entryId;
	private int groupType;
	private long itemId;
	private String itemName;
	private String parentName;
	private Object value;
	private Object flagMessage;
	private Object tagSourceId;
	private Object fy_from_date;
	private Object longValue;
	/**
	 * Object-typed and kept apart from recordName and recordIds.
	 */
	private Object recordId;
	private long ledgerId;
	private String workerId;
	private long relationId;
	private String newValue;
	private String b;

	public Object getBarcodeConfig()
	{
		return barcodeConfig;
	}

	public Vector getItems()
	{
		return items;
	}

	public int getVoucherId()
	{
		return voucherId;
	}

	public Object getComment()
	{
		return comment;
	}

	public int getEntryId()
	{
		return entryId;
	}

	public String getRequestKey()
	{
		return requestKey;
	}

	public String getTitle()
	{
		return title;
	}

	public Vector getRows()
	{
		return rows;
	}

	public String getReportKind()
	{
		return reportKind;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getRequestType()
	{
		return requestType;
	}

	public int getFlagType()
	{
		return flagType;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public int getGroupType()
	{
		return groupType;
	}

	/** AccountStatement's name for the voucher's amount (its deletion notice's "Amt-"). */
	public BigDecimal j()
	{
		// Returns the same field setAmount writes, null until then.
		return amount;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setModuleId(long moduleId)
	{
		this.moduleId = moduleId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/**
	 * Stores the caller's Vector by reference; getItems returns that same Vector.
	 */
	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setFlagType(int flagType)
	{
		this.flagType = flagType;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setTargetId(long targetId)
	{
		this.targetId = targetId;
	}

	public void setMask(long mask)
	{
		this.mask = mask;
	}

	public void setReportKind(String reportKind)
	{
		this.reportKind = reportKind;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setIdList(Vector idList)
	{
		this.idList = idList;
	}

	public void setRequestCode(long requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setModifyType(String modifyType)
	{
		this.modifyType = modifyType;
	}

	public void setValueText(String valueText)
	{
		this.valueText = valueText;
	}

	public void setMessageId(long messageId)
	{
		this.messageId = messageId;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setRequestType(long requestType)
	{
		this.requestType = requestType;
	}

	public void setAmountText(String amountText)
	{
		this.amountText = amountText;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setTypeCode(long typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setFlag(long flag)
	{
		this.flag = flag;
	}

	public void setVouchers(Vector vouchers)
	{
		this.vouchers = vouchers;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setOrderIds(Vector orderIds)
	{
		this.orderIds = orderIds;
	}

	public void setActionId(long actionId)
	{
		this.actionId = actionId;
	}

	public void setRequests(Vector requests)
	{
		this.requests = requests;
	}

	public void setQualificationId(long qualificationId)
	{
		this.qualificationId = qualificationId;
	}

	public void setLedgers(Vector ledgers)
	{
		this.ledgers = ledgers;
	}

	public void setOperationId(long operationId)
	{
		this.operationId = operationId;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setMessageType(long messageType)
	{
		this.messageType = messageType;
	}

	public void setRecordIds(Vector recordIds)
	{
		this.recordIds = recordIds;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setParentName(String parentName)
	{
		this.parentName = parentName;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setTagSourceId(Object tagSourceId)
	{
		this.tagSourceId = tagSourceId;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public void setLongValue(Object longValue)
	{
		this.longValue = longValue;
	}

	public void setEntryId(long entryId)
	{
		// Narrowing keeps only the low 32 bits: 5 stays 5, but 4294967301 becomes 5 and 2147483648
		// becomes -2147483648, so ids past the int range come back changed from getEntryId.
		this.entryId = (int) entryId;
	}

	public void setVoucherId(long voucherId)
	{
		// Same narrowing as setEntryId: values up to 2147483647 survive unchanged.
		this.voucherId = (int) voucherId;
	}

	/** The name of the record the request is for (004 tax list: the tax deleted). */
	private String recordName;

	public String getRecordName()
	{
		return recordName;
	}

	public void setRecordName(String recordName)
	{
		this.recordName = recordName;
	}

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setWorkerId(String workerId)
	{
		this.workerId = workerId;
	}

	public void setRelationId(long relationId)
	{
		this.relationId = relationId;
	}

	public void setNewValue(String newValue)
	{
		this.newValue = newValue;
	}

	public void setVoucherType(String b)
	{
		this.b = b;
	}

	public void setGroupType(int groupType)
	{
		this.groupType = groupType;
	}

	/** Second id of the request (004 credit days: days in / days advance as record id / secondary id). */
	private long secondaryId;
	/** 004 limit requests: the form's limit check box. */
	private boolean duplicateRequest;
	/**
	 * Stored as given, scale included, so 2.50 and 2.5 stay distinct under equals.
	 */
	private BigDecimal decimalValue;
	private java.util.Date date;

	public long getSecondaryId()
	{
		return secondaryId;
	}

	public void setSecondaryId(long secondaryId)
	{
		this.secondaryId = secondaryId;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public BigDecimal getDecimalValue()
	{
		return decimalValue;
	}

	public void setDecimalValue(BigDecimal decimalValue)
	{
		this.decimalValue = decimalValue;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		// Stores the caller's Date object itself, so later changes to it show through getDate.
		this.date = date;
	}

	/** Set by the 004 finance forms. */
	public void setComment(String comment)
	{
		// The String lands in the Object field comment, replacing whatever was there.
		this.comment = comment;
	}

	/** A request named by text (004: "SET_QUALIFICATION_LEDGER", the bulk modify types); numbered ones use setRequestType(long). */
	private String requestTypeName;

	/**
	 * A null argument selects this overload, since long cannot be null; it leaves the numeric
	 * requestType untouched.
	 */
	public void setRequestType(String requestTypeName)
	{
		this.requestTypeName = requestTypeName;
	}

	public String getRequestTypeName()
	{
		return requestTypeName;
	}

	/** The flag as its letter ("T" sets, as 004's clear-usage request sends it). */
	private String flagCode;

	/**
	 * Called with null this overload runs, as long cannot be null; the numeric flag keeps its
	 * value.
	 */
	public void setFlag(String flagCode)
	{
		this.flagCode = flagCode;
	}

	public String getFlagCode()
	{
		return flagCode;
	}

	private int rowCount;

	/** The number of rows a request without row data stands for (004 GstReverseChargeDialog's bare dishonour request: 1). */
	public void setRows(int rowCount)
	{
		// With a null argument Java picks setRows(Vector), not this method, since int cannot be
		// null.
		this.rowCount = rowCount;
	}

	public int getRowCount()
	{
		return rowCount;
	}

	/** The voucher number of a receipt, payment, journal or cash voucher deletion (AccountStatement: TdsEntry.getVoucherNumber()). */
	private String voucherNo;

	/** The voucher number as AccountStatement's rows hold it (TdsEntry.getVoucherNumber() is a number). */
	public void setVoucherNo(long voucherNo)
	{
		// String.valueOf writes the number in plain decimal, e.g. 1205 gives "1205", with no
		// padding or grouping.
		this.voucherNo = String.valueOf(voucherNo);
	}
}
