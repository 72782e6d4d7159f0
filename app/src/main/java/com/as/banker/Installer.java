package com.as.banker;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

/**
 * Manages a module's lifecycle. Remember that an installer is optional and
 * often not needed at all.
 */
public class Installer extends ModuleInstall {

    /**
     * Registers the Banker handler and menu under the same id 5018, then defers hiding the toolbar
     * until the window system reports the UI is ready.
     */
    public void restored() {
		System.out.println("Loading Banker......");
		ClientDataCache.getInstance().putWindow(5018,BankerHandler.getInstance());
		ClientDataCache.getInstance().putPanel(Integer.valueOf(5018),BankerModuleMenu.getInstance());
		WindowManager.getDefault().invokeWhenUIReady(new ToolbarHider(this));
    }

}
