package com.as.interfaces;

import com.as.common.messages.LedgerAccount;

/** A window told about agents (agent ledgers) created or modified, or refused. */
public interface AgentUpdateListener {

    void agentCreatedSuccessfully(LedgerAccount agent);

    void agentCreatedFailed(LedgerAccount agent);

    void agentModifySuccessfully(LedgerAccount agent);

    void agentModifyFailed(LedgerAccount agent);
}
