/*
 * Carries the optional fields of one request or reply on top of what CityWiseReportRequest already
 * holds: dates, ids, flags, codes and raw Vectors of rows. Most setters store the caller's value
 * as given, and most getters return it unchanged. There are no checks and no call order beyond
 * setting a value before reading it. A few setters store nothing here and forward instead: the
 * print flags, printer type and sheet type go to inherited setters, and setStickerType(String)
 * goes to setRequestType. Others convert on the way in: a null Long account becomes 0, a long
 * period is narrowed to int, and a java.util.Date is copied into a java.sql.Date.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/**
 * AttribRelRequest: plain data carried to and from the server, with the fields its callers set and read.
 * It is a CityWiseReportRequest: 004's ResponseDispatcher hands this reply to the report printers
 * that take one.
 */
public class AttribRelRequest extends CityWiseReportRequest
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both setRequestType and setStickerType(String) write this field, so whichever of the two
	 * runs last decides what getRequestType returns.
	 */
	private String requestType;
	private String title;
	/**
	 * The Vector fields here are raw and hold whatever elements the caller put in. Each setter
	 * keeps the caller's own Vector object, not a copy, so changes the caller makes after the call
	 * show through the matching getter.
	 */
	private Vector data;
	private boolean invoiceWise;
	private String reportType;
	private Vector orderIds;
	private boolean withDetails;
	private Vector ledgerIds;
	private boolean sendMail;
	private long userId;
	private String oldName;
	private String flagMessage;
	/**
	 * Both dates are java.sql.Date; the methods a and b accept a plain java.util.Date and convert
	 * it. Nothing here checks that fromDate comes before toDate.
	 */
	private Date fromDate;
	private Date toDate;
	private long fromId;
	private long toId;
	private Vector idLists;
	private Vector items;
	private String bookType;
	private String requestKey;
	private Vector ids;
	private Vector records;
	private String consumptionType;
	private String voucherFilter;
	private String key;
	/**
	 * This is a primitive long, so it cannot hold null: setAccountId(Long) maps null to 0, and
	 * getAccountId boxes the value, so a caller never gets null back.
	 */
	private long accountId;
	private boolean importFlag;
	private Vector rows;
	private int type;
	private String command;
	private String returnType;
	private long branchId;
	private boolean salesInvoice;
	private String action;
	private long parentId;
	private boolean detailed;
	private String parameter;
	private long filterId;
	private long ledgerId;
	private long itemId;
	private String subType;
	/**
	 * Both setPeriod overloads write this field; the long overload narrows its argument to int
	 * first.
	 */
	private int period;
	private Vector dataList;
	private long voucherId;
	private long referenceId;
	private long value;
	private int mode;
	private Vector adjustments;
	/**
	 * No method in this class assigns gstin, adjustments, returnFlag, secondaryData, text,
	 * orderType, option, groupingLevel, flag, result, dueReturns or filedReturns. Their getters
	 * return null, false or 0 unless the object was filled in some other way.
	 */
	private String gstin;
	private boolean returnFlag;
	private Object secondaryData;
	private String text;
	private String orderType;
	private Object option;
	private Vector entries;
	private int groupingLevel;
	private Vector accountIds;
	private BigDecimal flag;
	private Object result;
	private long id;
	private BigDecimal tolerance;
	/**
	 * This is a boxed Long, so unlike accountId it stays null until setOrderId runs, and it can be
	 * set back to null.
	 */
	private Long orderId;
	private Object filterType;
	private int agentId;
	private boolean modifyMode;
	private Object branchCode;
	private long typeId;
	private Object filter;
	private Object processId;
	private Object recordRef;
	private Object jobCardNo;
	private Object quantity;
	private Object itemKeys;
	private Object remarkKeys;
	private Object filterFrom;
	private Object filterTo;
	private Object scope;
	private Object targetType;
	private long groupId;
	private int partyId;
	private BigDecimal amount;
	private long linkId;
	private Object invoiceId;
	private int businessType;
	private long styleId;
	private Object financialYear;
	private String reference;
	private long ownerId;
	private String typeCode;
	private BigDecimal ratePercent;
	private String a;
	private String b;
	private Vector dueReturns;
	private Vector filedReturns;
	private String cp_;

	public Vector getItems()
	{
		return items;
	}

	public int getMode()
	{
		return mode;
	}

	/** The mode getMode reads (EntriesMessage.setMode keeps it in EntriesMessage's own field). */
	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public Vector getData()
	{
		return data;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getAdjustments()
	{
		return adjustments;
	}

	public String getGstin()
	{
		return gstin;
	}

	public Vector getRows()
	{
		return rows;
	}

	public boolean isReturn()
	{
		return returnFlag;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public Object getSecondaryData()
	{
		return secondaryData;
	}

	public long getValue()
	{
		return value;
	}

	public boolean isInvoiceWise()
	{
		return invoiceWise;
	}

	public Vector getRecords()
	{
		return records;
	}

	public String getText()
	{
		return text;
	}

	public String getOrderType()
	{
		return orderType;
	}

	/**
	 * The primitive field is autoboxed through Long.valueOf, so the result is never null. Two
	 * calls may return different Long objects for values outside -128 to 127, so compare results
	 * with equals, not ==.
	 */
	public Long getAccountId()
	{
		return accountId;
	}

	public String getCommand()
	{
		return command;
	}

	public Object getOption()
	{
		return option;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public String getReportType()
	{
		return reportType;
	}

	public int getGroupingLevel()
	{
		return groupingLevel;
	}

	public String getKey()
	{
		return key;
	}

	public Vector getAccountIds()
	{
		return accountIds;
	}

	public BigDecimal getFlag()
	{
		return flag;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public String getAction()
	{
		return action;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getResult()
	{
		return result;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public long getId()
	{
		return id;
	}

	/**
	 * Returns the stored BigDecimal, or null if setTolerance was never called or was given null;
	 * check for null before doing arithmetic on it.
	 */
	public BigDecimal getTolerance()
	{
		return tolerance;
	}

	/** Called by the GSTR-2 comparison before it reads a reply (Gstr2CompareReport); the plain reply has no derived state to build. */
	public void initialize()
	{
	}

	public Vector getDueReturns()
	{
		return dueReturns;
	}

	public Vector getFiledReturns()
	{
		return filedReturns;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setInvoiceWise(boolean invoiceWise)
	{
		this.invoiceWise = invoiceWise;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setOrderIds(Vector orderIds)
	{
		this.orderIds = orderIds;
	}

	public void setWithDetails(boolean withDetails)
	{
		this.withDetails = withDetails;
	}

	public void setLedgerIds(Vector ledgerIds)
	{
		this.ledgerIds = ledgerIds;
	}

	public void setSendMail(boolean sendMail)
	{
		this.sendMail = sendMail;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setFromId(long fromId)
	{
		this.fromId = fromId;
	}

	public void setToId(long toId)
	{
		this.toId = toId;
	}

	public void setIdLists(Vector idLists)
	{
		this.idLists = idLists;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	/** The reply/print lines getEntries returns (StickerPrintController hands the sticker items on as entries). */
	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	// The sticker print fields are EntriesMessage's, which BarcodePrinter.printStickerBatch
	// reads (print, deletion, modify and duplicate request flags are inherited as they are).
	/** The sticker template (1 = 25*50*2, 2 = 100*50, 3 = 38*38) = EntriesMessage.stickerType. */
	public void setPrinterType(long printerType)
	{
		// The (int) cast keeps only the low 32 bits: 2L gives 2, but 4294967298L also gives 2.
		// Because the argument is an int, the call resolves to the inherited int setStickerType,
		// not the String overload below, which sets the request type.
		setStickerType((int) printerType);
	}

	/** Print the account on the sticker = EntriesMessage.showAccount. */
	public void setPrintAccount(boolean printAccount)
	{
		// The four print flags keep no field in this class; each forwards to the inherited setter,
		// so the value can only be read back through that class's getters.
		setShowAccount(printAccount);
	}

	/** Print the date on the sticker = EntriesMessage.showSimpleDate. */
	public void setPrintDate(boolean printDate)
	{
		setShowSimpleDate(printDate);
	}

	/** Print the invoice number on the sticker = EntriesMessage.showInvoice. */
	public void setPrintInvoice(boolean printInvoice)
	{
		setShowInvoice(printInvoice);
	}

	/** Print the barcode value on the sticker = EntriesMessage.showValue. */
	public void setPrintBarcodeValue(boolean printBarcodeValue)
	{
		setShowValue(printBarcodeValue);
	}

	/**
	 * The request kind the server answers under (its reply's command, as "LED_COM_BAL_SMMRY"):
	 * BarcodeStickerDialog's "MRP_PRINTSTICKER" = setRequestType.
	 */
	public void setStickerType(String stickerType)
	{
		// This overloads setStickerType(int): a String argument lands here and becomes the request
		// type, while an int argument goes to the inherited sticker setter.
		setRequestType(stickerType);
	}

	public void setBookType(String bookType)
	{
		this.bookType = bookType;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setConsumptionType(String consumptionType)
	{
		this.consumptionType = consumptionType;
	}

	public void setVoucherFilter(String voucherFilter)
	{
		this.voucherFilter = voucherFilter;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	/** The account of a CityWiseReportRequest (the same field). */
	@Override
	public void setAccountId(Long accountId)
	{
		// Null becomes 0 because the field is a primitive long; for example, setAccountId((Long)
		// null) followed by getAccountId() yields 0. The @Override means callers holding the
		// object as a CityWiseReportRequest also reach this method.
		this.accountId = accountId != null ? accountId : 0L;
	}

	public void setAccountId(long accountId)
	{
		// A long or int argument picks this overload rather than the Long one, because an int
		// widens to long before boxing is tried. So no boxing and no null check happen here.
		this.accountId = accountId;
	}

	public void setImportFlag(boolean importFlag)
	{
		this.importFlag = importFlag;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setReturnType(String returnType)
	{
		this.returnType = returnType;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setSalesInvoice(boolean salesInvoice)
	{
		this.salesInvoice = salesInvoice;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	/**
	 * The date as the ticket query sends it (LedgerMenuActionListener: the dd/MM/yyyy text of
	 * ValueFormatter.formatDate), kept as the one date EntriesMessage.getDate reads (null when not such a date).
	 */
	public void setDate(String date)
	{
		// The text passes through ValueFormatter.toDate before it is stored through setDate, so
		// how blank or malformed text ends up depends on that converter. This class keeps no copy
		// of the text itself.
		setDate(com.as.client.asui.common.ValueFormatter.toDate(date));
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setParameter(String parameter)
	{
		this.parameter = parameter;
	}

	public void setFilterId(long filterId)
	{
		this.filterId = filterId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setSubType(String subType)
	{
		this.subType = subType;
	}

	public void setPeriod(int period)
	{
		this.period = period;
	}

	public void setDataList(Vector dataList)
	{
		this.dataList = dataList;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setValue(long value)
	{
		this.value = value;
	}

	public void setOrderId(Long orderId)
	{
		this.orderId = orderId;
	}

	public void setFilterType(Object filterType)
	{
		this.filterType = filterType;
	}

	public void setAgentId(int agentId)
	{
		this.agentId = agentId;
	}

	public void setModifyMode(boolean modifyMode)
	{
		this.modifyMode = modifyMode;
	}

	public void setBranchCode(Object branchCode)
	{
		this.branchCode = branchCode;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setFilter(Object filter)
	{
		this.filter = filter;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setProcessId(Object processId)
	{
		this.processId = processId;
	}

	public void setRecordRef(Object recordRef)
	{
		this.recordRef = recordRef;
	}

	public void setJobCardNo(Object jobCardNo)
	{
		this.jobCardNo = jobCardNo;
	}

	public void setQuantity(Object quantity)
	{
		this.quantity = quantity;
	}

	public void setItemKeys(Object itemKeys)
	{
		this.itemKeys = itemKeys;
	}

	public void setRemarkKeys(Object remarkKeys)
	{
		this.remarkKeys = remarkKeys;
	}

	public void setFilterFrom(Object filterFrom)
	{
		this.filterFrom = filterFrom;
	}

	public void setFilterTo(Object filterTo)
	{
		this.filterTo = filterTo;
	}

	public void setScope(Object scope)
	{
		this.scope = scope;
	}

	public void setTargetType(Object targetType)
	{
		this.targetType = targetType;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setPartyId(int partyId)
	{
		this.partyId = partyId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setLinkId(long linkId)
	{
		this.linkId = linkId;
	}

	public void setTolerance(BigDecimal tolerance)
	{
		this.tolerance = tolerance;
	}

	public void setInvoiceId(Object invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setBusinessType(int businessType)
	{
		this.businessType = businessType;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setFinancialYear(Object financialYear)
	{
		this.financialYear = financialYear;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setOwnerId(long ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setRatePercent(BigDecimal ratePercent)
	{
		this.ratePercent = ratePercent;
	}

	/**
	 * Writes field b. The method named b further down works on the to-date and does not touch this
	 * field.
	 */
	public void setDebitVoucherIds(String b)
	{
		this.b = b;
	}
	/**
	 * This is typed Vector<ItemAttribute>, unlike the raw Vectors above, so the compiler checks
	 * what callers put in.
	 */
	private Vector<ItemAttribute> attributes;

	public void setAttributes(Vector<ItemAttribute> attributes)
	{
		this.attributes = attributes;
	}

	private boolean includeZero;

	public void setIncludeZero(boolean includeZero)
	{
		this.includeZero = includeZero;
	}

	private int groupOn;

	public void setGroupOn(int groupOn)
	{
		this.groupOn = groupOn;
	}

	/** The period code as 004's periodical voucher audit sends it (DropdownOptions.getCircleCode). */
	public void setPeriod(long period)
	{
		// The cast keeps only the low 32 bits: 5L stores 5, but 4294967301L also stores 5. A call
		// with an int argument picks setPeriod(int) instead of this overload.
		this.period = (int) period;
	}

	// the adjustment rate 004 ReportDialogController2 sets on the selected rows (MODIFY_ADJ_RATE)
	private java.math.BigDecimal rate;

	public void setRate(java.math.BigDecimal rate)
	{
		this.rate = rate;
	}

	public java.math.BigDecimal getRate()
	{
		return rate;
	}

	/** The sticker sheet type of a sticker print (BarcodeGenerator.getSheetId: the paper size index) = EntriesMessage.printType. */
	public int getSheetType()
	{
		// Both sheet-type methods read and write the inherited print type rather than a field
		// here, so getSheetType and getPrintType return the same value.
		return getPrintType();
	}

	public void setSheetType(int sheetType)
	{
		setPrintType(sheetType);
	}

	/** The company's voucher register mode the day book detail is asked under (004 DayBookController). */
	private int registerType;

	/**
	 * Returns 0 until setRegisterType runs, since int fields default to 0.
	 */
	public int getRegisterType()
	{
		return registerType;
	}

	public void setRegisterType(int registerType)
	{
		this.registerType = registerType;
	}

	/** The discount allocations the report covers (004 group account discount report). */
	private java.util.Vector allocations;

	public java.util.Vector getAllocations()
	{
		return allocations;
	}

	public void setAllocations(java.util.Vector allocations)
	{
		this.allocations = allocations;
	}

	/** AccountStatement's name for {@link #setFromDate(Date)} (its wages print: "the from-date is always read from periodRequest"). */
	public void a(java.util.Date fromDate)
	{
		// Copies the instant into a new java.sql.Date through getTime, so a later change to the
		// caller's own Date object does not alter the stored one. Null stays null instead of
		// throwing. Example: a Date at 0 ms becomes java.sql.Date(0).
		setFromDate(fromDate == null ? null : new Date(fromDate.getTime()));
	}

	/** AccountStatement's name for {@link #setToDate(Date)}. */
	public void b(java.util.Date toDate)
	{
		// Same conversion as a, for the end of the range; the millisecond value passes through
		// unchanged, time of day included.
		setToDate(toDate == null ? null : new Date(toDate.getTime()));
	}
}
