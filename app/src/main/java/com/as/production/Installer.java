package com.as.production;


import com.as.client.asui.common.ClientDataCache;
import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

/**
 * Registers the production module's handler ({@link DataService}) and its
 * part of the explorer tree ({@link ProductionMenu}) under the module id 5002.
 * The Production toolbar is hidden until DataService shows it with the
 * production data after login.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Production..............");
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5002), ProductionMenu.getInstance());
        WindowManager.getDefault().invokeWhenUIReady(() -> {
            Toolbar toolbar = ToolbarPool.getDefault().findToolbar("Production");
            if (toolbar != null) {
                toolbar.setVisible(false);
            }
        });
    }
}
