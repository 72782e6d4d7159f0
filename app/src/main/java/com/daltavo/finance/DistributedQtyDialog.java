package com.daltavo.finance;

import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsDialog;

/** The quantities a production lot was distributed in (PRD_DISTRIBUTED_QTY reply), a new window each reply. */
public final class DistributedQtyDialog extends ReplyRowsDialog {

    private final ModuleHandler context;

    public DistributedQtyDialog(ModuleHandler context) {
        super("Distributed Quantity");
        this.context = context;
    }
}
