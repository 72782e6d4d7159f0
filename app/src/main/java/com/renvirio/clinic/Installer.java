package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/**
 * Registers the clinic module's message handler under id 5027 (the id its callers ask for:
 * WindowRouter's clinic lists, the clinic prints' vital texts, the module list) and its explorer
 * tree branch under id 5009 (ReportMenuBuilder's clinic node). The handler is registered once:
 * every registered handler is offered every message.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        System.out.println("Loading Clinic......");
        ClientDataCache.getInstance().putWindow(5027, ClientSession.getInstance());
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5009), ClinicMenu.getInstance());
    }
}
