package com.as.client.asui.common;

import com.as.client.asui.commonUI.TaxModifyController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * "Modify Tax-1" of the line table's popup menu in the purchase, sale and sale order windows: the tax
 * dialog opens for the selected lines (mode modifyTax-1 for the sale, SO_modifyTax-1 for the sale order, Pur_modifyTax-1
 * for the purchase).
 */
final class ModifyTax1Listener implements ActionListener {

    private final Object owner;
    private final DataTablePanel table;

    ModifyTax1Listener(Object owner, DataTablePanel table) {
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
        controller.configure(owner instanceof SalesTopComponent ? "modifyTax-1" : owner instanceof SaleOrderTopComponent ? "SO_modifyTax-1" : "Pur_modifyTax-1");
    }
}
