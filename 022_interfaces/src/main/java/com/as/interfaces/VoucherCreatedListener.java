package com.as.interfaces;

import com.as.common.messages.VoucherMessage;

/**
 * Callbacks of the voucher created listener, implemented by Fin_PaymentTopComponent, SchemePayemntVouTopComp, SchemeReceiptVouTopComp.
 */
public interface VoucherCreatedListener {

    void clientvouchercreatedrecieved(VoucherMessage msg);

    void clientvoucherupdaterecieved(VoucherMessage msg);

    default void setAddCreateVoucher(boolean status) { }

    default void setVoucherDate(java.util.Date date) { }

    default void setVoucherDetail(VoucherMessage voucherMessage) { }

    default void setVoucherModify(boolean status) { }

    default void setVoucherNo(long no) { }
}
