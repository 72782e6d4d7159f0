package com.app.payroll;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Payroll..............");
        // The module and its menu are registered under the same key, 5021, the id the payroll
        // menu root carries and the id WindowRouter and ReportMenuBuilder ask for.
        ClientDataCache.getInstance().putWindow(5021, PayrollManager.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5021), PayrollMenuProvider.getInstance());
    }
}
