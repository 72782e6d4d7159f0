package com.daltavo.finance;

import com.as.client.asui.common.ItemConverter;
import com.as.common.StockEntry;
import com.as.common.messages.ListRequest;
import java.util.Vector;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The stock receipt window, in the editor area: the stock issue window (ExChallanIssueTopComponent)
 * in "Receipt" mode. The finance context and the dispatcher hand it list replies and the reply to a
 * saved receipt; the item type/style report hands it the short stock to receive.
 */
public final class ExChallanReceiptTopComponent extends ExChallanIssueTopComponent {

    private static ExChallanReceiptTopComponent instance;

    private static final String PREFERRED_ID = "ExChallanReceiptTopComponent";

    ExChallanReceiptTopComponent() {
        super("Receipt", "Stock Receipt");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ExChallanReceiptTopComponent getDefault() {
        if (instance == null) {
            instance = new ExChallanReceiptTopComponent();
        }
        return instance;
    }

    public static synchronized ExChallanReceiptTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Stock Receipt component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ExChallanReceiptTopComponent) {
            return (ExChallanReceiptTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    /**
     * The short stock of the item type/style report to receive: one line per entry (its item,
     * type and style, the shortage as quantity), added to the form.
     */
    public void setITSRate(Vector entries) {
        Vector lines = new Vector();
        for (Object entry : entries) {
            lines.add(ItemConverter.toChallanItem((StockEntry) entry));
        }
        ListRequest request = new ListRequest();
        // the form's branch that appends ready lines as they are
        request.setRequestType("Stock_Audit_Convert_Issue");
        request.setItems(lines);
        view.handleItems(request);
    }
}
