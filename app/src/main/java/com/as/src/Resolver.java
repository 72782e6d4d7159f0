package com.as.src;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * Resolves a name for ClientDataCache.invokeByName with invoke type -3, where no tool key picks
 * the module: the name is offered to every module registered in ClientDataCache (the tools
 * invokeById and invokeByName choose from) and the first object one of them gives back is the
 * result; null when no module knows the name.
 */
public final class Resolver {

    private Resolver() {
    }

    public static Object resolve(String name) {
        for (ModuleHandler tool : ClientDataCache.getInstance().getModules()) {
            Object found = tool.invokeByName(name, -3);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
