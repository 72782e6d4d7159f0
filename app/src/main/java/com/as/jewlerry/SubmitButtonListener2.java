/*
 * Submit-button handler for RepairSlipDialog. It checks that the slip date falls in the current
 * financial year, validates the required fields, builds a RepairSlip from the form and sends it
 * through the dialog's controller. SubmitKeyListener3 runs the same steps for Ctrl+S.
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

final class SubmitButtonListener2 implements ActionListener {

    private RepairSlipDialog dialog;

    SubmitButtonListener2(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The form is validated, if the form is valid, then the message with the
     * form data is sent to the server.
     *
     * @param ite
     */
    @Override
    public final void actionPerformed(ActionEvent ite) {
        final String message = "Enter Date Between the Current Finanicial Year ";
        // A date out of range shows a warning and returns before any field is validated.
        if (!dialog.dateHelper.isInDateRange(dialog.dateField.getDate())) {
            MessageDialogs.showWarning(dialog, message);
            return;
        }
        // The && chain stops at the first failing check, so customer, item, qty and charges are
        // checked in that order and later checks are skipped.
        if (FieldValidator.validateSelection(dialog.customerField, "Customer")
                && FieldValidator.validateSelection(dialog.itemField, "Item")
                && dialog.validator.validateField(dialog.qtyField, "general", "Qty")
                && dialog.validator.validateField(dialog.chargesField, "general", "Charges")) {
            final LedgerAccount customer = (LedgerAccount) dialog.customerField.getSelectedValue();
            final ItemRecord item = (ItemRecord) dialog.itemField.getSelectedValue();
            // The worker is optional and found by its typed name, not by lookup selection, so free
            // text can still match a party.
            final LedgerAccount worker = dialog.controller.getPartyByName(dialog.workerField.getText());
            final RepairSlip slip = new RepairSlip();
            slip.setSlipDate(ValueFormatter.toDate(dialog.dateField.getDate()));
            // Without a worker, the worker id, assign date and delivery date stay unset on the
            // slip.
            if (worker != null){
                slip.setWorkerId(worker.getId());
                slip.setFy_from_date(ValueFormatter.toDate(dialog.assignDateField.getDate()));
                slip.setDeliveryDate(ValueFormatter.toDate(dialog.deliveryDateField.getDate()));
            }
            slip.setCustomerId(customer.getId());
            slip.setItemId(item.getId());
            // Quantity and charges are both parsed by formatQuantity, keyed by the selected item's
            // id.
            slip.setQuantity(dialog.dateHelper.formatQuantity(item.getId(), dialog.qtyField.getText()));
            slip.setEstimatedCharges(dialog.dateHelper.formatQuantity(item.getId(), dialog.chargesField.getText()));
            slip.setRemarks(dialog.remarksField.getText());
            dialog.controller.sendMessage(slip);
        }
    }
}
