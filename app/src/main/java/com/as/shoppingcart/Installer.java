/*
 * When the module is restored, registers the cart message handler and the menu provider with the
 * client cache under key 5030. It creates the provider only once, then queues UiReadyTask to run
 * when the window system is ready.
 */
package com.as.shoppingcart;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {
    @Override
    public void restored() {
        System.out.println("Loading ShoppingCart Module......");
        ClientDataCache.getInstance().putWindow(5030, CartMessageHandler.getInstance());
        if (CartTreeNodes.instance == null) {
            CartTreeNodes.instance = new CartTreeNodes();
        }
        ClientDataCache.getInstance().putPanel(5030, CartTreeNodes.instance);
        WindowManager.getDefault().invokeWhenUIReady(new UiReadyTask(this));
    }
}
