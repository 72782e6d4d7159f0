package com.as.common.messages;

import java.util.Vector;

/**
 * The pending (available) orders reply of a sale or purchase voucher (responses 319 / 320 of the
 * order types SVoucher, ODS, ODS_LED, ODS_LED_ID, PVoucher, ODP, ODP_LED ...): the finance context's
 * handleAvailableOrders takes it. The reply is the InvoiceRequest the context's dispatch receives
 * (InvoiceRequest implements it): its request type is the order type, its command, ledger and data
 * rows are the orders the voucher window takes.
 */
public interface PendingOrdersResponse
{
	int getResponse_id();

	Object getRequestType();

	String getCommand();

	long getLedgerId();

	Vector getData();

	/** The response id (319 / 320). */
	default long getResponseId()
	{
		return getResponse_id();
	}

	/** The order type: the reply's request type as text, "" when none. */
	default String getOrderType()
	{
		Object type = getRequestType();
		return type == null ? "" : type.toString();
	}

	/**
	 * The orders as the voucher windows take them (Sales/PurchaseTopComponent.setAvblOrdersDetails):
	 * a VoucherRequest of the reply's command for the reply's ledger, its data rows as the lines.
	 */
	default VoucherRequest toVoucherRequest()
	{
		VoucherRequest voucherRequest = new VoucherRequest();
		voucherRequest.setRequestType(getCommand());
		voucherRequest.setLedgerId(getLedgerId());
		voucherRequest.setLines(getData());
		// the voucher windows read the order type as action, the orders as data, the id as status
		voucherRequest.setAction(getOrderType());
		voucherRequest.setData(getData());
		voucherRequest.setStatus(getResponseId());
		return voucherRequest;
	}
}
