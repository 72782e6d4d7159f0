/*
 * Handles the Add button of AllocationDialog2. It checks that both an item and a constituent are
 * chosen and refuses a constituent already present in the dialog's rows. It then appends a new
 * StockEntry built from the form, with zero quantity and weight. It reads and writes the dialog's
 * package-visible fields directly; after a successful add or a caught exception it redraws the
 * table and sets making and polish to 0.00.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.StockEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

final class AddButtonListener implements ActionListener {
    private AllocationDialog2 dialog;

    AddButtonListener(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        try {
            StockEntry stockEntry;
            // Creates the row list if it is missing, so the duplicate scan and the add below
            // always have a vector to work on.
            if (dialog.rows == null) {
                dialog.rows = new Vector();
            }

            stockEntry = null;
            // A new entry is created only while the button's trimmed text equals "Add".
            if (dialog.addButton.getText().trim().equals("Add")) {
                stockEntry = new StockEntry();
            }

            // A null or empty item selection stops here with a warning and returns focus to the
            // item field, before any row is touched.
            if (dialog.itemField.getSelectedText() == null || 
                    dialog.itemField.getSelectedText().length() == 0) {
                MessageDialogs.showWarning(dialog.owner.getFrame(), 
                        "Please Select Item");
                dialog.itemField.requestFocus();
                return;
            }
            if (dialog.constituentField.getSelectedText() == 
                    null || 
                    dialog.constituentField.getSelectedText().length() == 0) {
                MessageDialogs.showWarning(dialog.owner.getFrame(), 
                        "Please Select Constituent");
                dialog.constituentField.requestFocus();
                return;
            }
            // Duplicates are judged by constituent id alone: if any existing row carries the
            // chosen constituent's id, the new entry is refused whatever its item.
            for (int i = 0; i < dialog.rows.size(); i++) {
                StockEntry stock = (StockEntry) 
                        dialog.rows.elementAt(i);

                if ((((dialog.owner.getProductByName(
                        dialog.constituentField.getSelectedText())).getId()) 
                        == 
                        stock.getConstituentId())) {
                    MessageDialogs.showWarning(JewelMessageHandler.getInstance().getFrame(), "Duplicate Entry Exist");
                    return;
                }
            }

            // Quantity and weight always start at zero; only the two ids, the description, the
            // flexible flag and the rounded making and polish amounts come from the form.
            stockEntry.setQuantity(BigDecimal.ZERO);
            stockEntry.setWeight(BigDecimal.ZERO);
            stockEntry.setConstituentId((dialog.owner.getProductByName(
                    dialog.constituentField.getSelectedText())).getId());
            stockEntry.setItemId((dialog.owner.getProductByName(
                    dialog.itemField.getSelectedText())).getId());
            stockEntry.setDescription(dialog.descriptionField.getText());
            stockEntry.setFlexibleRate(dialog.flexibleCheckBox.isSelected());
            stockEntry.setMaking(ValueFormatter.roundAmount(
                    ValueFormatter.parse(dialog.makingField.getText())));
            stockEntry.setPolish(ValueFormatter.roundAmount(
                    ValueFormatter.parse(dialog.polishField.getText())));
            dialog.rows.add(stockEntry);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showWarning(dialog.getParent(), "Error in data Added");

        }
        // Reached only after a successful add or a caught exception; the validation returns above
        // leave the table and the amount fields as they were.
        dialog.itemTable.setRows(dialog.rows);
        dialog.makingField.setText("0.00");
        dialog.polishField.setText("0.00");
    }
}
