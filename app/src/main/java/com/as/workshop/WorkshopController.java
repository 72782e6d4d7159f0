package com.as.workshop;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.VehicleMessage;

import org.openide.windows.TopComponent;

/**
 * Opens the workshop window registered under a module name and hands it the vehicle being edited
 * (as its "vehicle" client property, so the window hears the change).
 */
public final class WorkshopController {

    private static WorkshopController instance;

    private String moduleName;
    private VehicleMessage vehicle;

    public static synchronized WorkshopController getInstance() {
        if (instance == null) {
            instance = new WorkshopController();
        }
        return instance;
    }

    public void openWorkshop(String moduleName) {
        this.moduleName = moduleName;
        TopComponent window = ClientDataCache.getInstance().getComponent(moduleName);
        if (window != null) {
            window.open();
            window.requestActive();
        }
    }

    public void updateWindow(VehicleMessage vehicle) {
        this.vehicle = vehicle;
        TopComponent window = moduleName == null ? null : ClientDataCache.getInstance().getComponent(moduleName);
        if (window != null) {
            window.putClientProperty("vehicle", vehicle);
        }
    }

    public VehicleMessage getVehicle() {
        return vehicle;
    }
}
