package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;

import org.openide.modules.ModuleInstall;

/**
 * The institute module (INS, id 5008): registers its message handler and its explorer tree with
 * the central client context.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        ClientDataCache.getInstance().putWindow(5008, InstituteHandler.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5008), InstituteMenu.getInstance());
    }
}
