package com.as.common.messages;

import com.as.common.EntryType;

/**
 * LedgerEntryEvent: the finance context's event of a voucher the server saved (created or modified),
 * handed to the voucher windows; it is that save's response (voucher id, number, series, the voucher).
 */
public class LedgerEntryEvent extends SaveResponse
{
	private static final long serialVersionUID = 1L;

	private EntryType entryType;
	private Object voucherNo;
	private Object version;

	public EntryType getEntryType()
	{
		return entryType;
	}

	public Object getVoucherNo()
	{
		// the number is set through SaveResponse.setVoucherNo (of): read where it is set
		return voucherNo != null ? voucherNo : super.getVoucherNo();
	}

	public Object getVersion()
	{
		return version;
	}

	/**
	 * The event of a voucher saved, from the server's save answer (ServerResponse) the finance
	 * context hands the voucher windows: its reply fields, the voucher's id and number.
	 */
	public static LedgerEntryEvent of(ServerResponse response)
	{
		LedgerEntryEvent event = new LedgerEntryEvent();
		event.setModuleName(response.getModuleName());
		event.setOriginalClient(response.isOriginalClient());
		event.setResponse_id(response.getResponse_id());
		event.setMsg_key(response.getMsg_key());
		event.setFailMessage(response.getFailMessage());
		event.setVoucherId(response.getVoucherId());
		event.setVoucherNo(response.getVoucherNo());
		// the saved voucher travels as the answer's payload (AppContext case 22 reads it so)
		if (response.getPayload() instanceof VoucherMessage)
		{
			event.setVoucher((VoucherMessage) response.getPayload());
		}
		return event;
	}
}
