/*
 * Shows one OutwardSlipPanel, inside a scroll pane, in a window that is never persisted.
 * getDefault builds a single shared instance the first time it is asked. findInstance first asks
 * the window manager for a component registered under PREFERRED_ID and falls back to getDefault.
 * Both methods are synchronized on the class, so concurrent first calls create at most one
 * instance.
 */
package com.as.jobwork;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the job work outward slip (OutwardSlipPanel).
 */
public final class OutwardSlipTopComponent extends TopComponent {

    private static OutwardSlipTopComponent instance;
    private static final String PREFERRED_ID = "OutwardSlipTopComponent";
    private final OutwardSlipPanel slipPanel;

    private OutwardSlipTopComponent() {
        setName("Outward Slip");
        setToolTipText("Outward Slip window.");
        setLayout(new BorderLayout());
        // The panel gets this window as its parent, and getSlipPanel gives callers access to it.
        slipPanel = new OutwardSlipPanel(this);
        add(new JScrollPane(slipPanel), BorderLayout.CENTER);
    }

    public static synchronized OutwardSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new OutwardSlipTopComponent();
        }
        return instance;
    }

    public static synchronized OutwardSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof OutwardSlipTopComponent) {
            return (OutwardSlipTopComponent) win;
        }
        return getDefault();
    }

    public OutwardSlipPanel getSlipPanel() {
        return slipPanel;
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
