/*
 * When the module is restored, prints a startup line and registers the ReportFacade singleton with
 * ClientDataCache.
 */
package com.lanriza;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading LanriZa......");
        ClientDataCache.getInstance().register(ReportFacade.getInstance());
    }
}
