/*
 * Handles the "Delete" item of the parking table's popup menu. It takes the selected row's id from
 * the owning ParkingTableModel's parkings vector and submits a deletion request through
 * ClientDataCache.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ParkingMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ParkingDeleteListener implements ActionListener {

    private ParkingTableModel owner;

    ParkingDeleteListener(ParkingTableModel parkingTableModel) {
        this.owner = parkingTableModel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        // Only JMenuItem sources whose text equals "Delete", ignoring case, are acted on, and
        // every other source is ignored.
        if (e.getSource() instanceof JMenuItem) {
            JMenuItem menuItem = (JMenuItem) e.getSource();
            if (menuItem.getText().equalsIgnoreCase("Delete")) {
                // A negative index means no selection, so the message is shown over the table
                // panel and nothing is sent.
                if (this.owner.tablePanel.getTable().getSelectedIndex() < 0) {
                    MessageDialogs.showMessage(this.owner.tablePanel, "Please Select a row First");
                    return;
                }

                // A fresh ParkingMessage carrying just the id, module and deletion flag is sent, and
                // the listed entry is left unchanged.
                ParkingMessage pPanel = new ParkingMessage();
                // The selected row index is used directly as the vector index, which matches the
                // row order served by ParkingTableModel.getValueAt.
                pPanel.setId(((ParkingMessage) this.owner.parkings.elementAt(this.owner.tablePanel.getTable().getSelectedIndex())).getId());
                pPanel.setModuleName("SOC");
                pPanel.setDeletionRequest(true);
                ClientDataCache.getInstance().submitRequest(pPanel);
            }
        }
    }
}
