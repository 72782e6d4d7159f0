package com.as.common;

import java.math.BigDecimal;

/** OtherIntegrationResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class OtherIntegrationResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object description;
	private Object ho_id;
	private Object oldName;
	private BigDecimal m;
	private BigDecimal C;
	private BigDecimal x;
	private BigDecimal Q;

	public BigDecimal m()
	{
		return m;
	}

	public BigDecimal C()
	{
		return C;
	}

	public BigDecimal x()
	{
		return x;
	}

	public BigDecimal Q()
	{
		return Q;
	}

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setHo_id(Object ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}
	private int id;
	private String type;
	private long shelfId;

	public void setId(int id)
	{
		this.id = id;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public long getShelfId()
	{
		return shelfId;
	}
	private String batchNumber;

	public void setBatchNumber(String batchNumber)
	{
		this.batchNumber = batchNumber;
	}

	/** The closing quantity as printed (004 item type/style report's "with closing qty" list). */
	private String quantity;

	public String getQuantity()
	{
		return quantity;
	}

	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}

	private String barcode;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	/** The row's description (004 ItemTypeStyleTableModel: the item name and its type/style). */
	public Object getDescription()
	{
		return description;
	}

	/** The old name set on the row (the item's image file name in the image print). */
	public Object getOldName()
	{
		return oldName;
	}

	// The unit of a shelf line made from a sale line (MessageConverter.toShelfItem copies
	// these from the InvoiceItem): its product, unit and alternate unit, price, and the rates its
	// unit gives it (BillCalculator.updateUnits).
	private long productId;
	private Object unitId;
	private long altUnitId;
	private BigDecimal price;
	private long inputRate;
	private long outputRate;

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public Object getUnitId() {
		return unitId;
	}

	public void setUnitId(Object unitId) {
		this.unitId = unitId;
	}

	public long getAltUnitId() {
		return altUnitId;
	}

	public void setAltUnitId(long altUnitId) {
		this.altUnitId = altUnitId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public long getInputRate() {
		return inputRate;
	}

	public void setInputRate(long inputRate) {
		this.inputRate = inputRate;
	}

	public long getOutputRate() {
		return outputRate;
	}

	public void setOutputRate(long outputRate) {
		this.outputRate = outputRate;
	}
}
