package com.app.coordinator;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * When the window closes, the form forgets its dialog.
 */
final class WindowClosedListener extends WindowAdapter {
		   private AttributeForm frame;

		   WindowClosedListener(AttributeForm frame) {
		      this.frame = frame;
		   }

		   @Override
		   public final void windowClosed(WindowEvent e) {
		      this.frame.setDialog(null);
		   }
		}
