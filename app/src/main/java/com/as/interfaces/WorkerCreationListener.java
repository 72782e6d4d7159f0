package com.as.interfaces;

import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.WorkerMessage;

/**
 * Worker creation listener, implemented by WorkerEntryController: a job worker listener whose
 * callbacks take the saved worker as the WorkerMessage it sent (the production reply is its
 * OrderSlipMessage).
 */
public interface WorkerCreationListener extends JobWorkerListener {

    void job_worker_created_sucessfully(WorkerMessage message);

    void job_worker_created_failed(WorkerMessage message);

    @Override
    default void job_worker_created_sucessfully(OrderSlipMessage worker) {
        job_worker_created_sucessfully((WorkerMessage) worker);
    }

    @Override
    default void job_worker_created_failed(OrderSlipMessage worker) {
        job_worker_created_failed((WorkerMessage) worker);
    }
}
