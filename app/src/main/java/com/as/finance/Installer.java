package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/**
 * Joins the finance part (module 5001) to the program: its branch of the explorer tree and its
 * context, which takes the FIN and ADC replies, are registered under its module id.
 */
public class Installer extends ModuleInstall {
    @Override
    public void restored() {
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5001), FinanceMenu.getInstance());
        ClientDataCache.getInstance().putWindow(5001, AppContext.getInstance());
        // the main window as the frame ClientDataCache.getFrame gives (AppContext.showReport sizes its windows by it); nothing else sets it
        org.openide.windows.WindowManager.getDefault().invokeWhenUIReady(() -> ClientDataCache.getInstance().setMainFrame(org.openide.windows.WindowManager.getDefault().getMainWindow()));
    }
}
