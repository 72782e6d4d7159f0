package com.as.finance;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The dialog owner that 004's window factory builds (DialogFactory.getRiskWindow). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class DialogOwner extends JDialog {

    public DialogOwner(Frame owner) {
        super(owner);
    }
}
