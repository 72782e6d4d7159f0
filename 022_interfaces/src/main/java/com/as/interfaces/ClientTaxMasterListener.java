package com.as.interfaces;

import com.as.common.messages.ClientTaxMasterMessage;
import com.as.common.messages.ItemUpdateMessage;
import com.as.common.messages.StyleCreateMessage;
import com.as.common.messages.StyleDeleteMessage;
import com.as.common.messages.TypeCreateMessage;
import com.as.common.messages.TypeDeleteMessage;

/**
 * Callbacks of the client tax master listener, implemented by BranchTransferTopComponent.
 */
public interface ClientTaxMasterListener {

    void StyleCreatedFailed(StyleCreateMessage sCreatedFailed);

    void StyleCreatedSuccessfully(StyleCreateMessage tCreatedSuccessfully);

    void StyleDeletedSuccessfully(StyleDeleteMessage sDeletedSuccessfully);

    void StyleDeletedfailed(StyleDeleteMessage sDeletedfailed);

    void TypeCreatedFailed(TypeCreateMessage tCreatedFailed);

    void TypeCreatedSuccessfully(TypeCreateMessage tCreatedSuccessfully);

    void TypeDeletedSuccessfully(TypeDeleteMessage tDeletedSuccessfully);

    void TypeDeletedfailed(TypeDeleteMessage tDeletedfailed);

    void clienttaxmastercreatedreceived(ClientTaxMasterMessage aThis);

    void itemUpdateList(ItemUpdateMessage iul);
}
