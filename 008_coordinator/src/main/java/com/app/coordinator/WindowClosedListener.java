package com.app.coordinator;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * When the window closes, calls access$600 with the frame and null.
 */
final class WindowClosedListener extends WindowAdapter {
		   private AttributeForm frame;

		   WindowClosedListener(AttributeForm frame) {
		      this.frame = frame;
		   }

		   @Override
		   public final void windowClosed(WindowEvent e) {
		      AttributeForm.access$600(this.frame, (AttributeForm)null);
		   }
		}
