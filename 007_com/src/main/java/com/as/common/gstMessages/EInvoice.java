package com.as.common.gstMessages;

import com.as.common.messages.ItemList;
import java.io.Serializable;

/** EInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class EInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private SellerDetails sellerDtls;
	private ItemList itemList;
	private Object docDtls;
	private Object ackDt;
	private Object ackNo;
	private Object irn;
	private BuyerDetails buyerDtls;
	private ShipDetails shipDtls;
	private Object valDtls;
	private String qrcode;

	public SellerDetails getSellerDtls()
	{
		return sellerDtls;
	}

	public ItemList getItemList()
	{
		return itemList;
	}

	public Object getDocDtls()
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

	public Object getValDtls()
	{
		return valDtls;
	}

	public String getQrcode()
	{
		return qrcode;
	}
}
