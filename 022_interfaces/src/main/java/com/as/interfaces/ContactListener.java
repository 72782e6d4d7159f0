package com.as.interfaces;

import com.as.common.messages.ContactMessage;

/**
 * Callbacks of the contact listener, implemented by ProjectSchemesDialog, SchemeBudgetAllocationDialog, SchemeBudgetAllocationDialog2, SchemePayemntVouTopComp ....
 */
public interface ContactListener {

    void ContactCreatedSuccessfully(ContactMessage contact);
}
