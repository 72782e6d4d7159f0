/*
 * Hides the toolbar named HeadOffice in the default toolbar pool when run; the installer passed to
 * the constructor is not kept.
 */
package com.as.headoffice;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;

final class HeadOfficeToolbarHider implements Runnable{

    HeadOfficeToolbarHider(Installer installer) {
    }

    @Override
    public final void run() {
        Toolbar toolbar = ToolbarPool.getDefault().findToolbar("HeadOffice");
                toolbar.setVisible(false);
    }

}
