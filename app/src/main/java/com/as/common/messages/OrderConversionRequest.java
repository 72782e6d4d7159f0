package com.as.common.messages;

/**
 * OrderConversionRequest: the purchase orders chosen to be billed (004 purchase order report), handed
 * to the purchase window as the VoucherRequest it takes (request type, the order lines as items, the
 * account).
 */
public class OrderConversionRequest extends VoucherRequest
{
	private static final long serialVersionUID = 1L;
}
