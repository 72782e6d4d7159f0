/*
 * When the module is restored, it registers the society handler and module panel with
 * ClientDataCache under key 5005.
 */
package com.selnetro.client.society;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {
    public void restored() {
        System.out.println("Loading Society......");
        ClientDataCache.getInstance().putWindow(5005, SocietyMessageHandler.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5005), SocietyModule.getInstance());
    }
}
