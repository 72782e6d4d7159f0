package com.restaurant;

import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

/**
 * Manages a module's lifecycle. Remember that an installer is optional and
 * often not needed at all.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Restaurant......");
        // Message and command handlers are both registered under 5011 when the module is restored.
        com.as.client.asui.common.ClientDataCache.getInstance().putWindow(5011, RestaurantMessageHandler.getInstance());
        com.as.client.asui.common.ClientDataCache.getInstance().putPanel(Integer.valueOf(5011), RestaurantTreeProvider.getInstance());
        // Any further startup work is deferred until the window system reports the UI is ready.
        WindowManager.getDefault().invokeWhenUIReady(new HideRestaurantToolbar(this));
    }
}
