/*
 * Runnable that shows a dealer data request in the shared BranchDialog: it opens the dialog for
 * the request's dealer id, then passes the request to it.
 */
package com.as.headoffice;

import com.as.common.messages.DealerDataRequest;

final class PrintTask implements Runnable {

    private DealerDataRequest message;

    PrintTask(MainApp owner, DealerDataRequest dataRequest) {
        this.message = dataRequest;
    }

    @Override
    public final void run() {
        BranchDialog dialog;
        dialog = BranchDialog.getInstance();
        dialog.open(message.getDealerId());
        dialog.handleMessage(message);
    }
}
