/*
 * Carries the production lists sent after login as six raw Vectors. Each getter returns the list
 * it holds, not a copy, and nothing in the class fills or changes them.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the production data sent after login (settings, lists). */
public class ProductionDataMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Raw Vectors fix no element type, so readers cast each element. A getter returns null for a
     * list that was never set.
     */
    private java.util.Vector batches;

    public java.util.Vector getBatches() {
        return batches;
    }
    private java.util.Vector items;

    public java.util.Vector getItems() {
        return items;
    }
    private java.util.Vector operations;

    public java.util.Vector getOperations() {
        return operations;
    }
    private java.util.Vector pendingList;

    public java.util.Vector getPendingList() {
        return pendingList;
    }
    private java.util.Vector processes;

    public java.util.Vector getProcesses() {
        return processes;
    }
    private java.util.Vector settings;

    public java.util.Vector getSettings() {
        return settings;
    }
}
