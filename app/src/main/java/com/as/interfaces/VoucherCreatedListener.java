package com.as.interfaces;

import com.as.common.messages.VoucherMessage;

/**
 * Callbacks of the voucher created listener, implemented by Fin_PaymentTopComponent, SchemePayemntVouTopComp, SchemeReceiptVouTopComp.
 */
public interface VoucherCreatedListener extends VoucherCreateListener {

    /** The finance context's create listeners (getCoTable) get the save answer: handed on as its LedgerEntryEvent. */
    @Override
    default void clientvouchercreatedrecieved(com.as.common.messages.ServerResponse response) { clientvouchercreatedrecieved(com.as.common.messages.LedgerEntryEvent.of(response)); }

    /** The fund voucher windows implement these two; the finance ones take the context's LedgerEntryEvent forms. */
    default void clientvouchercreatedrecieved(VoucherMessage msg) { }

    default void clientvoucherupdaterecieved(VoucherMessage msg) { }

    /** The finance context's created-voucher event (AppContext: the server saved a voucher of this window's type). */
    default void clientvouchercreatedrecieved(com.as.common.messages.LedgerEntryEvent event) { }

    default void setAddCreateVoucher(boolean status) { }

    default void setVoucherDate(java.util.Date date) { }

    default void setVoucherDetail(VoucherMessage voucherMessage) { }

    default void setVoucherModify(boolean status) { }

    default void setVoucherNo(long no) { }
}
