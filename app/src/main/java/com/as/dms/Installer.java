/*
 * NetBeans module startup hook: when the module is restored it logs a line and registers both the
 * DMS manager and the DMS module panel with ClientDataCache under one shared key.
 */
package com.as.dms;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall{
	
    public void restored(){       
        System.out.println("Loading DMS Module......");
        ClientDataCache.getInstance().putWindow(5023, DmsManager.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5023), DmsModule.getInstance());               
    }
    
    
}
