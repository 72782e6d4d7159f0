package com.as.interfaces;

import com.as.common.messages.ContactMessage;

/**
 * Callbacks of the contact listener, implemented by ProjectSchemesDialog, SchemeBudgetAllocationDialog, SchemeBudgetAllocationDialog2, SchemePayemntVouTopComp ....
 */
public interface ContactListener {

    void ContactCreatedSuccessfully(ContactMessage contact);

    /**
     * A ledger (LedgerAccount) the finance context created (with its contacts): the listeners refresh their lists
     * as for a contact created, which the fund handler also tells them without a record.
     */
    default void ContactCreatedSuccessfully(com.as.common.Message ledger) {
        ContactCreatedSuccessfully((ContactMessage) null);
    }
}
