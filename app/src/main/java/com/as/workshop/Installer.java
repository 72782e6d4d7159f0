package com.as.workshop;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/** Registers the workshop handler and menu under the module id 5014 (WORKSHOP MODULE). */
public class Installer extends ModuleInstall {

    public void restored() {
        System.out.println("Loading Workshop......");
        ClientDataCache.getInstance().putWindow(WorkshopMenu.MODULE_ID, ApplicationContext.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(WorkshopMenu.MODULE_ID), WorkshopMenu.getInstance());
    }
}
