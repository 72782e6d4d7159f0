package com.as.client.asui.common;

import com.as.client.asui.commonUI.TaxModifyController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * "Modify Tax-2" of the line table's popup menu in the purchase, sale and sale order windows: the tax
 * dialog opens for the selected lines (mode modifyTax-2 for the sale, SO_modifyTax-2 for the sale order, Pur_modifyTax-2
 * for the purchase).
 */
final class ModifyTax2Listener implements ActionListener {

    private final Object owner;
    private final DataTablePanel table;

    ModifyTax2Listener(Object owner, DataTablePanel table) {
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
        controller.configure(owner instanceof SalesTopComponent ? "modifyTax-2" : owner instanceof SaleOrderTopComponent ? "SO_modifyTax-2" : "Pur_modifyTax-2");
    }
}
