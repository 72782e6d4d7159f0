package com.as.interfaces;

import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;

/**
 * Told when ledgers, items or taxes are created, changed or deleted on the server.
 * Listeners override the notices they show.
 */
public interface MasterDataListener {

    void updateLedgerList(LedgerAccount ledger);

    default void itemUpdateList(Item item) {
    }

    default void clientledgercreatedreceived(LedgerAccount message) {
    }

    default void clientledgerupdatedreceived(LedgerAccount message) {
    }

    default void clientdeleteupdatereceived(Notice2 message) {
    }

    default void clientitemcreatedreceived(Item message) {
    }

    default void clientitemupdatedreceived(Item message) {
    }

    default void clienttaxmastercreatedreceived(Notice2 notice) {
    }
}
