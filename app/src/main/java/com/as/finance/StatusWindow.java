package com.as.finance;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The status window that 004's window factory builds (DialogFactory.getStatusWindow). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class StatusWindow extends JDialog {

    public StatusWindow(Frame owner) {
        super(owner);
    }
}
