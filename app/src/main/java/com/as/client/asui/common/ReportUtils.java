package com.as.client.asui.common;

/** The production module's name of ClientUtils' text join (joinMessage = appendText). */
public final class ReportUtils {

    private static final ReportUtils instance = new ReportUtils();

    public static ReportUtils getInstance() {
        return instance;
    }

    public static String joinMessage(String message, String failure) {
        return ClientUtils.appendText(message, failure);
    }
}
