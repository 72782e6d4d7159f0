/*
 * When the module is restored, prints a loading message and registers the shared print context
 * with the client data cache.
 */
package com.as.restprint;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Restaurant Print......");
        ClientDataCache.getInstance().register(com.as.restprint.AppContext.getInstance());
    }

}
