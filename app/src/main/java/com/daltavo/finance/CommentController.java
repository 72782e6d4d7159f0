package com.daltavo.finance;

import java.util.Vector;

/** The ledger comments of the selected accounts, edited in the bulk modify dialog (BulkModifyController's "Modify Ledger Comments"). */
final class CommentController {
    private static CommentController instance;
    private String action;

    private CommentController() {
    }

    static CommentController getInstance() {
        if (instance == null) {
            instance = new CommentController();
        }
        return instance;
    }

    void configure(String action) {
        this.action = action;
    }

    void setSelectedItems(Vector items) {
        BulkModifyController controller = BulkModifyController.getInstance();
        controller.setupDialog(action);
        controller.setSelectedItems(items);
    }
}
