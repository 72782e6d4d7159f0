package com.as.interfaces;

import com.as.common.messages.LedgerAccount;

/** A window told about agents (agent ledgers) created or modified, or refused. Windows of other parts may take the same call with their own record type. */
public interface AgentListener {

    default void agentCreatedSuccessfully(LedgerAccount agent) {
    }

    default void agentCreatedFailed(LedgerAccount agent) {
    }

    default void agentModifySuccessfully(LedgerAccount agent) {
    }

    default void agentModifyFailed(LedgerAccount agent) {
    }
}
