package com.restaurant;

import com.as.client.asui.common.MainExplorerTopComponent;

/**
 * Refreshes (redraws) the navigator; building the tree again would run the provider, and this task, again.
 * The provider argument is not kept.
 */
final class RestaurantRefreshTask implements Runnable {
    RestaurantRefreshTask(RestaurantTreeProvider provider) {
    }

    @Override
    public final void run() {
        MainExplorerTopComponent.findInstance().getMainTree().repaint();
    }
}
