/*
 * Holds one barcode or sticker print configuration: display flags for what goes on a label, rate
 * and quantity settings, and setting identifiers and names. Every member is a plain field access
 * with no checks or derived state, except getItemType, which returns the same type field as
 * getType. Setters store the given value as is. The BigDecimal values are immutable, so keeping
 * the caller's objects cannot let later outside changes leak in. An unset primitive reads as 0 or
 * false, and an unset object reads as null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** BarCodeConfigMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BarCodeConfigMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private int barcodeType;
	private int printFormatId;
	private int customPrintId;
	/**
	 * quantity is a BigDecimal, like profitRate, offset, fixedValue and packSize, so decimal
	 * amounts stay exact.
	 */
	private BigDecimal quantity;
	private boolean includeItem;
	private boolean includeStyle;
	private boolean includeType;
	private boolean trackingId;
	private int rateType;
	private int sheetOption;
	private int applicableTo;
	private int qtyBasis;
	private BigDecimal profitRate;
	private boolean mrpInBarcode;
	/**
	 * modifyRequest, requestType, offset, customPrintId, copies, barcodeId and barcodeName have
	 * setters but no getters in this class. So do the showName, showPrice, showDescription,
	 * showBarcodeText, showTax, showQuantity and showBatch flags.
	 */
	private boolean modifyRequest;
	private String requestType;
	private long id;
	private BigDecimal offset;
	private boolean showName;
	private boolean showPrice;
	private boolean showDescription;
	private boolean showBarcodeText;
	private boolean showUnit;
	private boolean showDate;
	private boolean showTax;
	private boolean showQuantity;
	private boolean showBatch;
	private int copies;
	private String oldName;
	private Object barcodeId;
	/**
	 * rate is an int and holds whole numbers only, unlike the BigDecimal profitRate.
	 */
	private int rate;
	private boolean showStyle;
	private long settingId;
	private boolean showSupplier;
	private boolean showBatchQty;
	private boolean showItemStyle;
	private boolean showMrp;
	/**
	 * extraRate is a double, unlike the BigDecimal amounts. A value such as 0.1 is stored as the
	 * nearest binary fraction, so sums built from it can drift by tiny amounts.
	 */
	private double extraRate;
	private boolean showRemarks;
	/**
	 * These fields have getters but no setters here, so they hold null, 0 or false unless filled
	 * in some other way: flag, code, rate, rateMode, secondaryId, fixedValue, reportName,
	 * category, value, confirmMrp, settingName, calcMode, layoutType, status, typeId,
	 * quantityType, packSize, configName, optionType, calcType, rateId, groupKey, extraRate and
	 * type.
	 */
	private Flag flag;
	private String code;
	private int rateMode;
	private int secondaryId;
	private BigDecimal fixedValue;
	private boolean showItemDesc;
	private boolean showInvoice;
	private String reportName;
	private int category;
	private String value;
	private boolean printBarcode;
	private boolean confirmMrp;
	private String settingName;
	private int calcMode;
	private boolean printBorder;
	private int layoutType;
	private int status;
	/**
	 * showSimpleDate and showDate are separate flags with separate setters; setting one does not
	 * change the other.
	 */
	private boolean showSimpleDate;
	private boolean showItemType;
	private boolean showCcare;
	private boolean rowMode;
	private boolean showItem;
	private int typeId;
	private int quantityType;
	private BigDecimal packSize;
	private String configName;
	private boolean showCompany;
	private int optionType;
	private boolean appendValue;
	private boolean showItemLine;
	private boolean printValue;
	/**
	 * getType and getItemType both return this one field, so they always agree.
	 */
	private int type;
	private int calcType;
	private int rateId;
	private boolean showType;
	private Object groupKey;
	private String barcodeName;

	public int getRate()
	{
		return rate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public boolean isTrackingId()
	{
		return trackingId;
	}

	public boolean isShowStyle()
	{
		return showStyle;
	}

	public long getSettingId()
	{
		return settingId;
	}

	public boolean isShowSupplier()
	{
		return showSupplier;
	}

	public int getRateType()
	{
		return rateType;
	}

	public boolean isShowBatchQty()
	{
		return showBatchQty;
	}

	public boolean isShowItemStyle()
	{
		return showItemStyle;
	}

	public boolean isShowMrp()
	{
		return showMrp;
	}

	/**
	 * Returns 0.0, never null, when nothing was stored, since the field is a primitive double.
	 */
	public double getExtraRate()
	{
		return extraRate;
	}

	public boolean isShowRemarks()
	{
		return showRemarks;
	}

	public Flag getFlag()
	{
		return flag;
	}

	public String getCode()
	{
		return code;
	}

	public int getRateMode()
	{
		return rateMode;
	}

	public long getId()
	{
		return id;
	}

	public int getSecondaryId()
	{
		return secondaryId;
	}

	public BigDecimal getFixedValue()
	{
		return fixedValue;
	}

	public boolean isShowItemDesc()
	{
		return showItemDesc;
	}

	public int getSheetOption()
	{
		return sheetOption;
	}

	public boolean isShowInvoice()
	{
		return showInvoice;
	}

	/**
	 * Returns the stored BigDecimal itself; it is null if setQuantity was never called or was
	 * given null.
	 */
	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public String getReportName()
	{
		return reportName;
	}

	public int getCategory()
	{
		return category;
	}

	public int getApplicableTo()
	{
		return applicableTo;
	}

	public boolean isIncludeStyle()
	{
		return includeStyle;
	}

	public String getValue()
	{
		return value;
	}

	public boolean isPrintBarcode()
	{
		return printBarcode;
	}

	public boolean isConfirmMrp()
	{
		return confirmMrp;
	}

	public String getSettingName()
	{
		return settingName;
	}

	public int getCalcMode()
	{
		return calcMode;
	}

	public boolean isPrintBorder()
	{
		return printBorder;
	}

	public boolean isShowDate()
	{
		return showDate;
	}

	public String getName()
	{
		return name;
	}

	public int getLayoutType()
	{
		return layoutType;
	}

	public int getStatus()
	{
		return status;
	}

	public boolean isShowSimpleDate()
	{
		return showSimpleDate;
	}

	public boolean isShowItemType()
	{
		return showItemType;
	}

	public boolean isShowCcare()
	{
		return showCcare;
	}

	public boolean isShowUnit()
	{
		return showUnit;
	}

	public boolean isRowMode()
	{
		return rowMode;
	}

	public boolean isShowItem()
	{
		return showItem;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public int getQuantityType()
	{
		return quantityType;
	}

	public BigDecimal getPackSize()
	{
		return packSize;
	}

	public String getConfigName()
	{
		return configName;
	}

	public int getPrintFormatId()
	{
		return printFormatId;
	}

	public boolean isIncludeType()
	{
		return includeType;
	}

	public boolean isShowCompany()
	{
		return showCompany;
	}

	public int getOptionType()
	{
		return optionType;
	}

	public boolean isAppendValue()
	{
		return appendValue;
	}

	public boolean isShowItemLine()
	{
		return showItemLine;
	}

	public boolean isPrintValue()
	{
		return printValue;
	}

	public int getQtyBasis()
	{
		return qtyBasis;
	}

	public int getType()
	{
		return type;
	}

	public BigDecimal getProfitRate()
	{
		return profitRate;
	}

	public int getCalcType()
	{
		return calcType;
	}

	public int getRateId()
	{
		return rateId;
	}

	public boolean isShowType()
	{
		return showType;
	}

	public boolean isMrpInBarcode()
	{
		return mrpInBarcode;
	}

	public boolean isIncludeItem()
	{
		return includeItem;
	}

	public Object getGroupKey()
	{
		return groupKey;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getBarcodeType()
	{
		return barcodeType;
	}

	public void setBarcodeType(int barcodeType)
	{
		this.barcodeType = barcodeType;
	}

	public void setPrintFormatId(int printFormatId)
	{
		this.printFormatId = printFormatId;
	}

	public void setCustomPrintId(int customPrintId)
	{
		this.customPrintId = customPrintId;
	}

	/**
	 * The value is kept exactly as given, with no scale or sign check. For example, 2.50 keeps its
	 * scale of 2, so equals against 2.5 gives false while compareTo gives 0.
	 */
	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setIncludeItem(boolean includeItem)
	{
		this.includeItem = includeItem;
	}

	public void setIncludeStyle(boolean includeStyle)
	{
		this.includeStyle = includeStyle;
	}

	public void setIncludeType(boolean includeType)
	{
		this.includeType = includeType;
	}

	public void setTrackingId(boolean trackingId)
	{
		this.trackingId = trackingId;
	}

	public void setRateType(int rateType)
	{
		this.rateType = rateType;
	}

	public void setSheetOption(int sheetOption)
	{
		this.sheetOption = sheetOption;
	}

	public void setApplicableTo(int applicableTo)
	{
		this.applicableTo = applicableTo;
	}

	public void setQtyBasis(int qtyBasis)
	{
		this.qtyBasis = qtyBasis;
	}

	public void setProfitRate(BigDecimal profitRate)
	{
		this.profitRate = profitRate;
	}

	public void setMrpInBarcode(boolean mrpInBarcode)
	{
		this.mrpInBarcode = mrpInBarcode;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setOffset(BigDecimal offset)
	{
		this.offset = offset;
	}

	public void setShowName(boolean showName)
	{
		this.showName = showName;
	}

	public void setShowPrice(boolean showPrice)
	{
		this.showPrice = showPrice;
	}

	public void setShowDescription(boolean showDescription)
	{
		this.showDescription = showDescription;
	}

	public void setShowBarcodeText(boolean showBarcodeText)
	{
		this.showBarcodeText = showBarcodeText;
	}

	public void setShowUnit(boolean showUnit)
	{
		this.showUnit = showUnit;
	}

	public void setShowDate(boolean showDate)
	{
		this.showDate = showDate;
	}

	public void setShowTax(boolean showTax)
	{
		this.showTax = showTax;
	}

	public void setShowQuantity(boolean showQuantity)
	{
		this.showQuantity = showQuantity;
	}

	public void setShowBatch(boolean showBatch)
	{
		this.showBatch = showBatch;
	}

	public void setCopies(int copies)
	{
		this.copies = copies;
	}

	/**
	 * oldName is independent of name: setName does not move the previous name into oldName, so
	 * callers set both themselves.
	 */
	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setBarcodeId(Object barcodeId)
	{
		this.barcodeId = barcodeId;
	}

	public void setSettingId(long settingId)
	{
		this.settingId = settingId;
	}

	public void setBarcodeName(String barcodeName)
	{
		this.barcodeName = barcodeName;
	}

	/** The barcode's kind (same as getType), as the sale order window reads it. */
	public int getItemType()
	{
		return type;
	}

	public void setAppendValue(boolean appendValue)
	{
		this.appendValue = appendValue;
	}

	public void setPrintBarcode(boolean printBarcode)
	{
		this.printBarcode = printBarcode;
	}

	public void setPrintBorder(boolean printBorder)
	{
		this.printBorder = printBorder;
	}

	public void setPrintValue(boolean printValue)
	{
		this.printValue = printValue;
	}

	public void setShowBatchQty(boolean showBatchQty)
	{
		this.showBatchQty = showBatchQty;
	}

	public void setShowCcare(boolean showCcare)
	{
		this.showCcare = showCcare;
	}

	public void setShowCompany(boolean showCompany)
	{
		this.showCompany = showCompany;
	}

	public void setShowInvoice(boolean showInvoice)
	{
		this.showInvoice = showInvoice;
	}

	public void setShowItem(boolean showItem)
	{
		this.showItem = showItem;
	}

	public void setShowItemDesc(boolean showItemDesc)
	{
		this.showItemDesc = showItemDesc;
	}

	public void setShowItemLine(boolean showItemLine)
	{
		this.showItemLine = showItemLine;
	}

	public void setShowItemStyle(boolean showItemStyle)
	{
		this.showItemStyle = showItemStyle;
	}

	public void setShowItemType(boolean showItemType)
	{
		this.showItemType = showItemType;
	}

	public void setShowMrp(boolean showMrp)
	{
		this.showMrp = showMrp;
	}

	public void setShowRemarks(boolean showRemarks)
	{
		this.showRemarks = showRemarks;
	}

	public void setShowSimpleDate(boolean showSimpleDate)
	{
		this.showSimpleDate = showSimpleDate;
	}

	public void setShowStyle(boolean showStyle)
	{
		this.showStyle = showStyle;
	}

	public void setShowSupplier(boolean showSupplier)
	{
		this.showSupplier = showSupplier;
	}

	public void setShowType(boolean showType)
	{
		this.showType = showType;
	}
}
