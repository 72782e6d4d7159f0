package com.as.interfaces;

import java.util.List;

/**
 * Supplies a module's components (CapLinkModuleRegistry); they are created once, on first use.
 */
public abstract class ModuleRegistry {

    private List<ModuleComponent> modules;

    protected abstract List<ModuleComponent> createModules();

    public final List<ModuleComponent> getModules() {
        if (this.modules == null)
            this.modules = createModules();
        return this.modules;
    }
}
