/*
 * Ctrl+S handler for RepairSlipDialog. It moves focus to the Submit button, checks that the slip
 * date falls in the current financial year, validates the required fields, then builds a
 * RepairSlip from the form and sends it through the dialog's controller. Apart from the focus
 * move, its steps match SubmitButtonListener2.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.RepairSlip;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener3 implements ActionListener {

    private RepairSlipDialog dialog;

    SubmitKeyListener3(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Moves the focus to the submit button, validates the form and, if it is
     * valid, sends the repair slip to the server.
     *
     * @param ite
     */
    @Override
    public final void actionPerformed(ActionEvent ite) {
        // Focus moves to Submit first, even when validation then fails.
        dialog.submitButton.requestFocusInWindow();
        final String message = "Enter Date Between the Current Finanicial Year ";
        // A date out of range shows a warning and returns before any field is validated.
        if (!dialog.dateHelper.isInDateRange(dialog.dateField.getDate())) {
            MessageDialogs.showWarning(dialog, message);
            return;
        }
        // Only the first failing check runs, in the order customer, item, qty, charges; the
        // remaining checks are skipped.
        if (FieldValidator.validateSelection(dialog.customerField, "Customer")
                && FieldValidator.validateSelection(dialog.itemField, "Item")
                && dialog.validator.validateField(dialog.qtyField, "general", "Qty")
                && dialog.validator.validateField(dialog.chargesField, "general", "Charges")) {
            final LedgerAccount customer = (LedgerAccount) dialog.customerField.getSelectedValue();
            final ItemRecord item = (ItemRecord) dialog.itemField.getSelectedValue();
            // The worker is optional and resolved from the typed text through getPartyByName
            // rather than from the lookup's selection.
            final LedgerAccount worker = dialog.controller.getPartyByName(dialog.workerField.getText());
            final RepairSlip slip = new RepairSlip();
            slip.setSlipDate(ValueFormatter.toDate(dialog.dateField.getDate()));
            // With no party returned, the worker id, assign date and delivery date stay unset on
            // the slip.
            if (worker != null){
                slip.setWorkerId(worker.getId());
                slip.setFy_from_date(ValueFormatter.toDate(dialog.assignDateField.getDate()));
                slip.setDeliveryDate(ValueFormatter.toDate(dialog.deliveryDateField.getDate()));
            }
            slip.setCustomerId(customer.getId());
            slip.setItemId(item.getId());
            // Both quantity and charges are parsed by formatQuantity, keyed by the selected item's
            // id.
            slip.setQuantity(dialog.dateHelper.formatQuantity(item.getId(), dialog.qtyField.getText()));
            slip.setEstimatedCharges(dialog.dateHelper.formatQuantity(item.getId(), dialog.chargesField.getText()));
            slip.setRemarks(dialog.remarksField.getText());
            dialog.controller.sendMessage(slip);
        }
    }
}
