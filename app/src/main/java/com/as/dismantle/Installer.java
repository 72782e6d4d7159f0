package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/** Registers the dismantling handler and menu under the module id 5012. */
public class Installer extends ModuleInstall {

    public void restored() {
        System.out.println("Loading Dismantle......");
        ClientDataCache.getInstance().putWindow(DismantleMenu.MODULE_ID, AppContext.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(DismantleMenu.MODULE_ID), DismantleMenu.getInstance());
    }
}
