/*
 * Menu action that opens the society master report window and brings it to the front.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class Soc_Master_ReportsAction extends AbstractAction {
    public Soc_Master_ReportsAction() {
        super(NbBundle.getMessage(Soc_Master_ReportsAction.class, "CTL_Soc_Master_ReportsAction"));        
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The window comes from findInstance.
        TopComponent win = SocietyMasterReport.findInstance();
        win.open();
        win.requestActive();
    }
}
