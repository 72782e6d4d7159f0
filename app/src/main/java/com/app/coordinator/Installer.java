package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/**
 * Registers the Coordinator (CORD) module's message handler and menu tree with the client under
 * the module id 5020.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Coordinator......");
        ClientDataCache.getInstance().putWindow(5020, CoordinatorMessageHandler.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5020), CoordinatorMenu.getInstance());
    }
}
