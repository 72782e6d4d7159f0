/*
 * A NetBeans Platform window holding the purchase-mode InvoicePanel. One instance is made lazily
 * and reused, and findInstance prefers the window the window manager already holds under the
 * preferred id.
 */
package com.as.dismantle;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/** Window of the dismantling purchase invoice (InvoicePanel in purchase mode). */
public final class Dis_PurchaseTopComponent extends TopComponent {

    private static Dis_PurchaseTopComponent instance;
    private static final String PREFERRED_ID = "Dis_PurchaseTopComponent";
    private final InvoicePanel invoicePanel;

    private Dis_PurchaseTopComponent() {
        setName("Dismantle Purchase Invoice");
        setToolTipText("Vehicle dismantling purchase invoice.");
        setLayout(new BorderLayout());
        invoicePanel = new InvoicePanel(this, "Purchase");
        add(new JScrollPane(invoicePanel), BorderLayout.CENTER);
    }

    public static synchronized Dis_PurchaseTopComponent getDefault() {
        if (instance == null) {
            instance = new Dis_PurchaseTopComponent();
        }
        return instance;
    }

    public static synchronized Dis_PurchaseTopComponent findInstance() {
        // The window manager may hold a window under this id; if it is not of this class, the
        // lazily made singleton is used instead.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof Dis_PurchaseTopComponent) {
            return (Dis_PurchaseTopComponent) win;
        }
        return getDefault();
    }

    public InvoicePanel getInvoicePanel() {
        return invoicePanel;
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER means the window is not saved between sessions and so is not restored
        // on startup.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
