package com.as.client.asui.common;

/**
 * The batch state of the import window (ImportFromExcelDialog): it sends a batch and waits; the
 * replies that end the batch (items created, type change, groups/accounts created) let it take the
 * next import again.
 */
public interface BusyIndicator {

    /** Allows (true) or holds (false) the next import. */
    void setActive(boolean active);

    /** A reply ended the batch (success or not): the next import may start. */
    void complete(boolean success);

    /** The batch is over: the next import may start. */
    void stop();
}
