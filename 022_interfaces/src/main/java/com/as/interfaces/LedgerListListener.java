package com.as.interfaces;

/**
 * Marker: ledger list listener; its implementers share no method, implemented by AgencySalePanel, AgencySaleTopComponent, EnterPoolMoneyGroupDialog.
 */
public interface LedgerListListener {
}
