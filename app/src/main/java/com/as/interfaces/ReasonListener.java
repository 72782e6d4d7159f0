package com.as.interfaces;

/**
 * Remarks / narration and agent of an entry window.
 */
public interface ReasonListener {

    void setRemarks(String remarks);

    void setNarrationData();

    void setNarrKey(String narrKey);

    void setAgent_id(long agentId);

    void setKey(String key);
}
