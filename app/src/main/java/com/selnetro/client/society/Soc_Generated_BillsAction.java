/*
 * Menu action that opens the generated bills window and brings it to the front.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class Soc_Generated_BillsAction extends AbstractAction {
    public Soc_Generated_BillsAction() {
        super(NbBundle.getMessage(Soc_Generated_BillsAction.class, "CTL_Soc_Generated_BillsAction"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The window comes from findInstance.
        TopComponent win = GeneratedBillsWindow.findInstance();
        win.open();
        win.requestActive();
    }
}
