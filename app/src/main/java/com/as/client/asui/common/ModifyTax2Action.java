package com.as.client.asui.common;

import com.as.client.asui.commonUI.TaxModifyController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * "Modify Tax-2" of the sale return line table's popup menu: the tax dialog opens for the
 * selected lines (mode saleRet_modifyTax-2).
 */
final class ModifyTax2Action implements ActionListener {

    private final SaleReturnTopComponent owner;
    private final DataTablePanel table;

    ModifyTax2Action(SaleReturnTopComponent owner, DataTablePanel table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Vector lines = table.getSelectedRows();
        if (lines.isEmpty()) {
            return;
        }
        TaxModifyController controller = TaxModifyController.getInstance();
        controller.setItems(lines);
        controller.configure("saleRet_modifyTax-2");
    }
}
