package com.as.interfaces;

import com.as.common.messages.ContactMessage;

/**
 * Callbacks of the contact listener, implemented by ProjectSchemesDialog, SchemeBudgetAllocationDialog, SchemeBudgetAllocationDialog2, SchemePayemntVouTopComp ....
 */
public interface ContactListener {

    /** A contact created: a ledger (LedgerAccount) the finance context created, or null from the fund handler. */
    void ContactCreatedSuccessfully(ContactMessage contact);
}
