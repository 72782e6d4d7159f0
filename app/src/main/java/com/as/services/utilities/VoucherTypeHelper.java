package com.as.services.utilities;

/** VoucherTypes under the name ReceiptVoucherPanel calls it (getInstance, getBaseType are VoucherTypes'). */
public final class VoucherTypeHelper extends VoucherTypes {

    private VoucherTypeHelper() {
    }
}
