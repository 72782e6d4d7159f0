package com.as.services.utilities;

/**
 * Screen ids of the activity log (ActivityLog.log) for a reply's transaction type, as the finance
 * context logs each deletion: "R" receipt 2, "S" sale 5, "P" purchase 6, "SR" sale return 7,
 * "PR" purchase return 8. A type with no screen of its own gives 0.
 */
public class ScreenCodes {

    private static ScreenCodes instance;

    ScreenCodes() {
    }

    public static synchronized ScreenCodes getInstance() {
        if (instance == null) {
            instance = new ScreenCodes();
        }
        return instance;
    }

    public int toScreenId(String transactionType) {
        if (transactionType == null) {
            return 0;
        }
        String type = transactionType.trim();
        if (type.equals("R")) {
            return 2;
        } else if (type.equals("S")) {
            return 5;
        } else if (type.equals("P")) {
            return 6;
        } else if (type.equals("SR")) {
            return 7;
        } else if (type.equals("PR")) {
            return 8;
        }
        return 0;
    }
}
