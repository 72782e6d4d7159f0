package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * The cheque issue a voucher form works with, by its request key ("CHQ_ISSUE_PAY" for payments): a
 * voucher loaded for modify registers the cheque book it was written from, so its numbers are known
 * without asking the server again.
 */
public final class ChequeIssueRegistry {

    private static ChequeIssueRegistry instance;

    private final Hashtable<String, Object> issues = new Hashtable<>();

    private ChequeIssueRegistry() {
    }

    public static synchronized ChequeIssueRegistry getInstance() {
        if (instance == null) {
            instance = new ChequeIssueRegistry();
        }
        return instance;
    }

    public void register(Object chequeIssue, String key) {
        if (chequeIssue == null) {
            issues.remove(key);
        } else {
            issues.put(key, chequeIssue);
        }
    }
}
