/*
 * When the module is restored, it logs a line and registers the PackagingModule singleton as a
 * window and the PackagingMenu singleton as a panel, both under key 5024.
 */
package com.as.packaging;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Packaging..............");
        ClientDataCache.getInstance().putWindow(5024, PackagingModule.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5024), PackagingMenu.getInstance());
    }
}
