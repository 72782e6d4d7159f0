/*
 * When run, finds the toolbar named "Restaurant" in the default ToolbarPool and hides it; the
 * constructor argument is ignored.
 */
package com.restaurant;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;

final class HideRestaurantToolbar implements Runnable {
    HideRestaurantToolbar(Installer installer) {
    }

    @Override
    public final void run() {
        Toolbar restaurant;
        (restaurant = ToolbarPool.getDefault().findToolbar("Restaurant")).setVisible(false);
    }
}
