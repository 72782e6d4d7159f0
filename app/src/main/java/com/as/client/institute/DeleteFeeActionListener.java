package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "Delete Fee" popup item of the fees master report. */
final class DeleteFeeActionListener implements ActionListener {

    private final FeesMasterReport owner;

    DeleteFeeActionListener(FeesMasterReport owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.deleteFee();
    }
}
