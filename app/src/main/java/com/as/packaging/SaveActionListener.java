/*
 * Turns the dialog's form into a PackagingEntry and submits it through the client cache. It checks
 * the alternate unit, then the type, then the style, then both quantities, and stops at the first
 * failure with an error message.
 */
package com.as.packaging;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.Unit;
import com.as.common.messages.PackagingEntry;
import com.as.common.messages.Item;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

final class SaveActionListener implements ActionListener {

    private AlternateUnitDialog dialog;

    SaveActionListener(AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        PackagingEntry p = new PackagingEntry();

        Item pr = dialog.context.findPackageById(dialog.itemPicker.getSelectedKey());

        // This relies on items and unitCombo sharing order. With no selection the index is -1 and
        // a message is shown instead.
        int altIndex = dialog.unitCombo.getSelectedIndex();
        if (altIndex < 0) {
            MessageDialogs.showError(null, "Please select an alternate unit. \n");
            return;
        }
        Unit altUnit = (Unit) dialog.items.elementAt(altIndex);


        // When no item is found, the entry gets item id 0 here and unit id 0 below, which the
        // table shows as "All" with no unit.
        p.setItemId(pr == null ? 0L : pr.getId());

        ItemType type = (ItemType) ClientDataCache.getInstance().getTypesByKey().get(dialog.typeSelector.getSelectedKey());
        ItemStyle style = (ItemStyle) ClientDataCache.getInstance().getStylesByKey().get(dialog.styleSelector.getSelectedKey()); 
        
        // Type and style must both resolve through the cache's key maps; a selection with no
        // mapped object counts as missing.
        if (type == null) {
            String message = "Please select a type. \n";
            
            
            MessageDialogs.showError(null, message);
            return;
        }
        if (style == null) {
            String message = "Please select a style. \n";
            // The type is checked first, so the style error can add the chosen type's fail message
            // when it has one.
            MessageDialogs.showError(null, message + (type.getFailMessage() != null ? type.getFailMessage() : ""));
            return;
        }

        p.setTypeId(type.getId());
        p.setStyleId(style.getId());
        // Both quantities are parsed from the text fields as typed; whether they are positive is
        // checked only afterwards.
        p.setQty(ValueFormatter.parseAmount(dialog.qtyField.getText()));
        p.setUnitId(pr == null ? 0L : pr.getUnitId());
        p.setAltUnitId(altUnit.getId());
        p.setAltQty(ValueFormatter.parseAmount(dialog.altQtyField.getText()));

        // The request is sent only when compare returns 1 for both quantities against zero. Any
        // other result shows the quantity error, and nothing is submitted.
        if (ValueFormatter.compare(p.getQty(), BigDecimal.ZERO) == 1 && ValueFormatter.compare(p.getAltQty(), BigDecimal.ZERO) == 1) {
            p.setModuleName("FIN");
            // Fall back to the packaging module when no module name is set
            if (p.getModuleName() == null) {
                p.setModuleName("PACKAGING");
            }
            ClientDataCache.getInstance().submitRequest(p);
        } else {
            MessageDialogs.showError(null, "Please enter correct quantities.");
        }
    }
}
