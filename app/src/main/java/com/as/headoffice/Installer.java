/*
 * On module restore, caches MainApp's instance as a window and HeadOfficeModule's as a panel under
 * key 5015, then defers HeadOfficeToolbarHider until the UI is ready.
 */
package com.as.headoffice;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

	@Override
	public void restored() {
		System.out.println("Loading HeadOffice......");
		ClientDataCache.getInstance().putWindow(5015, MainApp.getInstance());
		ClientDataCache.getInstance().putPanel(Integer.valueOf(5015),
				HeadOfficeModule.getInstance());
		WindowManager.getDefault().invokeWhenUIReady(new HeadOfficeToolbarHider(this));
	}

}
