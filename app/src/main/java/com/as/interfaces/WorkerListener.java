package com.as.interfaces;

import com.as.common.messages.Worker;

/**
 * Callbacks of the worker listener, implemented by AddMembersDetailDialog (registered with the
 * context under a key, as every ChangeObserver).
 */
public interface WorkerListener extends ChangeObserver {

    void job_worker_created_failed(Worker job_worker);

    void job_worker_created_sucessfully(Worker job_worker);
}
