/*
 * Handles the delete button. When a row is selected it gives that row's message the key
 * DELETE_PAYMENT_GATEWAY and sends it through the dialog's handler. Any exception is shown as one
 * generic failure message.
 */
package com.as.shoppingcart;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.cart.PaymentGatewayMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener {
    private PaymentGatewayDialog dialog;
    DeleteActionListener(final PaymentGatewayDialog window) {
		super();
		dialog = window;
	}
	@Override
	public final void actionPerformed(final ActionEvent event) {
            @SuppressWarnings( "UnusedAssignment" )
            PaymentGatewayDialog form = dialog ;
            ActionEvent evt = event;
            if (evt.getSource() == form.deleteButton) {
                try {
                    if (form.table.getSelectedRowIndex() != -1 && form.gatewayList != null && form.gatewayList.size() > 0) {
                        // The table index is used directly on gatewayList, which matches because
                        // the dialog's getValueAt reads rows the same way.
                        PaymentGatewayMessage selectedRow = (PaymentGatewayMessage) form.gatewayList.elementAt(form.table.getSelectedRowIndex());
                        selectedRow.setMsg_key("DELETE_PAYMENT_GATEWAY");
                        form.service.sendMessage(selectedRow);
                    }
                } catch (Exception e) {
                    MessageDialogs.showMessage(dialog, "The Delete operation cannot be performed");
                }
            }
    }
}
