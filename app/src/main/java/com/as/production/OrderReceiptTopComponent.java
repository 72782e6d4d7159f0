/*
 * A NetBeans window for the order receipt form, created once and looked up through the window
 * system by its ID. The window is never saved between sessions, and it offers callbacks for a
 * receipt's success or failure.
 */
package com.as.production;

import com.as.common.messages.ListMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Order Receipt form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "OrderReceiptTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class OrderReceiptTopComponent extends TopComponent {

    private static OrderReceiptTopComponent instance;
    private final DataService service = DataService.getInstance();

    public OrderReceiptTopComponent() {
        setLayout(new BorderLayout());
        setName("Order Receipt");
        setToolTipText("Order Receipt");
    }

    public static synchronized OrderReceiptTopComponent getDefault() {
        if (instance == null) {
            instance = new OrderReceiptTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized OrderReceiptTopComponent findInstance() {
        // The lookup uses the same ID that preferredID returns and the annotation declares; a
        // different string would find nothing and fall back to the default instance.
        TopComponent win = WindowManager.getDefault().findTopComponent("OrderReceiptTopComponent");
        if (win instanceof OrderReceiptTopComponent) {
            return (OrderReceiptTopComponent) win;
        }
        // When a component of another class holds this ID, a warning is logged and the default
        // instance is returned instead.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'OrderReceiptTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "OrderReceiptTopComponent";
    }


    public void receiptEnteredSuccessfully() {
    }

    public void receiptEntranceFailed(ListMessage a0) {
    }
}
