package com.as.crm;

/**
 * Helper object the CRM message handler keeps for its dialogs; it holds the handler it was made
 * for.
 */
public final class CrmDelegate {

    private final CrmMessageHandler owner;

    public CrmDelegate(CrmMessageHandler owner) {
        this.owner = owner;
    }
}
