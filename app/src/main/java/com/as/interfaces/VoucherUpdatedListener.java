package com.as.interfaces;

import com.as.common.messages.VoucherMessage;

/**
 * Callbacks of the voucher updated listener, implemented by SchemePayemntVouTopComp, SchemeReceiptVouTopComp.
 */
public interface VoucherUpdatedListener {

    void clientvoucherupdaterecieved(VoucherMessage value);
}
