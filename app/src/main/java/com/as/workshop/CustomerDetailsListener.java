/*
 * Handles the Customer Details button by opening the "WORKSHOP" module through the
 * WorkshopController singleton, then passing the dialog's vehicleData to updateWindow; that field
 * stays null until setVehicleData has run.
 */
package com.as.workshop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CustomerDetailsListener implements ActionListener {

    private VehicleDetailsDialog form;

    CustomerDetailsListener(VehicleDetailsDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkshopController controller = WorkshopController.getInstance();
        controller.openWorkshop("WORKSHOP");
        controller.updateWindow(form.vehicleData);
    }
}
