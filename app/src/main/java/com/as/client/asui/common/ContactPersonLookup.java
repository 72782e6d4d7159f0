package com.as.client.asui.common;

import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;

/**
 * The contact persons of a ledger account (004 challan form, with the global contact list off): the
 * id of the account's contact person of a name.
 */
public final class ContactPersonLookup {

    private static final ContactPersonLookup INSTANCE = new ContactPersonLookup();

    private ContactPersonLookup() {
    }

    public static ContactPersonLookup getInstance() {
        return INSTANCE;
    }

    /** The id of the contact person called name among the contacts of the ledger with the id; 0 when none. */
    public static long getContactPersonId(String name, long ledgerId) {
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(ledgerId));
        if (name != null && ledger != null && ledger.getContacts() != null) {
            for (Object o : ledger.getContacts()) {
                if (o instanceof ContactPerson && name.equals(((ContactPerson) o).getName())) {
                    return ((ContactPerson) o).getId();
                }
            }
        }
        return 0L;
    }
}
