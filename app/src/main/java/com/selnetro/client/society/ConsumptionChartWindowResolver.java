/*
 * Deserializes to the shared ConsumptionChartWindow through readResolve.
 */
package com.selnetro.client.society;

import java.io.Serializable;

final class ConsumptionChartWindowResolver implements Serializable {

    public final Object readResolve() {
        return ConsumptionChartWindow.getInstance();
    }
}
