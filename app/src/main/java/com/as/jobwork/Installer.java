package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/** Registers the job work handler and menu under the module id 5004 (JOBWORK MODULE, "JW"). */
public class Installer extends ModuleInstall {

    public void restored() {
        System.out.println("Loading Job Work......");
        ClientDataCache.getInstance().putWindow(JobWorkMenu.MODULE_ID, JobWorkModule.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(JobWorkMenu.MODULE_ID), JobWorkMenu.getInstance());
    }
}
