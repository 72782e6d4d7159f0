/*
 * When the module is restored, registers the fund message handler as window 5029 and the single
 * FundModule instance as panel 5029 in the client data cache. It then schedules an installer task
 * to run once the window system UI is ready.
 */
package com.as.FundMgnt;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Fund Module......");
        ClientDataCache.getInstance().putWindow(5029, FundMessageHandler.getInstance());
        ClientDataCache session = ClientDataCache.getInstance();
        Integer messageId = 5029;
        // FundModule is created only if no instance exists yet, so repeated restores reuse it.
        if (FundModule.instance == null) {
            FundModule.instance = new FundModule();
        }
        session.putPanel(messageId, FundModule.instance);
        WindowManager.getDefault().invokeWhenUIReady(new InstallerTask(this));
    }
}
