package com.as.finance;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The settings panel that 004's window factory builds (DialogFactory.getSettingsPanel). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class SettingsPanel extends JDialog {

    public SettingsPanel(Frame owner) {
        super(owner);
    }
}
