/*
 * Menu action that opens the bill generation window and brings it to the front.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class Generate_Bill_Action extends AbstractAction {
    public Generate_Bill_Action() {
        super(NbBundle.getMessage(Generate_Bill_Action.class, "CTL_Generate_Bill_Action"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The window comes from findInstance.
        TopComponent win = GenerateBillWindow.findInstance();
        win.open();
        win.requestActive();
    }
}
