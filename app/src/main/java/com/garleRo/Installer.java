/*
 * On module restore, registers the branch message handler and a lazily created BranchModule with
 * ClientDataCache under code 5031. It then queues an EmptyRunnable to run once the window system's
 * UI is ready.
 */
package com.garleRo;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

	@Override
	public void restored() {
                System.out.println("Loading Branch Accounting Module......");
		ClientDataCache.getInstance().putWindow(5031, BranchMessageHandler.getInstance());
                if (BranchModule.instance == null) {
                    BranchModule.instance = new BranchModule();
                }
                ClientDataCache.getInstance().putPanel(5031, BranchModule.instance);
                WindowManager.getDefault().invokeWhenUIReady(new EmptyRunnable(this));
    }
                       
}
