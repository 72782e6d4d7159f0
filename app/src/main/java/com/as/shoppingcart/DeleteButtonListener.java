/*
 * Handles the dialog's Delete button: it takes the rate row selected in the table and sends it to
 * the controller as a delete request. If no row is selected, it shows a prompt and sends nothing.
 */
package com.as.shoppingcart;

import com.as.client.asui.common.ClientDataCache;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.cart.ItemSetRateMessage;

final class DeleteButtonListener implements ActionListener {

    private ItemSetRateDialog obj;

    DeleteButtonListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        if (obj.table.getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
            return;
        }
        ItemSetRateMessage selectedItem = (ItemSetRateMessage) obj.cartItems.elementAt(obj.table.getSelectedRowIndex());
        // The row object from the dialog's list is sent itself, with only its message key changed
        // to the delete key.
        selectedItem.setMsg_key("DELETE_ITEM_SET_RATE");
        obj.controller.sendMessage(selectedItem);
    }
}
