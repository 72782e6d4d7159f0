package com.as.client.asui.common;

import com.as.common.VoucherEntry;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.PrintConfigMessage;

import javax.swing.JDialog;

/**
 * The order print of a book configuration's preview (004 BookConfigPanel: the SOM_Config / POM_Config
 * reply, a sample order, is made into one, set not editable and printed with the form's
 * configuration). Its form is not in the program; it holds only what that caller uses. print hands
 * the order on to OrderPrinter, the program's order print, with the print options held for the book
 * (ClientDataCache.getOrdersById, the book configurations as the login data gives them; the form's
 * unsaved values are a VoucherEntry, which OrderPrinter does not read), else the orders' default
 * options (OrderPrinter.printOrder()).
 */
public class OrderConfigDialog extends JDialog {

    private final PrintConfigMessage message;
    private boolean editable = true;

    public OrderConfigDialog(PrintConfigMessage message) {
        super(ClientDataCache.getInstance().getFrame(), "Order Print Configuration", false);
        this.message = message;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final boolean isEditable() {
        return editable;
    }

    /** Prints the sample order of the reply (nothing when the reply is not an order). */
    public final void print(VoucherEntry config) {
        if (!(message instanceof Invoice)) {
            return;
        }
        OrderPrinter printer = new OrderPrinter((Invoice) message);
        printer.display(false);
        DocumentOptions options = config == null ? null : ClientDataCache.getInstance().getOrdersById().get(config.getId());
        if (options != null) {
            printer.printOrder(options);
        } else {
            printer.printOrder();
        }
    }
}
