/*
 * Wraps the FAQ panel in a window that fills its whole area, and hands out one lazily created
 * shared instance through getDefault.
 */
package com.as.client.asui.actions;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

public class FaqTopComponent extends TopComponent {

    private final FaqPanel content;
    private static FaqTopComponent instance;

    public FaqTopComponent() {
        content = FaqPanel.getInstance();
        setLayout(new BorderLayout());
        add(content, BorderLayout.CENTER);
        setName("FAQ");
        setToolTipText("This is a FAQ Window");
    }

    /**
     * @return singleton instance of this class
     */
    public synchronized static FaqTopComponent getDefault() {
        // Because the method is synchronized, concurrent first calls still create only one
        // instance.
        if (instance == null) {
            instance = new FaqTopComponent();
        }
        return instance;
    }
}
