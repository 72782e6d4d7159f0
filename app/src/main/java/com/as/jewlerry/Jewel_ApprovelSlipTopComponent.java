/*
 * Hosts the approval slip form in a NetBeans window that is never persisted. getDefault lazily
 * creates one shared instance. findInstance prefers the copy registered with the window manager
 * under the ID string, so the annotation, preferredID and that lookup must use the same text.
 * setKey rebuilds the scrolled ApprovalSlipPanel only when the key changes, passing it the
 * module's message handler and this window.
 */
package com.as.jewlerry;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the approval slip form (ApprovalSlipPanel); the key set before opening is the form's
 * message.
 */
@TopComponent.Description(preferredID = "Jewel_ApprovelSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class Jewel_ApprovelSlipTopComponent extends TopComponent {

    private static Jewel_ApprovelSlipTopComponent instance;
    private JewelMessageHandler context = JewelMessageHandler.getInstance();
    private ApprovalSlipPanel slipPanel = null;
    private String key = null;

    public Jewel_ApprovelSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Approval Slip");
    }

    public static synchronized Jewel_ApprovelSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new Jewel_ApprovelSlipTopComponent();
        }
        return instance;
    }

    /**
     * The copy the window system holds, else the default instance.
     */
    public static synchronized Jewel_ApprovelSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("Jewel_ApprovelSlipTopComponent");
        if (win instanceof Jewel_ApprovelSlipTopComponent) {
            return (Jewel_ApprovelSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'Jewel_ApprovelSlipTopComponent' ID.");
        }
        return getDefault();
    }

    /**
     * Builds the form for the key; the same key keeps the form that is shown.
     */
    public void setKey(String key) {
        // The key must not be null once a panel exists. On the first call slipPanel is null, so
        // the equals check is skipped.
        if (slipPanel != null && key.equals(this.key)) {
            return;
        }
        this.key = key;
        // Drops the previous scroll pane so only one form is shown at a time.
        removeAll();
        slipPanel = new ApprovalSlipPanel(context, this, key);
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(slipPanel);
        add(pane, BorderLayout.CENTER);
        // Re-lays out the window after its child was swapped.
        revalidate();
    }

    @Override
    public Object writeReplace() {
        // Serialization writes a JewelSerialProxy in place of this window.
        return new JewelSerialProxy();
    }

    @Override
    protected String preferredID() {
        return "Jewel_ApprovelSlipTopComponent";
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }
}
