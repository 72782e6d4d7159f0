/*
 * A ContainerAdapter bound to a goods information dialog whose componentAdded and componentRemoved
 * overrides are empty, so adding or removing child components runs no code here.
 */
package com.daltavo.finance;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

final class GoodsInformationContainerListener extends ContainerAdapter {
    private GoodsInformationDialog owner;

    GoodsInformationContainerListener(GoodsInformationDialog sheet) {
        this.owner = sheet;
    }

    @Override
    public final void componentAdded(ContainerEvent event) {
    }

    @Override
    public final void componentRemoved(ContainerEvent event) {
    }
}
