/*
 * Menu action that opens the consumption chart window and brings it to the front.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class ConsumptionChartAction extends AbstractAction {

    public ConsumptionChartAction() {
        // The display name comes from the module's resource bundle under this key.
        super(NbBundle.getMessage(ConsumptionChartAction.class, 
                    "CTL_ConsumptionChartAction"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TopComponent win = ConsumptionChartWindow.findInstance();
        win.open();
        win.requestActive();
    }
}
