package com.as.common.gstMessages;

import java.io.Serializable;

/** EInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class EInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private SellerDetails sellerDtls;
	private java.util.List<EInvoiceItem> itemList;
	private DocDtls docDtls;
	private Object ackDt;
	private Object ackNo;
	private Object irn;
	private BuyerDetails buyerDtls;
	private ShipDetails shipDtls;
	private ValDtls valDtls;
	private String qrcode;

	public SellerDetails getSellerDtls()
	{
		return sellerDtls;
	}

	public java.util.List<EInvoiceItem> getItemList()
	{
		return itemList;
	}

	public DocDtls getDocDtls()
	{
		return docDtls;
	}

	public Object getAckDt()
	{
		return ackDt;
	}

	public Object getAckNo()
	{
		return ackNo;
	}

	public Object getIrn()
	{
		return irn;
	}

	public BuyerDetails getBuyerDtls()
	{
		return buyerDtls;
	}

	public ShipDetails getShipDtls()
	{
		return shipDtls;
	}

	public ValDtls getValDtls()
	{
		return valDtls;
	}

	public String getQrcode()
	{
		return qrcode;
	}

	/** The signed QR code of the invoice (the portal's "SignedQRCode", printed on the e-invoice). */
	public void setQrcode(String qrcode)
	{
		this.qrcode = qrcode;
	}
}
