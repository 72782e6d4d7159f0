/*
 * Runs the same add-row steps as the Add button, fired by the Ctrl+A keystroke that
 * AllocationDialog2 registers on that button. It first moves focus to the Add button. It then
 * checks the item and constituent choices, refuses a constituent id already in the rows, and
 * appends a StockEntry with zero quantity and weight. After a successful add or a caught exception
 * it redraws the table and sets making and polish to 0.00.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.StockEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

final class AddKeyListener implements ActionListener {
    private AllocationDialog2 dialog;

    AddKeyListener(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        // Focus moves to the Add button before anything else, so the shortcut leaves focus where a
        // mouse click on the button would.
        dialog.addButton.requestFocus();
        try {
            StockEntry stockEntry;
            // Creates the row list if it is missing, so the loop and the add below have a vector.
            if (dialog.rows == null) {
                dialog.rows = new Vector();
            }

            stockEntry = null;
            if (dialog.addButton.getText().trim().equals("Add")) {
                stockEntry = new StockEntry();
            }

            if (dialog.itemField.getSelectedText() == null || dialog.itemField.getSelectedText().length() == 0) {
                MessageDialogs.showWarning(dialog.owner.getFrame(), "Please Select Item");
                dialog.itemField.requestFocus();
                return;
            }
            if (dialog.constituentField.getSelectedText() == null || dialog.constituentField.getSelectedText().length() == 0) {
                MessageDialogs.showWarning(dialog.owner.getFrame(), "Please Select Constituent");
                dialog.constituentField.requestFocus();
                return;
            }
            // A constituent counts as a duplicate when any row already holds its id, regardless of
            // which item that row belongs to.
            for (int i = 0; i < dialog.rows.size(); i++) {
                StockEntry store = (StockEntry) dialog.rows.elementAt(i);

                if (dialog.owner.getProductByName(dialog.constituentField.getSelectedText()).getId() == store.getConstituentId()) {
                    MessageDialogs.showWarning(JewelMessageHandler.getInstance().getFrame(), "Duplicate Entry Exist");
                    return;
                }
            }

            // Only the ids, the description, the flexible flag and the rounded making and polish
            // amounts come from the form; quantity and weight are fixed at zero.
            stockEntry.setQuantity(BigDecimal.ZERO);
            stockEntry.setWeight(BigDecimal.ZERO);
            stockEntry.setConstituentId(dialog.owner.getProductByName(dialog.constituentField.getSelectedText()).getId());
            stockEntry.setItemId(dialog.owner.getProductByName(dialog.itemField.getSelectedText()).getId());
            stockEntry.setDescription(dialog.descriptionField.getText());
            stockEntry.setFlexibleRate(dialog.flexibleCheckBox.isSelected());
            stockEntry.setMaking(ValueFormatter.roundAmount(ValueFormatter.parse(dialog.makingField.getText())));
            stockEntry.setPolish(ValueFormatter.roundAmount(ValueFormatter.parse(dialog.polishField.getText())));
            dialog.rows.add(stockEntry);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showWarning(dialog.getParent(), "Error in data Added");

        }
        // The validation returns skip this refresh, so a refused entry leaves the table and the
        // amount fields unchanged.
        dialog.itemTable.setRows(dialog.rows);
        dialog.makingField.setText("0.00");
        dialog.polishField.setText("0.00");
    }
}
