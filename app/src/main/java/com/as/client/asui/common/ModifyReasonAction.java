package com.as.client.asui.common;

import com.as.client.asui.commonUI.ActionDialogController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * "Modify Reason" of the sale return line table's popup menu: the action dialog opens for the selected
 * lines (action saleRet_modifyReason).
 */
final class ModifyReasonAction implements ActionListener {

    private final SaleReturnTopComponent owner;
    private final DataTablePanel table;

    ModifyReasonAction(SaleReturnTopComponent owner, DataTablePanel table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Vector lines = table.getSelectedRows();
        if (lines.isEmpty()) {
            return;
        }
        ActionDialogController controller = ActionDialogController.getInstance();
        controller.setItems(lines);
        controller.setAction("saleRet_modifyReason");
    }
}
