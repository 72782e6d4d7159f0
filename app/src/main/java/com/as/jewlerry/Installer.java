package com.as.jewlerry;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Jewellery..............");
        // The message handler and the menu are registered under 5007, the module id that
        // JewelleryMenuProvider gives its nodes and checks in onNodeAction.
        ClientDataCache.getInstance().putWindow(5007, JewelMessageHandler.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5007), JewelleryMenuProvider.getInstance());
        // The Jewellery toolbar is hidden once the window system is up.
        WindowManager.getDefault().invokeWhenUIReady(new ToolbarHider(this));
    }
}
