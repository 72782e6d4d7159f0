/*
 * Runs as a task that hides the toolbar named "Jewellery" in the default ToolbarPool.
 */
package com.as.jewlerry;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;

final class ToolbarHider implements Runnable {

    ToolbarHider(Installer installer) {

    }

    @Override
    public void run() {

        Toolbar toolbar = ToolbarPool.getDefault().findToolbar("Jewellery");
        toolbar.setVisible(false);

    }
}
