package com.as.client.asui.common;

import java.util.Date;

/**
 * com.as.common.utils.DateUtils under the name AccountStatement imports, with the statement's
 * period title.
 */
public class DateUtils extends com.as.common.utils.DateUtils {

    private static final DateUtils INSTANCE = new DateUtils();

    /** The shared instance. */
    public static DateUtils getSharedInstance() {
        return INSTANCE;
    }

    /**
     * The title of a statement for the period: the prefix, the two dates and the party, as the
     * statement's own "Statement of account from ... to ... party" title is built.
     */
    public String formatPeriodTitle(Date from, Date to, String party, String prefix) {
        return prefix + formatDate(from) + " to " + formatDate(to) + (party == null || party.trim().isEmpty() ? "" : " " + party);
    }
}
