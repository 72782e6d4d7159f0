package com.as.client.asui.common;

import com.as.common.messages.AttribRelRequest;

/**
 * Auto sale: asks the server for the sale details of a scanned barcode. The reply comes back as an
 * AttribRelRequest with the same command (GET_SALE_DETAIL_FOR_BARCODE), shown by the barcode sale
 * detail dialog of the response dispatcher.
 */
public final class AutoSaleController {

    private static AutoSaleController instance;

    private String action;

    private AutoSaleController() {
    }

    public static synchronized AutoSaleController getInstance() {
        if (instance == null) {
            instance = new AutoSaleController();
        }
        return instance;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void search(String barcode) {
        AttribRelRequest request = new AttribRelRequest();
        request.setCommand(action);
        request.setKey(barcode.trim());
        ClientDataCache.getInstance().submitRequest(request);
    }
}
