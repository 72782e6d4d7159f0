package com.as.client.asui.commonUI;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * The chart dialog that 004's window factory builds (DialogFactory.getChartDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class ChartDialog extends JDialog {

    public ChartDialog(Window owner) {
        super(owner);
    }
}
