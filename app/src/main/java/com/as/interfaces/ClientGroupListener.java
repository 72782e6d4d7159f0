/*
 * Receives client group renames and updates, ledger updates, service allocation replies and item
 * codes; every method is an empty default, so an implementer overrides only the callbacks it uses.
 */
package com.as.interfaces;

import com.as.common.messages.ClientGroupUpdate;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.ServiceAllocMessage;

/**
 * Callbacks of the client group listener, implemented by HeadOfficeSelectDialog, KOTTopComponent.
 */
public interface ClientGroupListener {

    default void clearData() { }

    default void clientgrouprenamereceived(CommandEvent grpRenamedEvent) { }

    default void clientgroupupdatereceived(ClientGroupUpdate grpupdateEvent) { }

    default void getBarCodeAction(String itemCode) { }

    default void handleCreationSucessMessage(ServiceAllocMessage message) { }

    default void setButton() { }

    default void setCombData(long partyGrpID) { }

    default void setDataList() { }

    /**
     * The sale line is named by three ids (department, item and a unique id); the default ignores
     * all of them.
     */
    default void setSaleDetailsForItemId(long departmentId, long itemId, long uniqueID) { }

    default void updateLedgerList(LedgerUpdate l) { }
}
