package com.as.interfaces;

/**
 * Listener: job listener.
 */
public interface JobListener {

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void job_created_sucessfully(com.as.common.messages.BatchInfo batch) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void job_created_failed(com.as.common.messages.BatchInfo batch) { }
}
