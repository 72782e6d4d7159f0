package com.as.interfaces;

import java.util.List;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * A module (CapLinkModule) whose registry's components are put in one lookup and initialized with it,
 * so that each component can find the others.
 */
public abstract class AbstractModule {

    private Lookup lookup = Lookup.EMPTY;

    public final void setRegistry(ModuleRegistry registry) {
        List<ModuleComponent> modules = registry.getModules();
        this.lookup = Lookups.fixed(modules.toArray());
        for (ModuleComponent module : modules)
            module.initialize(this.lookup);
    }
}
