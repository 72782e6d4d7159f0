package com.as.interfaces;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * The "please wait" window shown while a request to an outside portal (e-way bill, e-invoice,
 * GST returns) is on its way: started after the request is sent, hidden by the reply's handler.
 * There is one such window; create returns it once built.
 */
public final class WaitDialog extends JDialog {

    private static WaitDialog instance;

    /** Replies counted by advance while a multi-part reply comes in (004 GSTR-2 fetch). */
    private int progress;

    private JLabel label;

    private WaitDialog(Frame owner, boolean modal) {
        super(owner, "Please wait", modal);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        label = new JLabel("Request sent, waiting for the reply ...");
        label.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        getContentPane().add(label, BorderLayout.CENTER);
        pack();
    }

    /** The wait window (built on the first call, owned by the frame given then). */
    public static synchronized WaitDialog create(Frame owner, boolean modal) {
        if (instance == null) {
            instance = new WaitDialog(owner, modal);
        }
        return instance;
    }

    /** Counts one more part of the reply received and shows the count. */
    public void advance() {
        progress++;
        label.setText("Request sent, replies received: " + progress);
    }

    /** Shows the window over its owner. */
    public void start() {
        progress = 0;
        label.setText("Request sent, waiting for the reply ...");
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
