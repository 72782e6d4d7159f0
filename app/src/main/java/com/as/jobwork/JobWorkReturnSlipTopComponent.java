/*
 * Hosts the return slip panel in a scrollable window, shared as one instance that is found by
 * preferred id or built lazily. JobWorkModule fetches the panel through findInstance to feed it
 * slip lists, slip details and the confirmation of a saved return.
 */
package com.as.jobwork;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the job work return slip (ReturnSlipPanel).
 */
public final class JobWorkReturnSlipTopComponent extends TopComponent {

    private static JobWorkReturnSlipTopComponent instance;
    private static final String PREFERRED_ID = "JobWorkReturnSlipTopComponent";
    private final ReturnSlipPanel slipPanel;

    private JobWorkReturnSlipTopComponent() {
        setName("Job Work Return Slip");
        setToolTipText("Job Work Return Slip window.");
        setLayout(new BorderLayout());
        // The panel gets the shared LookupService and this window; it is built once with the
        // window and kept for the window's lifetime.
        slipPanel = new ReturnSlipPanel(LookupService.getInstance(), this);
        add(new JScrollPane(slipPanel), BorderLayout.CENTER);
    }

    public static synchronized JobWorkReturnSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new JobWorkReturnSlipTopComponent();
        }
        return instance;
    }

    /**
     * A component of another class registered under this id is ignored, and the singleton is
     * returned instead.
     */
    public static synchronized JobWorkReturnSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof JobWorkReturnSlipTopComponent) {
            return (JobWorkReturnSlipTopComponent) win;
        }
        return getDefault();
    }

    public ReturnSlipPanel getSlipPanel() {
        return slipPanel;
    }

    /** On opening, the slips to return against are asked for as the panel's Inward box asks (outward slips while it is off). */
    @Override
    protected void componentOpened() {
        slipPanel.inwardBoxActionPerformed(null);
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER keeps the window out of the saved window layout, so it is not restored
        // in a later session.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
