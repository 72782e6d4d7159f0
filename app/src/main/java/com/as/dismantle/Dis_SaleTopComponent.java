/*
 * A NetBeans Platform window holding the sale-mode InvoicePanel, made once and reused like the
 * purchase window. It also acts as a SalePurchaseListener. addSalePurchaseOrderListener registers
 * it with the client cache under its preferred id. Each created, updated or failed callback for an
 * invoice whose isOriginalClient is true unregisters it again before reporting the outcome.
 * Success clears the form; failure shows the fail message and re-enables the panel's actions so
 * the user can submit again.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Invoice;
import com.as.interfaces.SalePurchaseListener;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/** Window of the dismantling sales invoice (InvoicePanel in sale mode). */
public final class Dis_SaleTopComponent extends TopComponent implements SalePurchaseListener {

    private static Dis_SaleTopComponent instance;
    private static final String PREFERRED_ID = "Dis_SaleTopComponent";
    private final InvoicePanel invoicePanel;

    private Dis_SaleTopComponent() {
        setName("Dismantle Sales Invoice");
        setToolTipText("Vehicle dismantling sales invoice.");
        setLayout(new BorderLayout());
        invoicePanel = new InvoicePanel(this, "Sale");
        add(new JScrollPane(invoicePanel), BorderLayout.CENTER);
    }

    public static synchronized Dis_SaleTopComponent getDefault() {
        if (instance == null) {
            instance = new Dis_SaleTopComponent();
        }
        return instance;
    }

    public static synchronized Dis_SaleTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof Dis_SaleTopComponent) {
            return (Dis_SaleTopComponent) win;
        }
        return getDefault();
    }

    public InvoicePanel getInvoicePanel() {
        return invoicePanel;
    }

    /** Listens for the save reply of the quote or enquiry being submitted. */
    public void addSalePurchaseOrderListener() {
        ClientDataCache.getInstance().registerSalePurchaseListener(PREFERRED_ID, this);
    }

    public void removeSalePurchaseOrderListener() {
        ClientDataCache.getInstance().unregisterSalePurchaseListener(PREFERRED_ID);
    }

    @Override
    public void salePurchaseCreatedSuccessfully(Invoice invoice) {
        // Replies where isOriginalClient is false are ignored, leaving the listener registered and
        // the form untouched.
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showInfo(this, "Saved against order number : " + invoice.getOrderNo());
            invoicePanel.clearForm();
        }
    }

    @Override
    public void salePurchaseUpdatedSuccessfully(Invoice invoice) {
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showInfo(this, "Modified sucessfully.");
            invoicePanel.clearForm();
        }
    }

    @Override
    public void salePurchaseCreatedFailed(Invoice invoice) {
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            // When a fail message is present it goes on its own line after "Failed"; with none the
            // text is just "Failed ".
            MessageDialogs.showError(this, "Failed " + (invoice.getFailMessage() != null ? "\n " + invoice.getFailMessage() : ""));
            // Re-enabling the actions lets the same form, kept as entered, be submitted again.
            invoicePanel.setActionsEnabled(true);
        }
    }

    @Override
    public int getPersistenceType() {
        // Not persisted between sessions, like the purchase window.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
