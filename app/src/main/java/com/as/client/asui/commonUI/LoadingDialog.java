package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * The "loading" window shown over the main frame while the company data of a login is being
 * loaded (004 FinanceMessageHandler2); the handler that finishes the load hides it again.
 */
public final class LoadingDialog extends JDialog {

    public LoadingDialog(Frame owner) {
        super(owner, "Loading", false);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JLabel label = new JLabel("Loading company data, please wait ...");
        label.setBorder(BorderFactory.createEmptyBorder(15, 25, 10, 25));
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        getContentPane().add(label, BorderLayout.CENTER);
        getContentPane().add(bar, BorderLayout.SOUTH);
        pack();
    }

    /** Shows the window over its owner while loading, hides it when done. */
    public void showLoading(boolean loading) {
        if (loading) {
            setLocationRelativeTo(getOwner());
        }
        setVisible(loading);
    }

    /** = showLoading (ResponseDispatcher clears the busy state after the item openings merge). */
    public void setBusy(boolean busy) {
        showLoading(busy);
    }
}
