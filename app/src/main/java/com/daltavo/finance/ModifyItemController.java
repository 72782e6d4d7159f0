package com.daltavo.finance;

import java.util.Vector;

/** The account list's grade, agent and transport changes (configure, then setSelectedItems), made in ModificationDialog. */
final class ModifyItemController {
    private static ModifyItemController instance;

    private ModifyItemController() {
    }

    static ModifyItemController getInstance() {
        if (instance == null) {
            instance = new ModifyItemController();
        }
        return instance;
    }

    void configure(String action) {
        ModificationDialog.getInstance().configure(action);
    }

    void setSelectedItems(Vector items) {
        ModificationDialog.getInstance().setSelectedItems(items);
    }
}
