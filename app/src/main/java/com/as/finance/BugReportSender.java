package com.as.finance;

import com.as.common.messages.FlagRequest;

/**
 * Stand-in for the sender of bug reports to the maker's support service (outside the program;
 * BugzillaRestClient's host). The finance context hands it the server's "VERIFY_SUPPORT" reply
 * (the company's support verification); this stand-in makes no network call and only keeps the
 * latest reply, so the context's reply handling runs as written.
 */
public final class BugReportSender {

    private static BugReportSender instance;

    private final AppContext context;
    private FlagRequest verification;

    private BugReportSender(AppContext context) {
        this.context = context;
    }

    public static synchronized BugReportSender getInstance(AppContext context) {
        if (instance == null) {
            instance = new BugReportSender(context);
        }
        return instance;
    }

    /** Keeps the server's support verification reply. */
    public void handleResponse(FlagRequest msg) {
        verification = msg;
    }
}
