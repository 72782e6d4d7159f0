package com.restaurant;

import java.io.Serializable;

/**
 * Serialization hook: readResolve replaces the deserialised instance with
 * the shared KOTTopComponent returned by getDefault().
 */
final class SingletonResolver implements Serializable {

    /**
     * Every deserialised copy collapses to the one shared instance, so its own state is discarded.
     */
    public final Object readResolve() {
        return KOTTopComponent.getDefault();
    }
}
