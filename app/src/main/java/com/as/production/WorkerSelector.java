package com.as.production;

import com.as.common.BatchItem;

/** Changes the worker of a batch (BatchRegisterPanel: Change Worker): the new worker's name is sent for the batch. */
public final class WorkerSelector extends BatchPromptDialog {

    private static final WorkerSelector instance = new WorkerSelector();

    /** The batch whose worker changes. */
    public BatchItem batch;

    private WorkerSelector() {
        super("Worker");
    }

    public static WorkerSelector getInstance() {
        return instance;
    }

    @Override
    public void showDialog(String key) {
        if (batch != null) {
            setDetailId(batch.getDetailId() == null ? 0L : Long.parseLong(batch.getDetailId().toString()));
        }
        super.showDialog(key);
    }
}
