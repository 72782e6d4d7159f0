package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AcceptRequest;
import com.as.common.messages.ItemRate;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Gives the selected sales to a collection boy (SaleInvoiceTable "Collection Boy": setAction("SColl"),
 * then setVoucherIds). Asks for the boy among the held collection boys and sends an AcceptRequest of
 * the action with the voucher ids and the boy's id; the reply (an AcceptRequest "SColl" with the
 * same ids and boy) is applied to the rows by the sale register.
 */
final class CollectionBoyController {
    private static CollectionBoyController instance;
    private String action;

    private CollectionBoyController() {
    }

    static CollectionBoyController getInstance() {
        if (instance == null) {
            instance = new CollectionBoyController();
        }
        return instance;
    }

    /** The request type the change is sent as. */
    void setAction(String action) {
        this.action = action;
    }

    /** Asks for the collection boy and sends the change for these voucher ids. */
    void setVoucherIds(Vector voucherIds) {
        ArrayList names = DropdownOptions.getCollectionBoyNames(false);
        if (names.isEmpty()) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No collection boy defined.");
            return;
        }
        Object chosen = JOptionPane.showInputDialog(ClientDataCache.getInstance().getFrame(), "Collection Boy",
                "Modify Collection Boy", JOptionPane.PLAIN_MESSAGE, null, names.toArray(), names.get(0));
        if (chosen == null) {
            return;
        }
        Object boy = ClientDataCache.getInstance().getCollectionBoysByName().get(chosen.toString());
        if (!(boy instanceof ItemRate) || ((ItemRate) boy).getId() == 0L) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a valid collection boy");
            return;
        }
        AcceptRequest request = new AcceptRequest();
        request.setVoucherIds(voucherIds);
        request.setCollectionBoyId((int) ((ItemRate) boy).getId());
        request.setRequestType(action);
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }
}
