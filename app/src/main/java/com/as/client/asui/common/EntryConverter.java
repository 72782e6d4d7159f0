package com.as.client.asui.common;

import com.as.common.messages.MeetingMemberEntry;

/** Turns a pool meeting member row into an entry row of an EntryMessage to FIN (030 ProcessEntryListener).
 * The callers show no entry class: the row goes as it is (ledger, balance, date, group name in oldName),
 * and the server's "PMNY_ISSUE_TO_RECEIPT"/payment handling builds the voucher from it. */
public final class EntryConverter {

    private EntryConverter() {
    }

    public static MeetingMemberEntry convert(MeetingMemberEntry entry) {
        return entry;
    }
}
