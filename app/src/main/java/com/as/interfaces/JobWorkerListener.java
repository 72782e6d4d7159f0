package com.as.interfaces;

import com.as.common.messages.CommandEvent;
import com.as.common.messages.JobWorkerMessage;
import com.as.common.messages.StockItem;

/**
 * Callbacks of the job worker listener, implemented by KOTTopComponent, NewTransactionDialog, ReceiptVoucherPanel, StoreIssueTopComponent ....
 */
public interface JobWorkerListener {

    default void clientdeleteupdatereceived(CommandEvent l) { }

    default void itemUpdateList(StockItem item) { }

    default void job_worker_created_failed(JobWorkerMessage ev) { }

    default void job_worker_created_sucessfully(JobWorkerMessage ev) { }

    /** 004 receipt form: the party (job worker) account saved. */
    default void job_worker_created_sucessfully(com.as.common.messages.PartyAccount account) { }

    default void job_worker_created_failed(com.as.common.messages.PartyAccount account) { }

    /** 006 employee master: the employee saved as a worker (its request answered). */
    default void job_worker_created_sucessfully(com.as.common.messages.EmployeeRequest request) { }

    default void job_worker_created_failed(com.as.common.messages.EmployeeRequest request) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void job_worker_created_sucessfully(com.as.common.messages.OrderSlipMessage worker) { }

    /** Production callback (DataService); no-op unless the window overrides it. */
    default void job_worker_created_failed(com.as.common.messages.OrderSlipMessage worker) { }
}
