/*
 * Lazily creates one module instance and, on first access only, gives it the registry singleton.
 */
package com.as.client.caplink;

import com.as.interfaces.AbstractModule;

public final class CapLinkModule extends AbstractModule {

    private static CapLinkModule instance;

    public static CapLinkModule getInstance() {
        if (instance == null) {
            instance = new CapLinkModule();
            instance.setRegistry(CapLinkModuleRegistry.getInstance());
        }
        return instance;
    }

}
