package com.as.banker;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;

/**
 * Runnable passed to invokeWhenUIReady; the owner argument is accepted but not kept.
 */
final class ToolbarHider implements Runnable {
	
	ToolbarHider(Installer owner) {
		
		
	}

	/*  
		Hides the Banker toolbar once the ui is ready
	*/
	public final void run() {
		Toolbar tb = ToolbarPool.getDefault().findToolbar("Banker");
		tb.setVisible(false);
	}	
	
}
