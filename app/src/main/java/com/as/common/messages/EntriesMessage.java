/*
 * Carries a general-purpose request between client and server: a command or request type, optional
 * filters (party, item, account, date ranges, reference ranges, store and text filters), the rows
 * or ids to act on, and print and display flags for reports and stickers. Callers set only the
 * fields their request needs and leave the rest at null, zero or false. Every getter and setter
 * stores or returns the value as given, except setQuantity(BigDecimal), which converts to whole
 * units.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** EntriesMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EntriesMessage extends Message
{
	/**
	 * Fixed at 1 so serialized instances stay loadable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String oldName;
	private String command;
	private boolean backgroundTask;
	/**
	 * Raw Vectors do not fix their element type, so readers must cast each element, and a wrong
	 * type only surfaces as a ClassCastException when the element is read.
	 */
	private Vector entries;
	private String reportType;
	private String requestType;
	private long reportId;
	private boolean modifyRequest;
	/**
	 * Start/end and from/to are separate date pairs set independently; neither setter compares the
	 * two ends, so keeping them in order is up to the caller.
	 */
	private Date startDate;
	private Date endDate;
	private String entryType;
	private String action;
	/**
	 * Boxed Long, so null can mean no party or item was given, unlike the primitive ids here,
	 * which default to 0.
	 */
	private Long partyId;
	private Long itemId;
	/**
	 * Whole units only; both setQuantity overloads end up storing a long.
	 */
	private long quantity;
	private String source;
	private String kind;
	private String key;
	private Vector ids;
	private String title;
	private Vector data;
	private String priceMode;
	private boolean detailed;
	private boolean option;
	private int rows;
	private long refId;
	private long ownerId;
	private String filter;
	private int mode;
	private Date fromDate;
	private Date toDate;
	private long refFrom;
	private long refTo;
	private Vector items;
	private boolean printRequest;
	private boolean showValue;
	private boolean showInvoice;
	private boolean balanceOnly;
	/**
	 * Object-typed fields take any value; for the message to serialize, whatever is stored in them
	 * must be serializable.
	 */
	private Object typeCode;
	private String name;
	private boolean deletionRequest;
	private boolean showSimpleDate;
	/**
	 * entryId is a String while id, refId and the other ids are long, so it can hold an id in text
	 * form.
	 */
	private String entryId;
	private int stickerType;
	private int printType;
	private long saleBookId;
	private boolean duplicateRequest;
	private String selectedIds;
	private String remarks;
	private boolean showAccount;
	private Object ref;
	private long id;
	private Object voucherId;
	/**
	 * 0 when unset, which a reader cannot tell apart from an explicit zero.
	 */
	private int days;
	private String storeFilter;
	private Object companyId;
	private long accountId;

	/**
	 * Returns the stored Vector itself, so edits made through it change this message.
	 */
	public Vector getItems()
	{
		return items;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public boolean isShowValue()
	{
		return showValue;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public boolean isShowInvoice()
	{
		return showInvoice;
	}

	public boolean isBalanceOnly()
	{
		return balanceOnly;
	}

	public Object getTypeCode()
	{
		return typeCode;
	}

	public String getName()
	{
		return name;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public boolean isShowSimpleDate()
	{
		return showSimpleDate;
	}

	public String getEntryId()
	{
		return entryId;
	}

	public int getStickerType()
	{
		return stickerType;
	}

	public int getPrintType()
	{
		return printType;
	}

	public long getSaleBookId()
	{
		return saleBookId;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public String getSelectedIds()
	{
		// The selected ids are kept as one String, not as a Vector like ids.
		return selectedIds;
	}

	public String getRemarks()
	{
		return remarks;
	}

	/** The remark getRemarks reads (AttribRelRequest's: ReportDialogController2 MODIFY_ADJ_REMARKS, PaymentPlanningDialog). */
	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public boolean isShowAccount()
	{
		return showAccount;
	}

	public Object getRef()
	{
		return ref;
	}

	public long getId()
	{
		return id;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setReportId(long reportId)
	{
		this.reportId = reportId;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	/**
	 * Accepts null, which leaves the party unset.
	 */
	public void setPartyId(Long partyId)
	{
		this.partyId = partyId;
	}

	public void setItemId(Long itemId)
	{
		this.itemId = itemId;
	}

	public void setQuantity(long quantity)
	{
		this.quantity = quantity;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void setKind(String kind)
	{
		this.kind = kind;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setPriceMode(String priceMode)
	{
		this.priceMode = priceMode;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setOption(boolean option)
	{
		this.option = option;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setOwnerId(long ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setFilter(String filter)
	{
		this.filter = filter;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setRefFrom(long refFrom)
	{
		this.refFrom = refFrom;
	}

	public void setRefTo(long refTo)
	{
		this.refTo = refTo;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setVoucherId(Object voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setDays(int days)
	{
		this.days = days;
	}

	public void setStoreFilter(String storeFilter)
	{
		this.storeFilter = storeFilter;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	/**
	 * Null until set; BigDecimal keeps the exact decimal value given.
	 */
	private java.math.BigDecimal rate;

	public java.math.BigDecimal getRate()
	{
		return rate;
	}

	public void setRate(java.math.BigDecimal rate)
	{
		this.rate = rate;
	}

	private long configId;

	public long getConfigId()
	{
		return configId;
	}

	public void setConfigId(long configId)
	{
		this.configId = configId;
	}

	/**
	 * A java.sql.Date like the other dates here, so a caller holding a java.util.Date must convert
	 * it before it can be set.
	 */
	private Date date;

	public Date getDate()
	{
		return date;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	/**
	 * Amount and rate are held as given, with no scale or rounding applied.
	 */
	private java.math.BigDecimal amount;

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}

	private String code;

	/** Barcode quantity (SaleOrderTopComponent's scheme request); whole units. */
	public void setQuantity(java.math.BigDecimal quantity)
	{
		// longValue drops any fraction toward zero, so 2.75 becomes 2 and -1.5 becomes -1, and
		// null becomes 0; a value beyond the long range keeps only its low-order 64 bits, giving
		// an unrelated number rather than an exception.
		this.quantity = quantity == null ? 0L : quantity.longValue();
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	// The sticker print flags BarcodePrinter.printStickerBatch reads (AttribRelRequest's
	// print setters hand on to these: BarcodeStickerDialog's sticker request).
	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setShowAccount(boolean showAccount)
	{
		this.showAccount = showAccount;
	}

	public void setShowSimpleDate(boolean showSimpleDate)
	{
		this.showSimpleDate = showSimpleDate;
	}

	public void setShowInvoice(boolean showInvoice)
	{
		this.showInvoice = showInvoice;
	}

	public void setShowValue(boolean showValue)
	{
		this.showValue = showValue;
	}

	/** The sticker template: 1 = 25*50*2, 2 = 100*50, 3 = 38*38. */
	public void setStickerType(int stickerType)
	{
		this.stickerType = stickerType;
	}

	/** The sheet: DropdownOptions.getPaperSizeNames index (2, 3, 4, 10 = multi-label sheets). */
	public void setPrintType(int printType)
	{
		this.printType = printType;
	}
}
