package com.restaurant;

import java.io.Serializable;

/**
 * 
 * class that acts as a proxy of the component
 *
 */
final class RestaurantReportSerialProxy implements Serializable {

    /**
     * Deserialization always resolves to the shared singleton, never to a new component.
     */
    public final Object readResolve() {
        return TableOccupancyChecker.getInstance();
    }

}
