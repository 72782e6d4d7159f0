package com.daltavo.finance;

import com.as.client.asui.common.AppCache2;

/**
 * Stand-in for the check of the bug tracker key. The program asks its server for the company's key
 * to the maker's bug tracker (FinanceMessageHandler2 sends "GET_BUG_KEY" after login; the finance
 * context keeps the reply with AppCache2.setBugKey) and checks that key with the tracker, a support
 * service outside the program (BugzillaRestClient's host). This stand-in makes no network call: it
 * only reads the key the server's reply left, so the callers (the check after login, false; the
 * company bug report "CO_BUG_REPORT", true) run as written.
 */
public final class BugKeyChecker {

    /** True when the check comes from the user's bug report, false for the check after login. */
    private final boolean requested;

    public BugKeyChecker(boolean requested) {
        this.requested = requested;
    }

    /** Whether the server has given a bug tracker key (the tracker itself is not asked). */
    public boolean check() {
        String key = AppCache2.getInstance().getBugKey();
        return key != null && !key.trim().isEmpty();
    }
}
