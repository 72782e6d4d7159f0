package com.daltavo.finance;

/**
 * The sales person change as the sale register names it (SaleInvoiceTable "Modify Sale Person":
 * setVoucherIds, then setAction("ModifySalePerson")); it is SalesPersonController, which asks for
 * the name and sends the change.
 */
final class SalePersonController extends SalesPersonController {
    private static SalePersonController instance;

    private SalePersonController() {
    }

    static SalePersonController getInstance() {
        if (instance == null) {
            instance = new SalePersonController();
        }
        return instance;
    }
}
