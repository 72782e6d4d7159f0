package com.as.interfaces;

import org.openide.util.Lookup;

/**
 * Callbacks of the module component, implemented by CapLinkModel, CapLinkServiceImpl.
 */
public interface ModuleComponent {

    default void initialize(Lookup context) { }
}
