package com.as.interfaces;

import java.util.List;

/**
 * Callbacks of the module registry, implemented by CapLinkModuleRegistry.
 */
public interface ModuleRegistry {

    List<ModuleComponent> createModules();
}
