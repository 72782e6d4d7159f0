package com.as.finance;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The market window that 004's window factory builds (DialogFactory.getMarketWindow). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class MarketWindow extends JDialog {

    public MarketWindow(Frame owner) {
        super(owner);
    }
}
