package com.as.agency;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Agency..............");
        // The message handler and the menu are registered under the same key, 5017, the id
        // ReportMenuBuilder asks for the agency (BOP) branch.
        ClientDataCache.getInstance().putWindow(5017, AgencyModule.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5017), AgencyModuleProvider.getInstance());
    }
}
