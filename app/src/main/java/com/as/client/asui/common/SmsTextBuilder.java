package com.as.client.asui.common;

/** One line of the SMS a worker gets about his pending batches: worker, batch, balance and date. */
public final class SmsTextBuilder {

    private static final SmsTextBuilder instance = new SmsTextBuilder();

    public static SmsTextBuilder getInstance() {
        return instance;
    }

    public String formatLine(String worker, String batch, Object balance, String date) {
        return worker + ": " + batch + " Bal " + (balance == null ? "0" : balance.toString()) + " (" + date + ")\n";
    }
}
