package com.as.interfaces;

import com.as.common.messages.VoucherMessage;
import com.as.common.messages.VoucherStatusMessage;

/**
 * Callbacks of the voucher created listener, implemented by Fin_PaymentTopComponent, SchemePayemntVouTopComp, SchemeReceiptVouTopComp.
 */
public interface VoucherCreatedListener {

    void clientvouchercreatedrecieved(VoucherStatusMessage msg);

    void clientvoucherupdaterecieved(VoucherStatusMessage msg);

    default void setAddCreateVoucher(boolean status) { }

    default void setVoucherDate(java.util.Date date) { }

    default void setVoucherDetail(VoucherMessage voucherMessage) { }

    default void setVoucherModify(boolean status) { }

    default void setVoucherNo(long no) { }
}
