package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/**
 * Registers the clinic module's message handler and its explorer tree branch under id 5009.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Clinic......");
        ClientDataCache.getInstance().putWindow(5009, ClientSession.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5009), ClinicMenu.getInstance());
    }
}
