package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/**
 * Joins the finance part (module 5001) to the program: its branch of the explorer tree is
 * registered under its module id.
 */
public class Installer extends ModuleInstall {
    @Override
    public void restored() {
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5001), FinanceMenu.getInstance());
    }
}
