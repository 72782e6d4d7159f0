package com.as.crm;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading CRM..............");
        // The message handler and the menu are registered under the same key, 5032, the id
        // ReportMenuBuilder asks for the CRM branch.
        ClientDataCache.getInstance().putWindow(5032, CrmMessageHandler.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5032), CrmMenuHandler.getInstance());
    }
}
