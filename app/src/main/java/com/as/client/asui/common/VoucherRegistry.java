package com.as.client.asui.common;

import java.util.Hashtable;

import com.as.common.messages.VoucherMessage;

/**
 * The vouchers saved from the voucher windows this session, by voucher id (004 Fin_PaymentTopComponent
 * keeps each voucher the server confirmed, with the version the server gave it).
 */
public final class VoucherRegistry {

    private static VoucherRegistry instance;

    private final Hashtable<Long, VoucherMessage> vouchers = new Hashtable<>();

    private VoucherRegistry() {
    }

    public static synchronized VoucherRegistry getInstance() {
        if (instance == null) {
            instance = new VoucherRegistry();
        }
        return instance;
    }

    /** Replaces the held copy of the voucher when one is held (the window passes the event code with it). */
    public void updateVoucher(VoucherMessage voucher, int state) {
        Long id = Long.valueOf(voucher.getVoucherId());
        if (vouchers.containsKey(id)) {
            vouchers.put(id, voucher);
        }
    }

    public void addVoucher(VoucherMessage voucher) {
        vouchers.put(Long.valueOf(voucher.getVoucherId()), voucher);
    }
}
