package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.DataRequest;

import java.util.Vector;

/**
 * Changes the sales person of the selected vouchers (004 purchase register "ModifyPurPerson"):
 * setRows takes the entry ids, setAction asks for the sales person's name and sends a DataRequest
 * of that action with the ids and the name.
 */
class SalesPersonController {
    private static SalesPersonController instance;
    private Vector rows = new Vector();

    SalesPersonController() {
    }

    static SalesPersonController getInstance() {
        if (instance == null) {
            instance = new SalesPersonController();
        }
        return instance;
    }

    /** The ids of the vouchers to change. */
    void setRows(Vector rows) {
        this.rows = rows;
    }

    /** = setRows. */
    void setVoucherIds(Vector rows) {
        setRows(rows);
    }

    /** Asks for the sales person and sends the change as a request of this action. */
    void setAction(String action) {
        String name = javax.swing.JOptionPane.showInputDialog(ClientDataCache.getInstance().getFrame(), "Sales Person", "Modify Sales Person", javax.swing.JOptionPane.QUESTION_MESSAGE);
        if (name == null) {
            return;
        }
        DataRequest request = new DataRequest();
        request.setModuleName("FIN");
        request.setRequestType(action);
        request.setIds(rows);
        request.setName(name.trim());
        ClientDataCache.getInstance().submitRequest(request);
    }
}
