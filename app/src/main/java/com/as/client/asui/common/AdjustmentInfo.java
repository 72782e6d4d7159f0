package com.as.client.asui.common;

import com.as.common.messages.ServerResponse;

/**
 * The adjustment a sale update was refused for (finance reply 874: the sale is adjusted against a
 * voucher): the voucher number, its reference and the adjusted amount the reply carries, one per
 * line, leaving out what the reply does not name.
 */
public final class AdjustmentInfo {

    private static AdjustmentInfo instance;

    private AdjustmentInfo() {
    }

    public static synchronized AdjustmentInfo getInstance() {
        if (instance == null) {
            instance = new AdjustmentInfo();
        }
        return instance;
    }

    public String describe(ServerResponse response) {
        StringBuilder text = new StringBuilder();
        if (response == null) {
            return "";
        }
        if (response.getVoucherNo() != 0L) {
            text.append("Voucher No : ").append(response.getVoucherNo());
        }
        if (response.getReferenceName() != null && !response.getReferenceName().trim().isEmpty()) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append("Reference : ").append(response.getReferenceName().trim());
        }
        if (response.getAmount() != null && response.getAmount().signum() != 0) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append("Adjusted Amount : ").append(ValueFormatter.formatAmount(response.getAmount()));
        }
        return text.toString();
    }
}
