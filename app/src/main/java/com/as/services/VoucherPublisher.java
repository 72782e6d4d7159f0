package com.as.services;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Publishes a voucher that another client saved (the finance context calls it on the clients that
 * did not send the entry): voucher type, reference or number text, date, the user it was entered
 * under, the voucher number (0 when the reference text is all there is) and the amount. Nothing in
 * the client reads the entries back, so they go to the client log, as the activity log's do.
 */
public class VoucherPublisher {

    private static final Logger LOG = Logger.getLogger(VoucherPublisher.class.getName());
    private static VoucherPublisher instance;

    public static VoucherPublisher getInstance() {
        if (instance == null) {
            instance = new VoucherLog();
        }
        return instance;
    }

    protected VoucherPublisher() {
    }

    public void publish(String voucherType, String reference, String date, String user, Object voucherNo, BigDecimal amount) {
        StringBuilder text = new StringBuilder(voucherType == null ? "" : voucherType);
        if (reference != null && reference.trim().length() > 0) {
            text.append(' ').append(reference.trim());
        }
        if (voucherNo != null && !"0".equals(String.valueOf(voucherNo))) {
            text.append(" no. ").append(voucherNo);
        }
        text.append(" dated ").append(date).append(" by ").append(user).append(": ").append(amount);
        LOG.info(text.toString());
    }
}
