package com.as.headoffice;

import com.as.common.Message;

/**
 * Opens the branch dialog for the GET_BRANCHES reply (run on the Swing event thread) and hands
 * the reply to it, which fills the branch table and the companies still to be made branches.
 */
final class BranchesLoader implements Runnable {

    private final MainApp app;
    private final Message reply;

    BranchesLoader(MainApp app, Message reply) {
        this.app = app;
        this.reply = reply;
    }

    @Override
    public void run() {
        BranchDialog dialog = BranchDialog.getInstance();
        dialog.open("GET_BRANCHES");
        dialog.handleMessage(reply);
    }
}
