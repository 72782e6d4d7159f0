package com.as.interfaces;

import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;

/**
 * Told when a contact (ledger contact person) is created or changed.
 */
public interface ContactChangeListener {

    void ContactCreatedSuccessfully(LedgerAccount ledgerAccount);

    void onContactUpdated(ContactPerson contact);

    void onContactChanged(ContactPerson contact);
}
