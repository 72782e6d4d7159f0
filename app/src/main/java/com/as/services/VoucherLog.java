package com.as.services;

import java.math.BigDecimal;

/** The voucher publisher under the name the sale replies use: logVoucher = publish. */
public class VoucherLog extends VoucherPublisher {

    public static VoucherLog getInstance() {
        return (VoucherLog) VoucherPublisher.getInstance();
    }

    VoucherLog() {
    }

    public static void logVoucher(String voucherType, String reference, String date, String user, long voucherNo, BigDecimal amount) {
        getInstance().publish(voucherType, reference, date, user, voucherNo, amount);
    }
}
