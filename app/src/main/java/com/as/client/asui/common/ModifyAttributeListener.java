package com.as.client.asui.common;

import com.as.common.InvoiceLine;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * "Modify Attribute" of the purchase line table's popup menu (feature 25): opens the attribute /
 * dimension dialog of the selected line, as from a report (the line keeps its quantity and rate).
 */
final class ModifyAttributeListener implements ActionListener {

    private final PurchaseTopComponent owner;
    private final DataTablePanel table;

    ModifyAttributeListener(PurchaseTopComponent owner, DataTablePanel table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Vector lines = table.getSelectedRows();
        if (lines.isEmpty()) {
            return;
        }
        InvoiceLine line = (InvoiceLine) lines.elementAt(0);
        owner.openGlassDimensionDialog(line, null, null, null, (int) line.getPacks(), true, line.getQuantity(), line.getRate());
    }
}
