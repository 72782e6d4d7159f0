package com.restaurant;

import com.as.client.asui.common.MainExplorerTopComponent;

/**
 * Refreshes the navigator. The provider argument is not kept.
 */
final class RestaurantRefreshTask implements Runnable {
    RestaurantRefreshTask(RestaurantTreeProvider provider) {
    }

    @Override
    public final void run() {
        MainExplorerTopComponent.findInstance().clientupdateRecieved(null);
    }
}
