/*
 * Hosts one BatchListPanel inside a NetBeans window that is created lazily as a single shared
 * instance. Callers reach the panel or its Submit button through this window, and setResponse
 * hands server replies on to the panel to render. The window is never persisted between sessions.
 */
package com.as.client.institute;

import com.as.common.messages.BatchListMessage;
import com.as.common.messages.FeeMonthMessage;

import java.awt.BorderLayout;

import javax.swing.JButton;

import org.openide.windows.TopComponent;

/** The student (batch) list window: BatchListPanel's filters and table; an SL reply fills it. */
public final class BatchListTopComponent extends TopComponent {

    private static BatchListTopComponent instance;

    private final BatchListPanel panel;

    private BatchListTopComponent() {
        setName("Student List");
        setDisplayName("Student List");
        setLayout(new BorderLayout());
        panel = new BatchListPanel(InstituteHandler.getInstance(), this);
        add(panel, BorderLayout.CENTER);
    }

    /**
     * Synchronized so two callers cannot both see null and build two windows, each with its own
     * panel.
     */
    public static synchronized BatchListTopComponent findInstance() {
        if (instance == null) {
            instance = new BatchListTopComponent();
        }
        return instance;
    }

    public final BatchListPanel getPanel() {
        return panel;
    }

    public final JButton getSubmitButton() {
        return panel.getSubmitButton();
    }

    /** An SL reply: its rows are shown (a reply without rows re-enables Submit only). */
    public final void setResponse(FeeMonthMessage response) {
        // Any reply that is not a BatchListMessage, null included, is ignored.
        if (response instanceof BatchListMessage) {
            panel.showBatchList((BatchListMessage) response);
        }
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "BatchListTopComponent";
    }
}
