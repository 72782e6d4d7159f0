package com.as.common.utils;

import java.util.HashMap;

/**
 * Static report switches the print engine (039) reads while it builds a print. The central client
 * context sets the switches after login; the font delta and currency come from AppSettings.
 */
public final class DateFormatter {

    private static boolean liteMode;
    private static boolean detailedTaxMode;
    private static boolean costShown = true;

    private DateFormatter() {
    }

    /** Added to the font size of the address slip text fields. */
    public static int getFontSizeDelta() {
        return AppSettings.getFontSizeOffset();
    }

    /** Lite mode: the voucher print does not group its lines by ledger. */
    public static boolean isLiteMode() {
        return liteMode;
    }

    public static void setLiteMode(boolean lite) {
        liteMode = lite;
    }

    /** Statements list special/trade discounts and extra deduction of each bill. */
    public static boolean isDetailedTaxMode() {
        return detailedTaxMode;
    }

    public static void setDetailedTaxMode(boolean detailed) {
        detailedTaxMode = detailed;
    }

    /** Statements show discount, discount tax and charges of the adjusted items. */
    public static boolean showCost() {
        return costShown;
    }

    public static void setShowCost(boolean shown) {
        costShown = shown;
    }

    /** The company's currency as a map holding "currSymbol", or null before login. */
    public static Object getCurrencySettings() {
        if (AppSettings.getCompanyInfo() == null) {
            return null;
        }
        HashMap<String, String> settings = new HashMap<String, String>();
        settings.put("currSymbol", AppSettings.getCompanyInfo().getCurrencySymbol());
        return settings;
    }
}
