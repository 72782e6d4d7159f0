package com.as.interfaces;

/**
 * Marker: abstract module, implemented by CapLinkModule.
 */
public interface AbstractModule {
}
