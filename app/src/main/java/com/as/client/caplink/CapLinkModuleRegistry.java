/*
 * Lazily created registry singleton whose createModules builds fresh model and service instances
 * on every call.
 */
package com.as.client.caplink;

import com.as.client.caplink.models.CapLinkModel;
import com.as.client.caplink.services.CapLinkServiceImpl;
import com.as.interfaces.ModuleComponent;
import com.as.interfaces.ModuleRegistry;

import java.util.ArrayList;
import java.util.List;

public final class CapLinkModuleRegistry extends ModuleRegistry {

    private static CapLinkModuleRegistry instance;

    public static CapLinkModuleRegistry getInstance() {
        if (instance == null)
            instance = new CapLinkModuleRegistry();
        return instance;
    }

    @Override
    protected final List<ModuleComponent> createModules() {
        // A raw list is returned as List<ModuleComponent>; both entries implement ModuleComponent,
        // so nothing of another type is added.
        List result = new ArrayList();
        result.add(new CapLinkModel());
        result.add(new CapLinkServiceImpl());
        return result;
    }
}
