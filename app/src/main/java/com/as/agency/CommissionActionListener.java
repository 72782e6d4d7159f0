package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup menu actions of the agency discount (commission) report: change the in or out commission
 * of the selected rows, or delete them.
 */
final class CommissionActionListener implements ActionListener {

    private final AgencyCommissionTableModel model;

    CommissionActionListener(AgencyCommissionTableModel model) {
        this.model = model;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand() == null) {
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Modify In Commission")) {
            AgencyCommissionTableModel.openCommissionInDialog(model);
        } else if (e.getActionCommand().equalsIgnoreCase("Modify Out Commission")) {
            AgencyCommissionTableModel.openCommissionOutDialog(model);
        } else if (e.getActionCommand().equalsIgnoreCase("Delete")) {
            AgencyCommissionTableModel.deleteSelectedCommissions(model);
        }
    }
}
